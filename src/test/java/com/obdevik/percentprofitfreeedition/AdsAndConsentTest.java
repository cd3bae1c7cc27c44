/*
 * Starts the activity under Robolectric and inspects what it handed to the ads and consent
 * classes. It checks the banner's unit id, size, parent container and collapsible extra, and the
 * unit id and handler of the interstitial load. The consent test steps through the lifecycle by
 * hand, so it can see the form appear only once the main looper runs. It then checks that
 * loadConsentForm rejects other threads and loads nothing once no form is available.
 */
package com.obdevik.percentprofitfreeedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import adload.InterstitialLoader;
import consent.ConsentComponent;
import consent.ConsentFormManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The banner, the interstitial and the consent form: what the activity hands to the ads and consent
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

	private static percentprofitfreeedition start() {
		return Robolectric.buildActivity(percentprofitfreeedition.class).setup().get();
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	public void bannerOnAPhoneNamesTheSideItSitsOn() {
		boolean top = false;
		boolean bottom = false;
		// Restarts the activity until both sides have come up at least once, so both outcomes of
		// the check below are exercised.
		while (!top || !bottom) {
			percentprofitfreeedition activity = start();
			assertEquals(activity.getString(R.string.banner_ad_unit_id), activity.adView.adUnitId);
			// The width equals the 411dp of the Config qualifier.
			assertEquals(411, activity.adView.adSize.width);
			assertEquals(64, activity.adView.adSize.height);
			assertTrue(activity.adView.adSize.adaptive);
			// The banner's parent is the container it was placed in; that container must be
			// visible, and its id decides which side the collapsible extra must name.
			View shown = (View) activity.adView.getParent();
			assertEquals(View.VISIBLE, shown.getVisibility());
			String side = activity.adView.request.extras.getString("collapsible");
			assertEquals(shown.getId() == R.id.banner_adview_container_top ? "top" : "bottom", side);
			top |= side.equals("top");
			bottom |= side.equals("bottom");
		}
	}

	@Test
	@Config(qualifiers = "w700dp-h1000dp")
	public void bannerOnATablet() {
		percentprofitfreeedition activity = start();
		assertEquals(700, activity.adView.adSize.width);
		assertEquals(87, activity.adView.adSize.height);
	}

	@Test
	public void interstitialIsLoadedForTheActivity() {
		percentprofitfreeedition activity = start();
		// Reads the static fields that the last InterstitialLoader.load call recorded, so this
		// passes only if starting the activity made that call.
		assertEquals(activity.getString(R.string.usp_zoho_privacy), InterstitialLoader.adUnitId);
		assertSame(activity.adLoadHandler, InterstitialLoader.handler);
	}

	@SuppressWarnings("unchecked")
	private static AtomicReference<Object> loadedForm(percentprofitfreeedition activity) {
		// ConsentComponent.of keys on the application context, so this returns the same component
		// the activity used; its loader holds the last loaded form.
		return (AtomicReference<Object>) ConsentComponent.of(activity).loader.get();
	}

	@Test
	public void consentFormIsLoadedAfterOnCreateOnTheMainThread() throws Exception {
		ActivityController<percentprofitfreeedition> controller = Robolectric.buildActivity(percentprofitfreeedition.class);
		percentprofitfreeedition activity = controller.create().get();
		// After create alone, the consent update has been requested, but the callback that loads
		// the form is still queued on the main looper.
		assertTrue(activity.consentInfo.requested);
		assertNull(loadedForm(activity).get());
		// Running the queued callback loads the form.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(loadedForm(activity).get());

		Exception[] thrown = new Exception[1];
		// Calls loadConsentForm off the main thread; the exception is kept in an array because a
		// lambda can capture only effectively final locals, and join makes the array's content
		// visible here.
		Thread other = new Thread(() -> {
			try {
				activity.loadConsentForm();
			} catch (Exception e) {
				thrown[0] = e;
			}
		});
		other.start();
		other.join();
		// Off the main thread the call is expected to fail with IllegalStateException.
		assertTrue(thrown[0] instanceof IllegalStateException);

		// Clears both the loaded form and the available form, then calls on the main thread to
		// check that nothing is loaded when no form is available.
		loadedForm(activity).set(null);
		((ConsentFormManager) ConsentComponent.of(activity).formManager.get()).activeForm.set(null);
		activity.loadConsentForm();
		assertNull(loadedForm(activity).get());
	}
}
