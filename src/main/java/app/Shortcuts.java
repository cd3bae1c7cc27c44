/*
 * Holds one static helper that grows the caller's StringBuilder in place and shows the builder's
 * whole content in a TextView.
 */
package app;

import android.widget.TextView;

public final class Shortcuts {

	/**
	 * Appends text to builder and shows all that builder holds in view.
	 */
	public static void appendAndShow(StringBuilder builder, String text, TextView view) {
		view.setText(builder.append(text).toString());
	}
}
