/*
 * Carries the activity into the callbacks of the interstitial load, so the load's answer is tied
 * to the screen that asked for it; the failure message is ignored.
 */
package app;

import com.obdevik.percentprofitfreeedition.percentprofitfreeedition;

/**
 * The answer of the interstitial load started in onCreate, bound to that activity.
 */
public class AdLoadHandler {

	public final percentprofitfreeedition activity;

	public AdLoadHandler(percentprofitfreeedition activity) {
		this.activity = activity;
	}

	/**
	 * No ad was found: the screen stays as it is.
	 */
	public void onAdFailedToLoad(String message) {
	}
}
