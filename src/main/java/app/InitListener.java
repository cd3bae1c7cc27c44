/*
 * Receives the ads SDK's end-of-initialisation call and does nothing with it.
 */
package app;

/**
 * Told by MobileAds when the ads SDK is initialised; the activity needs nothing from it.
 */
public class InitListener {

	public void onInitializationComplete() {
	}
}
