/*
 * Drives the real activity and its layout through views, with clicks, long presses, key events and
 * text changes. It checks texts, colours, typefaces, stored preferences and started intents. Each
 * test begins with a freshly set-up activity. The helpers find views by resource name, tap buttons
 * by their visible text, and check a history entry's text and colour or a digit's pick state.
 * fillHistory puts a known value in every history slot, so that shifting and deleting can be
 * followed by value.
 */
package com.obdevik.percentprofitfreeedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * What the screen does, through the real activity and its layout, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class percentprofitfreeeditionTest {

	private percentprofitfreeedition activity;

	@Before
	public void start() {
		// Also called in the middle of a test to restart the activity, which shows what survives
		// through the stored preferences.
		activity = Robolectric.buildActivity(percentprofitfreeedition.class).setup().get();
	}

	private TextView view(String name) {
		// Looks ids up by name so numbered views can be built from strings; an unknown name gives
		// id 0, a null view and a failure when its text is read.
		return (TextView) activity.findViewById(
				activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private String text(String name) {
		return view(name).getText().toString();
	}

	private void tap(String word) {
		ArrayList<View> views = new ArrayList<View>();
		// findViewsWithText matches any view whose text contains the word, ignoring case, so the
		// loop keeps only a Button whose text is exactly word; "-" would otherwise also match the
		// empty history labels.
		activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			if (view instanceof Button && ((Button) view).getText().toString().equals(word)) {
				view.performClick();
				return;
			}
		}
		// Reached only if no button shows exactly that text.
		fail("no button " + word);
	}

	private void assertEntry(String name, String value, int color) {
		assertEquals(value, text(name));
		assertEquals(color, view(name).getCurrentTextColor());
	}

	private void assertDigit(int position, boolean picked) {
		TextView digit = view("number" + position);
		Typeface typeface = digit.getTypeface();
		// A TextView without a typeface counts as normal; a picked digit is bold at 30 and the
		// others are normal at 20, in pixels, which match sp at Robolectric's default density.
		assertEquals(picked ? Typeface.BOLD : Typeface.NORMAL, typeface == null ? Typeface.NORMAL : typeface.getStyle());
		assertEquals(picked ? 30f : 20f, digit.getTextSize(), 0.01f);
	}

	/** Fills the history with 01 to 20, buy entries green, from value 0.01 for slot 20 up. */
	private void fillHistory() {
		// Counts down because each Save pushes earlier entries one slot down: "0.020" is saved
		// first and ends in slot 20, and "0.001" is saved last and ends in slot 01.
		for (int n = 20; n >= 1; n--) {
			activity.valueInput.setText("0.0" + (n < 10 ? "0" : "") + n);
			tap("Save");
		}
	}

	@Test
	public void startShowsDefaultsAndWhatWasStored() {
		// Defaults with nothing stored: 0.13080000 in buy mode with position 8 picked, and row 01
		// = 0.1308 × 1.01 = 0.13210800, row 20 = 0.1308 × 1.2 = 0.15696000.
		assertEquals("0.13080000", activity.valueInput.getText().toString());
		assertEntry("button_buy", "BUY", Color.parseColor("green"));
		assertEntry("sell", "SELL", Color.parseColor("red"));
		assertDigit(8, true);
		assertDigit(0, false);
		assertEquals("0.13210800", text("percentResult01"));
		assertEquals("0.15696000", text("percentResult20"));
		assertEntry("label01", "-", Color.WHITE);
		assertEntry("label20", "-", Color.WHITE);
		// Exactly one of the two banner containers must be visible.
		boolean top = activity.findViewById(R.id.banner_adview_container_top).getVisibility() == View.VISIBLE;
		assertNotEquals(top, activity.findViewById(R.id.banner_adview_container).getVisibility() == View.VISIBLE);

		activity.valueInput.setText("0.5");
		tap("Save");
		view("sell").performClick();
		view("number2").performClick();
		// Restarts the activity; the value, sell mode and picked digit 2 must come back from what
		// was stored.
		start();
		assertEquals("0.50000000", activity.valueInput.getText().toString());
		assertEquals("SELL", text("button_buy"));
		assertDigit(2, true);
		// In sell mode, row 01 is 0.5 / 1.01 = 0.49504950.
		assertEquals("0.49504950", text("percentResult01"));
		// The entry keeps the text as typed, "0.5", and is green because it was saved before the
		// switch to sell mode.
		assertEntry("label01", "0.5", Color.parseColor("green"));
	}

	@Test
	public void typingStoresTheValueAndRedrawsResults() {
		// A comma counts as the decimal point: "0,2" is stored as 0.20000000, and row 01 becomes
		// 0.2 × 1.01 = 0.20200000.
		activity.valueInput.setText("0,2");
		assertEquals("0.20000000", activity.readValue());
		assertEquals("0.20200000", text("percentResult01"));
		// Neither "" nor "-" may change the stored value or the results.
		for (String notYet : new String[] { "", "-" }) {
			activity.valueInput.setText(notYet);
			assertEquals("0.20000000", activity.readValue());
			assertEquals("0.20200000", text("percentResult01"));
		}
	}

	@Test
	public void tappingADigitPicksItsPosition() {
		view("number3").performClick();
		// The picked position is stored under the preference key updatenumber.
		assertEquals(3, activity.prefs.getInt("updatenumber", -1));
		assertDigit(3, true);
		// Picking a new digit unpicks the default, 8.
		assertDigit(8, false);
	}

	@Test
	public void plusAndMinusStepThePickedDigit() {
		view("number4").performClick();
		// Position 4 is the fourth decimal: 0.1308 + 0.0001 = 0.1309, and row 01 follows as 0.1309
		// × 1.01 = 0.13220900.
		tap("+");
		assertEquals("0.13090000", activity.valueInput.getText().toString());
		assertEquals("0.13220900", text("percentResult01"));
		tap("-");
		// Two steps down from 0.1309 give 0.1307.
		tap("-");
		assertEquals("0.13070000", activity.valueInput.getText().toString());
	}

	@Test
	public void plusAndMinusAtTheEndsAndOutsideThePositions() {
		// Position 0 steps the integer part: 0.1308 + 1 = 1.1308.
		view("number0").performClick();
		tap("+");
		assertEquals("1.13080000", activity.readValue());
		view("number8").performClick();
		// Position 8 is the last decimal, and the step borrows across digits: 1.13080000 −
		// 0.00000001 = 1.13079999.
		tap("-");
		assertEquals("1.13079999", activity.readValue());
		// A stored position of 9 is expected to change nothing: both + and − leave 1.13079999.
		activity.prefs.edit().putInt("updatenumber", 9).commit();
		tap("+");
		tap("-");
		assertEquals("1.13079999", activity.readValue());
		activity.prefs.edit().putInt("updatenumber", 0).commit();
		// The value may go negative: 1.13079999 − 2 = −0.86920001.
		tap("-");
		tap("-");
		assertEquals("-0.86920001", activity.readValue());
	}

	@Test
	public void buySellFlipsLabelsAndRule() {
		// The mode button swaps both buttons' texts and colours and switches the rows to division:
		// 0.1308 / 1.01 = 0.12950495 and 0.1308 / 1.2 = 0.10900000.
		view("button_buy").performClick();
		assertEntry("button_buy", "SELL", Color.parseColor("red"));
		assertEntry("sell", "BUY", Color.parseColor("green"));
		assertEquals("0.12950495", text("percentResult01"));
		assertEquals("0.10900000", text("percentResult20"));
		// Tapping the other button switches back to buy.
		view("sell").performClick();
		assertEquals("BUY", text("button_buy"));
		assertEquals("0.13210800", text("percentResult01"));
	}

	@Test
	public void saveShiftsTheHistoryWithColoursAndDropsSlot20() {
		fillHistory();
		assertEntry("label01", "0.001", Color.parseColor("green"));
		assertEntry("label20", "0.020", Color.parseColor("green"));
		// Saving 0.7 in sell mode pushes every entry down one slot: 0.020 falls out of slot 20,
		// 0.019 moves into it, and the new entry is red for sell.
		view("sell").performClick();
		activity.valueInput.setText("0,7");
		tap("Save");
		assertEntry("label01", "0.7", Color.parseColor("red"));
		assertEntry("label02", "0.001", Color.parseColor("green"));
		assertEntry("label20", "0.019", Color.parseColor("green"));
		// Saving the same text again adds a second entry instead of skipping the duplicate, so 0.7
		// fills both slot 01 and slot 02.
		tap("Save");
		assertEntry("label02", "0.7", Color.parseColor("red"));
	}

	@Test
	public void choosingAnEntryFlipsTheModeAndTakesItsValue() {
		// Choosing a result row puts its price into the value field and flips the mode, so row 01
		// now shows 0.132108 / 1.01 = 0.13080000.
		view("percentResult01").performClick();
		assertEquals("0.13210800", activity.valueInput.getText().toString());
		assertEquals("SELL", text("button_buy"));
		assertEquals("0.13080000", text("percentResult01"));
		tap("Save");
		// Choosing the saved entry brings its value back, and the mode becomes buy again.
		view("label01").performClick();
		assertEquals("0.13210800", activity.valueInput.getText().toString());
		assertEquals("BUY", text("button_buy"));
		// label02 is still the empty "-" entry, and choosing it puts 0.00000000 in the field.
		view("label02").performClick();
		assertEquals("0.00000000", activity.valueInput.getText().toString());
	}

	@Test
	public void longPressDeletesAnEntryAndMovesLaterOnesUp() {
		fillHistory();
		// Deleting the last slot leaves it empty: "-" in white.
		view("label20").performLongClick();
		assertEntry("label20", "-", Color.WHITE);
		// Deleting slot 06 moves each later entry up one: 0.007 comes into slot 06, and slot 19
		// empties because slot 20 already was.
		view("label06").performLongClick();
		assertEquals("0.005", text("label05"));
		assertEquals("0.007", text("label06"));
		assertEquals("0.019", text("label18"));
		assertEquals("-", text("label19"));
		view("sell").performClick();
		activity.valueInput.setText("0.9");
		tap("Save");
		// After 0.9 was saved into slot 01, slot 05 held 0.004; deleting it moves 0.005 back into
		// slot 05.
		view("label05").performLongClick();
		assertEntry("label01", "0.9", Color.parseColor("red"));
		assertEquals("0.005", text("label05"));
		// performLongClick returns the listener's true; removing slot 01 brings 0.001 back to the
		// top in its buy green, and the end of the list moves up to empty slot 19.
		assertTrue(view("label01").performLongClick());
		assertEntry("label01", "0.001", Color.parseColor("green"));
		assertEntry("label19", "-", Color.WHITE);
	}

	@Test
	public void backAndExitAskBeforeClosing() {
		// A full back press, down then up, opens a dialog asking whether to close.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.closeprogram), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Lets the dismissal that the button click posted run before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The Exit button opens a dialog titled with the app's name.
		tap("Exit");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
	}

	@Test
	public void moreAppsOpensTheWebsite() {
		tap("More apps");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String website = activity.getString(R.string.elandapps_website);
		assertEquals(activity.getString(R.string.moreelandapps), shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains(website));
		// idle runs the work that the click posted before the started intent is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(website, view.getDataString());
	}

	@Test
	public void shareOffersTheTextToSend() {
		tap("Share");
		// Only the chooser is started; the send intent, with its subject and text, travels inside
		// it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.now_available), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void storedValueIsReadWithADotAndEightDecimals() {
		// A value stored with a comma is read back with a dot and padded to eight decimals.
		activity.prefs.edit().putString("value", "0,1308").commit();
		assertEquals("0.13080000", activity.readValue());
		// saveValue stores both "-" and null as zero, so readValue gives 0.00000000 after either.
		activity.saveValue("-");
		assertEquals("0.00000000", activity.readValue());
		activity.saveValue("1,5");
		activity.saveValue(null);
		assertEquals("0.00000000", activity.readValue());
		// Unlike "-", an empty string makes saveValue throw; ValueWatcher never gets that far,
		// since updatePercentLabels throws first.
		assertThrows(NumberFormatException.class, () -> activity.saveValue(""));
	}
}
