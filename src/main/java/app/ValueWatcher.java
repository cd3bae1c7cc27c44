/*
 * Connects the value field to the activity. Only afterTextChanged acts: it passes the full field
 * text first to updatePercentLabels and then to saveValue. The other two callbacks are required by
 * TextWatcher and are left empty.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;

import com.obdevik.percentprofitfreeedition.percentprofitfreeedition;

import java.text.ParseException;

/**
 * Watches the value field: each change is stored and the twenty results are redrawn from it.
 */
public class ValueWatcher implements TextWatcher {

	public final percentprofitfreeedition activity;

	public ValueWatcher(percentprofitfreeedition activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public void afterTextChanged(Editable editable) {
		// Reads the whole field rather than the changed span, because both activity methods take
		// the complete value; the test expects "0,2" to be stored as 0.20000000.
		String text = editable.toString();
		// The results are redrawn first: text that is not a number yet, such as "" or "-", throws
		// there, before saveValue could store it, so the stored value and the results stay.
		try {
			activity.updatePercentLabels(text);
			activity.saveValue(text);
		} catch (NumberFormatException e) {
		} catch (ParseException e) {
		}
	}
}
