// Stand-in for the consent SDK's consent update task, which can't be had here: with no consent
// server a form is always available.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import common.Bridge;
import consent.ConsentComponent;
import consent.ConsentFormManager;
import consent.ConsentFormSpec;
import consent.ConsentRequestOptions;
import consent.MainThread;

public final class We implements Runnable {

	private final ConsentComponent component;
	private final Bridge callback;

	public We(ConsentComponent component, Activity activity, ConsentRequestOptions params, Bridge callback,
			ConsentRequestOptions req) {
		this.component = component;
		this.callback = callback;
	}

	/**
	 * Makes a form available, then calls the success callback on the main thread.
	 */
	public void run() {
		((ConsentFormManager) component.formManager.get()).activeForm.set(new ConsentFormSpec());
		MainThread.handler.post(callback::onConsentInfoUpdateSuccess);
	}
}
