// Stand-in for the ads SDK's interstitial loader, which can't be had here: with no ad server it
// answers that no ad was found.
package adload;

import android.content.Context;

import adkit.LoadRequest;
import app.AdLoadHandler;

public final class InterstitialLoader {

	/** What the last load was handed. */
	public static String adUnitId;
	public static LoadRequest request;
	public static AdLoadHandler handler;

	public static void load(Context context, String adUnitId, LoadRequest request, AdLoadHandler handler) {
		InterstitialLoader.adUnitId = adUnitId;
		InterstitialLoader.request = request;
		InterstitialLoader.handler = handler;
		handler.onAdFailedToLoad("No ad found for " + adUnitId + ".");
	}
}
