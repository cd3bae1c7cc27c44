// Stand-in for the consent SDK's error, which can't be had here.
package consent;

import android.util.Log;

public final class ConsentError {

	public final String message;
	public final int code;

	public ConsentError(String message, int code) {
		this.message = message;
		this.code = code;
	}

	/**
	 * Reports the error; there is no listener to hand it to here.
	 */
	public void build() {
		Log.w("ConsentError", code + ": " + message);
	}
}
