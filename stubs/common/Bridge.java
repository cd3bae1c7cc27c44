// Stand-in for the SDKs' small tagged helper object, which can't be had here.
package common;

import android.os.Bundle;

import com.obdevik.percentprofitfreeedition.percentprofitfreeedition;

import java.util.function.Supplier;

/**
 * One object in several kinds, told apart by kind: 24 is an ad request builder, 23 the consent
 * update's success callback on an activity, 18 and 19 providers of what they were given.
 */
public final class Bridge implements Supplier<Object> {

	public final int kind;
	public final Object value;
	/** The extras of an ad request builder. */
	public final Bundle extras = new Bundle();

	public Bridge(int kind) {
		this(kind, null);
	}

	public Bridge(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	public void addExtras(Bundle extras) {
		this.extras.putAll(extras);
	}

	public Object get() {
		return value;
	}

	/**
	 * The consent information is up to date: the activity loads the consent form.
	 */
	public void onConsentInfoUpdateSuccess() {
		((percentprofitfreeedition) value).loadConsentForm();
	}
}
