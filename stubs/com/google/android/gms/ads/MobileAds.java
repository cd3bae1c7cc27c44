// Stand-in for the ads SDK's entry point, which can't be had here: there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

import app.InitListener;

public final class MobileAds {

	/**
	 * Initialises the ads SDK, which has nothing to start here, and tells listener it is done.
	 */
	public static void a(Context context, InitListener listener) {
		listener.onInitializationComplete();
	}
}
