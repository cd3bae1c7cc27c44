/*
 * Turns the index that onCreate gives a history label back into that label's txtNNm name, and asks
 * the activity to remove the entry, which shifts the later labels up.
 */
package app;

import android.view.View;

import com.obdevik.percentprofitfreeedition.percentprofitfreeedition;

/**
 * A long press on a history label removes its entry.
 */
public class LabelLongClickListener implements View.OnLongClickListener {

	public final percentprofitfreeedition activity;
	public final int index;

	/**
	 * index is the one onCreate gives: 0 to 14 stand for txt06m to txt20m, 15 to 19 for txt01m
	 * to txt05m.
	 */
	public LabelLongClickListener(percentprofitfreeedition activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public boolean onLongClick(View view) {
		// Rotates the index back to slot numbers: index 0 gives (0 + 5) % 20 + 1 = 6, index 14
		// gives 20, index 15 gives 1 and index 19 gives 5.
		int slot = (index + 5) % 20 + 1;
		activity.shiftPriceLabels((slot < 10 ? "txt0" : "txt") + slot + "m");
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
