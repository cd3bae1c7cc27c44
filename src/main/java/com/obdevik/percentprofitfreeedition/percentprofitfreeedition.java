/*
 * Runs a one-screen price calculator. The user edits a decimal value, and twenty rows show results
 * that PriceMath builds from it for the factors 1.01 through 1.20, in either buy or sell mode. The
 * user's state lives in the default SharedPreferences: the current value, the buy flag, the
 * selected step digit, and a twenty-slot list of saved values with their colors. Handlers that
 * change this state write it there first and then redraw the affected views from the stored copy.
 * onCreate must run before any handler, because it assigns prefs and the view fields the handlers
 * read; it also starts a consent update and loads two ads.
 */
package com.obdevik.percentprofitfreeedition;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.We;

import adkit.BannerSize;
import adkit.BannerView;
import adkit.LoadRequest;
import adload.InterstitialLoader;
import app.AdLoadHandler;
import app.InitListener;
import app.LabelLongClickListener;
import app.Shortcuts;
import app.ValueWatcher;
import calc.PriceMath;
import common.Bridge;
import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentFormManager;
import consent.ConsentFormSpec;
import consent.ConsentRequestOptions;
import consent.ConsentState;
import consent.ConsentStorage;
import consent.FormComponentBuilder;
import consent.FormLoader;
import consent.Memoized;
import delegate.DeferredProvider;
import factory.PairFactory;
import shared.CompositeFactory;
import shared.RequestSettings;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * Preference keys used throughout: "value" holds the current number as text with eight decimals,
 * "buy" is the mode flag and defaults to true, "updatenumber" is the step digit and defaults to 8,
 * and "txt01m" to "txt20m" with their "…color" twins form the saved list, where slot 01 is the
 * newest entry.
 */
public class percentprofitfreeedition extends Activity {

	/**
	 * The editable field holding the current value; handlers read its text and refill it from
	 * readValue after every stored change.
	 */
	public EditText valueInput;
	/**
	 * Default shared preferences, assigned in onCreate before the first readValue call; until then
	 * every method that touches prefs would dereference null.
	 */
	public SharedPreferences prefs;
	public static final int defaultIndex = 0;
	/**
	 * Formats with exactly eight decimals using the default locale's symbols, so 0.1308 becomes
	 * "0.13080000", or "0,13080000" where the locale uses a comma; callers pass the result through
	 * saveValue, which turns the comma back into a dot before parsing.
	 */
	public static String formatValue(Double value) {
		return new DecimalFormat("0.00000000").format(value);
	}

	/**
	 * Twenty history rows, slot NN shown in priceLabelNN; their text and color come only from the
	 * txtNNm and txtNNmcolor preferences via applyPriceLabels.
	 */
	public TextView priceLabel01;
	public TextView priceLabel02;
	public TextView priceLabel03;
	public TextView priceLabel04;
	public TextView priceLabel05;
	public TextView priceLabel06;
	public TextView priceLabel07;
	public TextView priceLabel08;
	public TextView priceLabel09;
	public TextView priceLabel10;
	public TextView priceLabel11;
	public TextView priceLabel12;
	public TextView priceLabel13;
	public TextView priceLabel14;
	public TextView priceLabel15;
	public TextView priceLabel16;
	public TextView priceLabel17;
	public TextView priceLabel18;
	public TextView priceLabel19;
	public TextView priceLabel20;

	/**
	 * Twenty result rows; percentLabelNN receives the text PriceMath builds for factor 1.NN, so
	 * row 05 uses 1.05 and row 20 uses 1.20.
	 */
	public TextView percentLabel01;
	public TextView percentLabel02;
	public TextView percentLabel03;
	public TextView percentLabel04;
	public TextView percentLabel05;
	public TextView percentLabel06;
	public TextView percentLabel07;
	public TextView percentLabel08;
	public TextView percentLabel09;
	public TextView percentLabel10;
	public TextView percentLabel11;
	public TextView percentLabel12;
	public TextView percentLabel13;
	public TextView percentLabel14;
	public TextView percentLabel15;
	public TextView percentLabel16;
	public TextView percentLabel17;
	public TextView percentLabel18;
	public TextView percentLabel19;
	public TextView percentLabel20;

	/**
	 * Banner created in onCreate and added to whichever container was picked for this launch.
	 */
	public BannerView adView;

	/**
	 * Consent state fetched from ConsentComponent in onCreate; its lock guards the requested flag
	 * set there.
	 */
	public ConsentState consentInfo;

	/**
	 * Built during field initialization with a reference to this activity, before onCreate runs,
	 * and passed to InterstitialLoader as the receiver of the second ad's load result.
	 */
	public final AdLoadHandler adLoadHandler = new AdLoadHandler(this);

	/**
	 * The banner container left visible for this launch; the other one is set to GONE in onCreate.
	 */
	public LinearLayout adContainer; 
	/**
	 * Either "top" or "bottom", matching the container chosen; it is sent as the "collapsible"
	 * extra of the banner request.
	 */
	public String adPosition;

	/**
	 * Returns the stored value normalized to eight decimals with a dot separator. The default
	 * "0.13080000" is used when nothing is stored yet. The comma-to-dot step is needed because
	 * saveValue may have stored a comma under a comma locale, and Double.parseDouble accepts only
	 * a dot.
	 */
	public final String readValue() {
		String value = prefs.getString("value", "0.13080000").replace(",", ".");
		// Reformatting and swapping the comma again guarantees callers a dot-separated string,
		// which clickplus and clickmin parse directly. Example: stored "0,5" becomes 0.5 and then
		// "0.50000000".
		return new DecimalFormat("0.00000000").format(Double.parseDouble(value))
				.replace(",", ".");
	}

	/**
	 * Parses the text and stores it with eight decimals under "value". Text must be a number once
	 * commas are turned into dots; anything else, including an empty string, reaches
	 * Double.parseDouble and throws NumberFormatException.
	 */
	public final void saveValue(String text) {
		// Null and a lone "-" both become zero. "-" is the placeholder an empty history slot
		// shows, so choosing an empty row through clickchoice stores 0.00000000 instead of
		// failing.
		if (text == null) 
			text = "0";
		if (text.equals("-")) 
			text = "0";
		
		// Accepts either separator, for example "1,25" is stored as 1.25; the formatted result may
		// again use the locale's comma, which readValue undoes.
		text = text.replace(",",".");
		
		// commit writes synchronously, so the readValue call that callers make right after sees
		// the new value.
		prefs.edit()
		.putString("value",
				new DecimalFormat("0.00000000").format(Double.parseDouble(text))).commit();
	}

	/**
	 * Flips the stored buy flag, whose default is true, and then redraws the two mode labels and
	 * all twenty result rows, so the results always match the mode that is now stored.
	 */
	public final void toggleBuy() {
		SharedPreferences.Editor editor = prefs.edit();

		// A missing key counts as buy mode, so the first toggle on a fresh install switches to
		// sell.
		if (prefs.getBoolean("buy", true)) {
			editor.putBoolean("buy", false).commit();
		} else
			editor.putBoolean("buy", true).commit();

		// Must follow the commit, because both redraw methods read the flag back from prefs rather
		// than taking it as an argument.
		updateBuyLabels();
		try {
			// Uses the input's current text; an empty or non-numeric field throws
			// NumberFormatException from inside updatePercentLabels.
			updatePercentLabels(valueInput.getText().toString());
		} catch (ParseException e) {
			// The checked ParseException declared by updatePercentLabels is rethrown unchecked so
			// that button handlers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Paints the two mode labels from the stored flag, so it can be called at startup as well as
	 * after a toggle.
	 */
	public final void updateBuyLabels() {
		boolean buy = prefs.getBoolean("buy", true);
		TextView buySellLabelBuy = (TextView) findViewById(R.id.button_buy);
		TextView buySellLabelSell = (TextView) findViewById(R.id.sell);
		// Buy mode shows the buy text in green on the first label and the sell text in red on the
		// second; sell mode swaps both the colors and the strings, using the _label string
		// variants.
		if (buy) {
			buySellLabelBuy
			.setText(R.string.action_buy);
			buySellLabelBuy.setTextColor(Color.parseColor("green"));
			buySellLabelSell.setText(R.string.action_sell);
			buySellLabelSell.setTextColor(Color.parseColor("red"));
		} else {
			buySellLabelBuy.setText(R.string.action_sell_label);
			buySellLabelBuy.setTextColor(Color.parseColor("red"));
			buySellLabelSell
			.setText(R.string.action_buy_label);
			buySellLabelSell.setTextColor(Color.parseColor("green"));
		}

	}

	/**
	 * Handler for the layout's back image; it shows the same exit confirmation that onBackPressed
	 * shows.
	 */
	public void clickimgBack(View view) {
		new AlertDialog.Builder(this)
		.setTitle(R.string.app_name)
		.setMessage(R.string.closeprogram)
		.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				// System.exit(0) ends the whole process at once, skipping the normal finish and
				// lifecycle callbacks of this activity.
				System.exit(0);
			}

		})
		.setNegativeButton(android.R.string.no,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		})
		.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Replaces the default back behaviour without calling super, so pressing back never closes the
	 * screen directly; only a yes answer ends the app, and no just dismisses the dialog.
	 */
	@Override
	public final void onBackPressed() 
	{
		new AlertDialog.Builder(this)
		.setTitle(R.string.app_name)
		.setMessage(R.string.closeprogram)
		.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				System.exit(0);
			}

		})
		.setNegativeButton(android.R.string.no,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		})
		.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Offers to open the site named by the elandapps_website string resource, showing that address
	 * inside the moreapps message first.
	 */
	public void clickelandsmall(View view) {
		// The resource is looked up by name in the fixed package; if it is missing, getIdentifier
		// yields 0 and getString then throws Resources.NotFoundException.
		String APPS_WEBSITE = getString(getResources().getIdentifier("elandapps_website", "string",
				"com.obdevik.percentprofitfreeedition"));
		new AlertDialog.Builder(this)
		.setTitle(R.string.moreelandapps)
		.setMessage(String.format(getString(R.string.moreapps), ""					
				+ APPS_WEBSITE))
		.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				// On yes, the same string is parsed as a URI and handed to whatever app handles
				// ACTION_VIEW for it.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getString(R.string.elandapps_website)));
				startActivity(i);
			}

		})
		.setNegativeButton(android.R.string.no,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		})
		.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Builds a plain-text send intent carrying the share_subject and now_available strings; the
	 * activity's state is not touched.
	 */
	public void clickShare(View view) {
		String shareSubject = getString(R.string.share_subject);
		String shareBody = getString(R.string.now_available);
		Intent sharingIntent = new Intent(			
				Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				shareSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		// Wrapping the intent in a chooser makes the system show the app picker every time instead
		// of reusing a default target.
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	public void clicksellbuy(View view) {
		toggleBuy();

	}

	/**
	 * Each step-digit view carries its position as its tag; the tag must parse as an integer, or
	 * Integer.parseInt throws NumberFormatException.
	 */
	public void clickdecimals(View view) {
		// Stored before the redraw because highlightUpdateDigit reads the digit back from prefs.
		prefs.edit()
		.putInt("updatenumber",
				Integer.parseInt(view.getTag().toString()))
				.commit();
		highlightUpdateDigit();
	}

	/**
	 * Shows which step clickplus and clickmin will use: all nine digit views number0 to number8
	 * are reset, then the selected one is made larger and bold.
	 */
	public final void highlightUpdateDigit() {
		TextView t0 = (TextView) findViewById(R.id.number0);
		TextView t1 = (TextView) findViewById(R.id.number1);
		TextView t2 = (TextView) findViewById(R.id.number2);
		TextView t3 = (TextView) findViewById(R.id.number3);
		TextView t4 = (TextView) findViewById(R.id.number4);
		TextView t5 = (TextView) findViewById(R.id.number5);
		TextView t6 = (TextView) findViewById(R.id.number6);
		TextView t7 = (TextView) findViewById(R.id.number7);
		TextView t8 = (TextView) findViewById(R.id.number8);

		// Resetting every view first keeps exactly one highlighted; without it the previously
		// selected digit would stay bold after a new choice.
		t0.setTypeface(null, Typeface.NORMAL);
		t1.setTypeface(null, Typeface.NORMAL);
		t2.setTypeface(null, Typeface.NORMAL);
		t3.setTypeface(null, Typeface.NORMAL);
		t4.setTypeface(null, Typeface.NORMAL);
		t5.setTypeface(null, Typeface.NORMAL);
		t6.setTypeface(null, Typeface.NORMAL);
		t7.setTypeface(null, Typeface.NORMAL);
		t8.setTypeface(null, Typeface.NORMAL);

		t0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		t8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

		// Default 8 matches clickplus and clickmin, so a fresh install highlights the last digit
		// and steps by 0.00000001. A stored value outside 0 to 8 leaves every digit in normal
		// style.
		int updatevalue = prefs.getInt("updatenumber", 8);

		if (updatevalue == 0) {
			t0.setTypeface(null, Typeface.BOLD);
			t0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 1) {
			t1.setTypeface(null, Typeface.BOLD);
			t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 2) {
			t2.setTypeface(null, Typeface.BOLD);
			t2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 3) {
			t3.setTypeface(null, Typeface.BOLD);
			t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 4) {
			t4.setTypeface(null, Typeface.BOLD);
			t4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 5) {
			t5.setTypeface(null, Typeface.BOLD);
			t5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 6) {
			t6.setTypeface(null, Typeface.BOLD);
			t6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 7) {
			t7.setTypeface(null, Typeface.BOLD);
			t7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}
		if (updatevalue == 8) {
			t8.setTypeface(null, Typeface.BOLD);
			t8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		}

	}

	/**
	 * Takes a value from another view named by this view's tag, loads it into the input, and flips
	 * the mode. The tag is an id resource name resolved at run time; if no such id exists,
	 * findViewById(0) returns null and reading its text throws.
	 */
	public void clickchoice(View view) {
		int id = getResources().getIdentifier(view.getTag().toString(), "id",
				getPackageName());
		TextView chosen = (TextView) findViewById(id);
		String text = chosen.getText().toString();
		// The toggle runs before the new value is stored, so the result rows it recomputes still
		// use the old input text. setText then replaces the field and fires the TextWatcher
		// registered in onCreate.
		toggleBuy();
		saveValue(text);
		// Shows the normalized stored form rather than the raw text, so "-" from an empty slot
		// appears as 0.00000000.
		valueInput.setText(readValue());

	}

	/**
	 * Adds one step to the stored value, where the step is 10 to the power of minus updatenumber:
	 * digit 0 adds 1.0 and digit 8 adds 0.00000001. Example: digit 3 with 0.13080000 gives
	 * 0.13180000. Any digit outside 0 to 8 leaves the value unchanged.
	 */
	public void clickplus(View v) {
		double valueNumberPlus = Double.parseDouble(readValue());
		// Reads the digit fresh on each click, so a change made through clickdecimals applies to
		// the very next step.
		int updatevalue = prefs.getInt("updatenumber", 8);
		Double valuePlus = valueNumberPlus;
		if (updatevalue == 0) {
			valuePlus = valueNumberPlus + 1.0;
		}
		if (updatevalue == 1) {
			valuePlus = valueNumberPlus + 0.1;
		}
		if (updatevalue == 2) {
			valuePlus = valueNumberPlus + 0.01;
		}
		if (updatevalue == 3) {
			valuePlus = valueNumberPlus + 0.001;
		}
		if (updatevalue == 4) {
			valuePlus = valueNumberPlus + 0.0001;
		}
		if (updatevalue == 5) {
			valuePlus = valueNumberPlus + 0.00001;
		}
		if (updatevalue == 6) {
			valuePlus = valueNumberPlus + 0.000001;
		}
		if (updatevalue == 7) {
			valuePlus = valueNumberPlus + 0.0000001;
		}
		if (updatevalue == 8) {
			valuePlus = valueNumberPlus + 0.00000001;
		}

		// Rounding to eight decimals in formatValue absorbs binary floating-point error, so 0.1308
		// plus 0.00000001 is stored as 0.13080001 and not with a long tail of digits.
		saveValue(formatValue(valuePlus));
		valueInput.setText(readValue());
	}

	/**
	 * Mirror of clickplus that subtracts the selected step. There is no lower bound: 0.00000000
	 * minus 0.1 at digit 1 is stored and shown as -0.10000000.
	 */
	public void clickmin(View v) {
		double valueNumberMin = Double.parseDouble(readValue());
		int updatevalue = prefs.getInt("updatenumber", 8);
		Double valueMin = valueNumberMin;
		if (updatevalue == 0) {
			valueMin = valueNumberMin - 1.0;
		}
		if (updatevalue == 1) {
			valueMin = valueNumberMin - 0.1;
		}
		if (updatevalue == 2) {
			valueMin = valueNumberMin - 0.01;
		}
		if (updatevalue == 3) {
			valueMin = valueNumberMin - 0.001;
		}
		if (updatevalue == 4) {
			valueMin = valueNumberMin - 0.0001;
		}
		if (updatevalue == 5) {
			valueMin = valueNumberMin - 0.00001;
		}
		if (updatevalue == 6) {
			valueMin = valueNumberMin - 0.000001;
		}
		if (updatevalue == 7) {
			valueMin = valueNumberMin - 0.0000001;
		}
		if (updatevalue == 8) {
			valueMin = valueNumberMin - 0.00000001;
		}
		// Round-trips through prefs like clickplus, so the input always shows the stored
		// eight-decimal form after a step.
		saveValue(formatValue(valueMin));
		valueInput.setText(readValue());
	}

	/**
	 * Rebuilds all twenty result rows from the given text, using appendBuyTarget or
	 * appendSellTarget according to the stored flag. The text must parse as a number after commas
	 * become dots; otherwise Double.parseDouble throws NumberFormatException before any row
	 * changes.
	 */
	public final void updatePercentLabels(String value) throws ParseException {
		boolean buy = prefs.getBoolean("buy", true);

		// Accepting a comma lets the raw EditText content be passed straight in, whatever
		// separator the user typed.
		double converted = Double.parseDouble(value.replace(",", "."));

		// The flag is read once, so all twenty rows use the same mode even if it changes while the
		// method runs.
		if (buy) {
			// A new builder for each row keeps one row's text from being appended to the next;
			// appendAndShow receives an empty suffix and the label to fill.
			StringBuilder builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.01, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel01);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.02, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel02);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.03, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel03);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.04, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel04);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.05, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel05);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.06, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel06);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.07, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel07);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.08, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel08);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.09, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel09);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.10, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel10);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.11, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel11);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.12, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel12);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.13, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel13);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.14, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel14);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.15, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel15);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.16, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel16);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.17, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel17);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.18, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel18);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.19, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel19);
			builder = new StringBuilder();
			PriceMath.appendBuyTarget(converted, 1.20, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel20);

		} else {
			// Same twenty factors and labels as buy mode, but with PriceMath.appendSellTarget;
			// only the formula per row changes.
			StringBuilder builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.01, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel01);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.02, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel02);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.03, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel03);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.04, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel04);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.05, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel05);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.06, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel06);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.07, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel07);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.08, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel08);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.09, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel09);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.10, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel10);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.11, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel11);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.12, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel12);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.13, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel13);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.14, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel14);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.15, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel15);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.16, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel16);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.17, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel17);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.18, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel18);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.19, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel19);
			builder = new StringBuilder();
			PriceMath.appendSellTarget(converted, 1.20, builder);
			Shortcuts.appendAndShow(builder, "", percentLabel20);
		}

	}

	/**
	 * Copies the twenty saved slots and their colors from prefs into the history rows. An unset
	 * slot shows "-" in white. Colors go through Color.parseColor, which accepts names such as
	 * "green", "red" and "white" and throws IllegalArgumentException for a name it does not know.
	 */
	public final void applyPriceLabels() {
		String label01 = prefs.getString("txt01m", "-");
		String label02 = prefs.getString("txt02m", "-");
		String label03 = prefs.getString("txt03m", "-");
		String label04 = prefs.getString("txt04m", "-");
		String label05 = prefs.getString("txt05m", "-");
		String label06 = prefs.getString("txt06m", "-");
		String label07 = prefs.getString("txt07m", "-");
		String label08 = prefs.getString("txt08m", "-");
		String label09 = prefs.getString("txt09m", "-");
		String label10 = prefs.getString("txt10m", "-");
		String label11 = prefs.getString("txt11m", "-");
		String label12 = prefs.getString("txt12m", "-");
		String label13 = prefs.getString("txt13m", "-");
		String label14 = prefs.getString("txt14m", "-");
		String label15 = prefs.getString("txt15m", "-");
		String label16 = prefs.getString("txt16m", "-");
		String label17 = prefs.getString("txt17m", "-");
		String label18 = prefs.getString("txt18m", "-");
		String label19 = prefs.getString("txt19m", "-");
		String label20 = prefs.getString("txt20m", "-");

		// This class only writes "green", "red" and "white", or copies of them, into these keys,
		// so values it stored itself always parse.
		String label01color = prefs.getString("txt01mcolor", "white");
		String label02color = prefs.getString("txt02mcolor", "white");
		String label03color = prefs.getString("txt03mcolor", "white");
		String label04color = prefs.getString("txt04mcolor", "white");
		String label05color = prefs.getString("txt05mcolor", "white");
		String label06color = prefs.getString("txt06mcolor", "white");
		String label07color = prefs.getString("txt07mcolor", "white");
		String label08color = prefs.getString("txt08mcolor", "white");
		String label09color = prefs.getString("txt09mcolor", "white");
		String label10color = prefs.getString("txt10mcolor", "white");
		String label11color = prefs.getString("txt11mcolor", "white");
		String label12color = prefs.getString("txt12mcolor", "white");
		String label13color = prefs.getString("txt13mcolor", "white");
		String label14color = prefs.getString("txt14mcolor", "white");
		String label15color = prefs.getString("txt15mcolor", "white");
		String label16color = prefs.getString("txt16mcolor", "white");
		String label17color = prefs.getString("txt17mcolor", "white");
		String label18color = prefs.getString("txt18mcolor", "white");
		String label19color = prefs.getString("txt19mcolor", "white");
		String label20color = prefs.getString("txt20mcolor", "white");

		priceLabel01.setText(label01);
		priceLabel02.setText(label02);
		priceLabel03.setText(label03);
		priceLabel04.setText(label04);
		priceLabel05.setText(label05);
		priceLabel06.setText(label06);
		priceLabel07.setText(label07);
		priceLabel08.setText(label08);
		priceLabel09.setText(label09);
		priceLabel10.setText(label10);
		priceLabel11.setText(label11);
		priceLabel12.setText(label12);
		priceLabel13.setText(label13);
		priceLabel14.setText(label14);
		priceLabel15.setText(label15);
		priceLabel16.setText(label16);
		priceLabel17.setText(label17);
		priceLabel18.setText(label18);
		priceLabel19.setText(label19);
		priceLabel20.setText(label20);

		// Colors are applied after the text, and each row's color follows its slot even when the
		// text is the "-" placeholder.
		priceLabel01.setTextColor(Color.parseColor(label01color));
		priceLabel02.setTextColor(Color.parseColor(label02color));
		priceLabel03.setTextColor(Color.parseColor(label03color));
		priceLabel04.setTextColor(Color.parseColor(label04color));
		priceLabel05.setTextColor(Color.parseColor(label05color));
		priceLabel06.setTextColor(Color.parseColor(label06color));
		priceLabel07.setTextColor(Color.parseColor(label07color));
		priceLabel08.setTextColor(Color.parseColor(label08color));
		priceLabel09.setTextColor(Color.parseColor(label09color));
		priceLabel10.setTextColor(Color.parseColor(label10color));
		priceLabel11.setTextColor(Color.parseColor(label11color));
		priceLabel12.setTextColor(Color.parseColor(label12color));
		priceLabel13.setTextColor(Color.parseColor(label13color));
		priceLabel14.setTextColor(Color.parseColor(label14color));
		priceLabel15.setTextColor(Color.parseColor(label15color));
		priceLabel16.setTextColor(Color.parseColor(label16color));
		priceLabel17.setTextColor(Color.parseColor(label17color));
		priceLabel18.setTextColor(Color.parseColor(label18color));
		priceLabel19.setTextColor(Color.parseColor(label19color));
		priceLabel20.setTextColor(Color.parseColor(label20color));
	}

	/**
	 * Pushes the current input onto the front of the saved list: slot 01 takes the input, each
	 * older slot moves down one, and the old slot 20 is dropped. Example in sell mode with slots A
	 * green and B red and input 0.5: slot 01 becomes 0.5 red, slot 02 A green, slot 03 B red.
	 */
	public void clicksave(View view) {
		SharedPreferences.Editor editor = prefs.edit();

		// All nineteen old values are captured before any write, so each slot receives its
		// predecessor's previous value even though every put below commits at once.
		String label01 = prefs.getString("txt01m", "-");
		String label02 = prefs.getString("txt02m", "-");
		String label03 = prefs.getString("txt03m", "-");
		String label04 = prefs.getString("txt04m", "-");
		String label05 = prefs.getString("txt05m", "-");
		String label06 = prefs.getString("txt06m", "-");
		String label07 = prefs.getString("txt07m", "-");
		String label08 = prefs.getString("txt08m", "-");
		String label09 = prefs.getString("txt09m", "-");
		String label10 = prefs.getString("txt10m", "-");
		String label11 = prefs.getString("txt11m", "-");
		String label12 = prefs.getString("txt12m", "-");
		String label13 = prefs.getString("txt13m", "-");
		String label14 = prefs.getString("txt14m", "-");
		String label15 = prefs.getString("txt15m", "-");
		String label16 = prefs.getString("txt16m", "-");
		String label17 = prefs.getString("txt17m", "-");
		String label18 = prefs.getString("txt18m", "-");
		String label19 = prefs.getString("txt19m", "-");

		// The input is saved as typed, with only commas turned into dots, not reformatted to eight
		// decimals like "value" is.
		editor.putString("txt01m", valueInput.getText().toString().replace(",", ".")).commit();
		editor.putString("txt02m", label01).commit();
		editor.putString("txt03m", label02).commit();
		editor.putString("txt04m", label03).commit();
		editor.putString("txt05m", label04).commit();
		editor.putString("txt06m", label05).commit();
		editor.putString("txt07m", label06).commit();
		editor.putString("txt08m", label07).commit();
		editor.putString("txt09m", label08).commit();
		editor.putString("txt10m", label09).commit();
		editor.putString("txt11m", label10).commit();
		editor.putString("txt12m", label11).commit();
		editor.putString("txt13m", label12).commit();
		editor.putString("txt14m", label13).commit();
		editor.putString("txt15m", label14).commit();
		editor.putString("txt16m", label15).commit();
		editor.putString("txt17m", label16).commit();
		editor.putString("txt18m", label17).commit();
		editor.putString("txt19m", label18).commit();
		editor.putString("txt20m", label19).commit();

		// Colors are copied from slot 20 downward, each read from prefs before its own slot is
		// overwritten, so a color never moves two places in one save.
		editor.putString("txt20mcolor", prefs.getString("txt19mcolor", "white"));
		editor.putString("txt19mcolor", prefs.getString("txt18mcolor", "white"));
		editor.putString("txt18mcolor", prefs.getString("txt17mcolor", "white"));
		editor.putString("txt17mcolor", prefs.getString("txt16mcolor", "white"));
		editor.putString("txt16mcolor", prefs.getString("txt15mcolor", "white"));
		editor.putString("txt15mcolor", prefs.getString("txt14mcolor", "white"));
		editor.putString("txt14mcolor", prefs.getString("txt13mcolor", "white"));
		editor.putString("txt13mcolor", prefs.getString("txt12mcolor", "white"));
		editor.putString("txt12mcolor", prefs.getString("txt11mcolor", "white"));
		editor.putString("txt11mcolor", prefs.getString("txt10mcolor", "white"));
		editor.putString("txt10mcolor", prefs.getString("txt09mcolor", "white"));
		editor.putString("txt09mcolor", prefs.getString("txt08mcolor", "white"));
		editor.putString("txt08mcolor", prefs.getString("txt07mcolor", "white"));
		editor.putString("txt07mcolor", prefs.getString("txt06mcolor", "white"));
		editor.putString("txt06mcolor", prefs.getString("txt05mcolor", "white"));
		editor.putString("txt05mcolor", prefs.getString("txt04mcolor", "white"));
		editor.putString("txt04mcolor", prefs.getString("txt03mcolor", "white"));
		editor.putString("txt03mcolor", prefs.getString("txt02mcolor", "white"));
		editor.putString("txt02mcolor", prefs.getString("txt01mcolor", "white"));
		// One commit writes all nineteen color moves together; slot 01's color is written only
		// after this.
		editor.commit();
		// The newest entry is green when saved in buy mode and red in sell mode, matching the mode
		// label colors.
		if (prefs.getBoolean("buy", true)) {
			editor.putString("txt01mcolor", "green").commit();
		} else {
			editor.putString("txt01mcolor", "red").commit();
		}

		// The rows are redrawn from the committed preferences, so they always show what was just
		// stored.
		applyPriceLabels();
	}

	/**
	 * Sets up the screen in a fixed order: consent update, ad setup, then view and preference
	 * lookup, the first render, and finally listeners. Every field the other methods rely on is
	 * assigned here.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.main);

		// Request a consent information update.
		ConsentRequestOptions params = new ConsentRequestOptions();
		// Fetches the shared consent state from ConsentComponent; the cast assumes the provider
		// yields a ConsentState.
		this.consentInfo = (ConsentState) ConsentComponent.of(this).consentState.get();

		Bridge callback = new Bridge(23, this);
		ConsentRequestOptions req = new ConsentRequestOptions();

		// The requested flag is set under the state's own lock because the update task runs on
		// another executor and may touch the same state.
		synchronized (this.consentInfo.lock) {
			this.consentInfo.requested = true;
		}

		ConsentComponent component = this.consentInfo.component;
		// The task receives the component, this activity, both option objects and the Bridge
		// callback, and is run on the component's executor rather than on the main thread.
		We updateTask = new We(component, this, params, callback, req);
		((Executor) component.executor).execute(updateTask);
		MobileAds.a(this, new InitListener());
		
		// Show the banner on top or bottom at random.
		if ((new Random().nextInt(2)) == 0) {
			// nextInt(2) yields 0 or 1 with equal chance: 0 hides the top container and uses the
			// bottom one, and 1 does the reverse, so only one container holds the banner on any
			// launch.
			adContainer = (LinearLayout) findViewById(R.id.banner_adview_container_top); 
			adContainer.setVisibility(LinearLayout.GONE);
			adContainer = (LinearLayout) findViewById(R.id.banner_adview_container);
			adPosition = "bottom";
		} else {
			adContainer = (LinearLayout) findViewById(R.id.banner_adview_container);
			adContainer.setVisibility(LinearLayout.GONE);
			adContainer = (LinearLayout) findViewById(R.id.banner_adview_container_top);
			adPosition = "top";
		}

		// The banner is created and added after the container is chosen, so adContainer must
		// already point at the visible container.
		this.adView = new BannerView(this);
		this.adView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));
		this.adContainer.addView(adView);

		// Collapsible banner, anchored on the chosen side.
		Bundle extras = new Bundle();
		// Sends the chosen side as the "collapsible" extra; the request built from it is used only
		// by the banner load below.
		extras.putString("collapsible", adPosition);
		Bridge extrasBuilder = new Bridge(24);
		extrasBuilder.addExtras(extras);
		LoadRequest adRequest = new LoadRequest(extrasBuilder);

		// Banner width in dp.
		Display display = this.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Width in density-independent pixels, truncated. Example: 1080 pixels at density 2.625
		// gives 411.
		int adWidth = (int) (widthPixels / density);

		BannerSize adSize = BannerSize.DEFAULT;

		// Falls back to the activity itself when the application context is null.
		Resources resources = (this.getApplicationContext() != null ? this.getApplicationContext() : this)
				.getResources();
		// Screen height in dp, or -1 when it cannot be read.
		int screenHeight;
		DisplayMetrics displayMetrics;
		if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
				&& resources.getConfiguration() != null) {
			// Screen height in dp, rounded. Example: 2340 pixels at density 2.625 gives 891.
			screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
		} else {
			screenHeight = -1;
		}

		if (screenHeight == -1) {
			// Without a usable height no dimensions can be computed, so the INVALID size is used
			// instead of building one.
			adSize = BannerSize.INVALID;
		} else {
			// The banner may take at most 15 percent of the screen height and never more than 90
			// dp. Example: 891 dp gives round(133.65) = 134, capped to 90.
			int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));

			// The height is picked by width band: above 655 dp the 728 by 90 ratio is used, above
			// 632 a fixed 81, above 526 the 468 by 60 ratio, above 432 a fixed 68, otherwise the
			// 320 by 50 ratio. It is then capped at maxHeight and raised to at least 50. Example:
			// width 411 gives round(64.22) = 64, well inside 50 to 90.
			int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
					: (adWidth > 632 ? 81 : (adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
							: (adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F)))), maxHeight), 50);

			// Because the max with 50 is applied last, a very short screen still gets 50: a screen
			// height of 300 dp gives maxHeight 45, yet adHeight is 50.
			adSize = new BannerSize(adWidth, adHeight);
		}

		// The adaptive flag is set on whichever size was chosen, including INVALID, before the
		// banner receives it.
		adSize.adaptive = true;
		this.adView.setAdSize(adSize);
		// The size must be assigned before load, since the request carries no dimensions of its
		// own.
		this.adView.load(adRequest);

		// Load the second ad with its own unit id.
		Bridge builder = new Bridge(24);
		LoadRequest request = new LoadRequest(builder);
		// This load uses a fresh request without the collapsible extra, so the extras sent for the
		// banner do not reach it.
		String interstitialAdUnitId = this.getString(R.string.usp_zoho_privacy);
		// Results of this load go to the AdLoadHandler bound to this activity.
		InterstitialLoader.load(this, interstitialAdUnitId, request, this.adLoadHandler);

		// Request settings with a test device.
		RequestSettings configuration = new RequestSettings();

		configuration.testDevices.add("YOUR_TEST_DEVICE_ID");

		// View and preference lookups come after the ad setup; no method that reads prefs may be
		// called before this point in onCreate.
		valueInput = (EditText) findViewById(R.id.calculatorInput);
		prefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());

		percentLabel01 = (TextView) findViewById(R.id.percentResult01);
		percentLabel02 = (TextView) findViewById(R.id.percentResult02);
		percentLabel03 = (TextView) findViewById(R.id.percentResult03);
		percentLabel04 = (TextView) findViewById(R.id.percentResult04);
		percentLabel05 = (TextView) findViewById(R.id.percentResult05);
		percentLabel06 = (TextView) findViewById(R.id.percentResult06);
		percentLabel07 = (TextView) findViewById(R.id.percentResult07);
		percentLabel08 = (TextView) findViewById(R.id.percentResult08);
		percentLabel09 = (TextView) findViewById(R.id.percentResult09);
		percentLabel10 = (TextView) findViewById(R.id.percentResult10);
		percentLabel11 = (TextView) findViewById(R.id.percentResult11);
		percentLabel12 = (TextView) findViewById(R.id.percentResult12);
		percentLabel13 = (TextView) findViewById(R.id.percentResult13);
		percentLabel14 = (TextView) findViewById(R.id.percentResult14);
		percentLabel15 = (TextView) findViewById(R.id.percentResult15);
		percentLabel16 = (TextView) findViewById(R.id.percentResult16);
		percentLabel17 = (TextView) findViewById(R.id.percentResult17);
		percentLabel18 = (TextView) findViewById(R.id.percentResult18);
		percentLabel19 = (TextView) findViewById(R.id.percentResult19);
		percentLabel20 = (TextView) findViewById(R.id.percentResult20);

		priceLabel01 = (TextView) findViewById(R.id.label01);
		priceLabel02 = (TextView) findViewById(R.id.label02);
		priceLabel03 = (TextView) findViewById(R.id.label03);
		priceLabel04 = (TextView) findViewById(R.id.label04);
		priceLabel05 = (TextView) findViewById(R.id.label05);
		priceLabel06 = (TextView) findViewById(R.id.label06);
		priceLabel07 = (TextView) findViewById(R.id.label07);
		priceLabel08 = (TextView) findViewById(R.id.label08);
		priceLabel09 = (TextView) findViewById(R.id.label09);
		priceLabel10 = (TextView) findViewById(R.id.label10);
		priceLabel11 = (TextView) findViewById(R.id.label11);
		priceLabel12 = (TextView) findViewById(R.id.label12);
		priceLabel13 = (TextView) findViewById(R.id.label13);
		priceLabel14 = (TextView) findViewById(R.id.label14);
		priceLabel15 = (TextView) findViewById(R.id.label15);
		priceLabel16 = (TextView) findViewById(R.id.label16);
		priceLabel17 = (TextView) findViewById(R.id.label17);
		priceLabel18 = (TextView) findViewById(R.id.label18);
		priceLabel19 = (TextView) findViewById(R.id.label19);
		priceLabel20 = (TextView) findViewById(R.id.label20);

		// First render, in order: input value, mode labels, step highlight, saved rows, and
		// results. The results are computed from the text just set, so they reflect the stored
		// value from the start.
		valueInput.setText(readValue());
		updateBuyLabels();
		highlightUpdateDigit();
		applyPriceLabels();
		try {
			// The stored value always parses, since readValue produced it, so the startup
			// computation does not throw on its input.
			updatePercentLabels(valueInput.getText().toString());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}

		// Registered only after the first setText, so filling the field at startup does not fire
		// the watcher; later edits and the setText calls in clickchoice, clickplus and clickmin
		// do.
		valueInput.addTextChangedListener(new ValueWatcher(this));

		// Each history row gets its own listener with an integer: rows 01 to 05 receive 15 to 19
		// and rows 06 to 20 receive 0 to 14, that is (row + 14) mod 20. What the integer selects
		// is decided inside LabelLongClickListener.
		priceLabel01.setOnLongClickListener(new LabelLongClickListener(this, 15));
		priceLabel02.setOnLongClickListener(new LabelLongClickListener(this, 16));
		priceLabel03.setOnLongClickListener(new LabelLongClickListener(this, 17));
		priceLabel04.setOnLongClickListener(new LabelLongClickListener(this, 18));
		priceLabel05.setOnLongClickListener(new LabelLongClickListener(this, 19));
		priceLabel06.setOnLongClickListener(new LabelLongClickListener(this, 0));
		priceLabel07.setOnLongClickListener(new LabelLongClickListener(this, 1));
		priceLabel08.setOnLongClickListener(new LabelLongClickListener(this, 2));
		priceLabel09.setOnLongClickListener(new LabelLongClickListener(this, 3));
		priceLabel10.setOnLongClickListener(new LabelLongClickListener(this, 4));
		priceLabel11.setOnLongClickListener(new LabelLongClickListener(this, 5));
		priceLabel12.setOnLongClickListener(new LabelLongClickListener(this, 6));
		priceLabel13.setOnLongClickListener(new LabelLongClickListener(this, 7));
		priceLabel14.setOnLongClickListener(new LabelLongClickListener(this, 8));
		priceLabel15.setOnLongClickListener(new LabelLongClickListener(this, 9));
		priceLabel16.setOnLongClickListener(new LabelLongClickListener(this, 10));
		priceLabel17.setOnLongClickListener(new LabelLongClickListener(this, 11));
		priceLabel18.setOnLongClickListener(new LabelLongClickListener(this, 12));
		priceLabel19.setOnLongClickListener(new LabelLongClickListener(this, 13));
		priceLabel20.setOnLongClickListener(new LabelLongClickListener(this, 14));

	}

	// Removes the selected entry and moves every later entry one place up.
	public final void shiftPriceLabels(String selectedText) {
		// Removes one saved slot by its key, from "txt01m" to "txt20m" with a zero-padded number.
		// A key outside that set matches no block, and the rows are just redrawn. Example:
		// "txt18m" copies 19 into 18, copies 20 into 19, and resets 20 to "-" in white.
		SharedPreferences.Editor editor = prefs.edit();
		// Removing the last slot needs no shift; it is only reset to the empty placeholder and
		// white.
		if (selectedText.equals("txt20m")) {
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		// Within each block the copies run from the removed slot toward slot 20 and each is
		// committed at once, so every read still sees the neighbour's old value before that
		// neighbour is overwritten in turn.
		if (selectedText.equals("txt19m")) {
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt18m")) {
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt17m")) {
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt16m")) {
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt15m")) {
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt14m")) {
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt13m")) {
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt12m")) {
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt11m")) {
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt10m")) {
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt09m")) {
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt08m")) {
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt07m")) {
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt06m")) {
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt05m")) {
			editor.putString("txt05m", prefs.getString("txt06m", "-")).commit();
			editor.putString("txt05mcolor", prefs.getString("txt06mcolor", "white")).commit();
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt04m")) {
			editor.putString("txt04m", prefs.getString("txt05m", "-")).commit();
			editor.putString("txt04mcolor", prefs.getString("txt05mcolor", "white")).commit();
			editor.putString("txt05m", prefs.getString("txt06m", "-")).commit();
			editor.putString("txt05mcolor", prefs.getString("txt06mcolor", "white")).commit();
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt03m")) {
			editor.putString("txt03m", prefs.getString("txt04m", "-")).commit();
			editor.putString("txt03mcolor", prefs.getString("txt04mcolor", "white")).commit();
			editor.putString("txt04m", prefs.getString("txt05m", "-")).commit();
			editor.putString("txt04mcolor", prefs.getString("txt05mcolor", "white")).commit();
			editor.putString("txt05m", prefs.getString("txt06m", "-")).commit();
			editor.putString("txt05mcolor", prefs.getString("txt06mcolor", "white")).commit();
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		if (selectedText.equals("txt02m")) {
			editor.putString("txt02m", prefs.getString("txt03m", "-")).commit();
			editor.putString("txt02mcolor", prefs.getString("txt03mcolor", "white")).commit();
			editor.putString("txt03m", prefs.getString("txt04m", "-")).commit();
			editor.putString("txt03mcolor", prefs.getString("txt04mcolor", "white")).commit();
			editor.putString("txt04m", prefs.getString("txt05m", "-")).commit();
			editor.putString("txt04mcolor", prefs.getString("txt05mcolor", "white")).commit();
			editor.putString("txt05m", prefs.getString("txt06m", "-")).commit();
			editor.putString("txt05mcolor", prefs.getString("txt06mcolor", "white")).commit();
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		// Removing the first slot shifts all nineteen others up, the longest chain; the same
		// commit-per-step order keeps each value moving exactly one place.
		if (selectedText.equals("txt01m")) {
			editor.putString("txt01m", prefs.getString("txt02m", "-")).commit();
			editor.putString("txt01mcolor", prefs.getString("txt02mcolor", "white")).commit();
			editor.putString("txt02m", prefs.getString("txt03m", "-")).commit();
			editor.putString("txt02mcolor", prefs.getString("txt03mcolor", "white")).commit();
			editor.putString("txt03m", prefs.getString("txt04m", "-")).commit();
			editor.putString("txt03mcolor", prefs.getString("txt04mcolor", "white")).commit();
			editor.putString("txt04m", prefs.getString("txt05m", "-")).commit();
			editor.putString("txt04mcolor", prefs.getString("txt05mcolor", "white")).commit();
			editor.putString("txt05m", prefs.getString("txt06m", "-")).commit();
			editor.putString("txt05mcolor", prefs.getString("txt06mcolor", "white")).commit();
			editor.putString("txt06m", prefs.getString("txt07m", "-")).commit();
			editor.putString("txt06mcolor", prefs.getString("txt07mcolor", "white")).commit();
			editor.putString("txt07m", prefs.getString("txt08m", "-")).commit();
			editor.putString("txt07mcolor", prefs.getString("txt08mcolor", "white")).commit();
			editor.putString("txt08m", prefs.getString("txt09m", "-")).commit();
			editor.putString("txt08mcolor", prefs.getString("txt09mcolor", "white")).commit();
			editor.putString("txt09m", prefs.getString("txt10m", "-")).commit();
			editor.putString("txt09mcolor", prefs.getString("txt10mcolor", "white")).commit();
			editor.putString("txt10m", prefs.getString("txt11m", "-")).commit();
			editor.putString("txt10mcolor", prefs.getString("txt11mcolor", "white")).commit();
			editor.putString("txt11m", prefs.getString("txt12m", "-")).commit();
			editor.putString("txt11mcolor", prefs.getString("txt12mcolor", "white")).commit();
			editor.putString("txt12m", prefs.getString("txt13m", "-")).commit();
			editor.putString("txt12mcolor", prefs.getString("txt13mcolor", "white")).commit();
			editor.putString("txt13m", prefs.getString("txt14m", "-")).commit();
			editor.putString("txt13mcolor", prefs.getString("txt14mcolor", "white")).commit();
			editor.putString("txt14m", prefs.getString("txt15m", "-")).commit();
			editor.putString("txt14mcolor", prefs.getString("txt15mcolor", "white")).commit();
			editor.putString("txt15m", prefs.getString("txt16m", "-")).commit();
			editor.putString("txt15mcolor", prefs.getString("txt16mcolor", "white")).commit();
			editor.putString("txt16m", prefs.getString("txt17m", "-")).commit();
			editor.putString("txt16mcolor", prefs.getString("txt17mcolor", "white")).commit();
			editor.putString("txt17m", prefs.getString("txt18m", "-")).commit();
			editor.putString("txt17mcolor", prefs.getString("txt18mcolor", "white")).commit();
			editor.putString("txt18m", prefs.getString("txt19m", "-")).commit();
			editor.putString("txt18mcolor", prefs.getString("txt19mcolor", "white")).commit();
			editor.putString("txt19m", prefs.getString("txt20m", "-")).commit();
			editor.putString("txt19mcolor", prefs.getString("txt20mcolor", "white")).commit();
			editor.putString("txt20m", "-").commit();
			editor.putString("txt20mcolor", "white").commit();
		}

		// Redraws all twenty rows after the shift, so a removed entry disappears from the screen
		// at once.
		applyPriceLabels();
	}

	// Consent form
	public final void loadConsentForm() {
		// Builds a consent form loader from the consent component's parts and starts a load with a
		// failure listener. It must be called on the main thread, and it does nothing when the
		// form manager has no active form spec.
		DeferredProvider onConsentFormLoadFailureListener = new DeferredProvider(19, this);
		ConsentRequestOptions params = new ConsentRequestOptions();
		ConsentFormManager formManager =
				(ConsentFormManager) ConsentComponent.of(this).formManager.get();
		// The thread check comes after the listener, options and manager are created, so those
		// steps also run when it is called from the wrong thread, before the exception is thrown.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		// The active spec is read once here; the spec provider built below wraps this same object.
		ConsentFormSpec formSpec = formManager.activeForm.get();
		if (formSpec == null) {
			// When no form is available, an error with code 3 is built and the method returns
			// before any loader is created.
			new ConsentError("No available form can be built.", 3).build();
			return;
		}

		// The builder supplies the component whose application, handler, storage, executor and
		// loader providers are wired into the form factories below.
		FormComponentBuilder componentBuilder = (FormComponentBuilder) formManager.builderProvider.get();
		ConsentComponent component = componentBuilder.component;
		Bridge application = component.application;
		Memoized applicationProvider = Memoized.wrap(new Bridge(18, application));
		Bridge specProvider = new Bridge(19, formSpec);
		// Created without a target and handed to formFactory first; it is filled only after
		// formLoaderProvider exists, because that provider depends on formFactory through
		// pairFactory, so the two reach each other only through this delegate.
		DeferredProvider loaderDelegate = new DeferredProvider(14, false);
		Memoized handlerProvider = component.handler;
		ConsentStorage storage = component.storage;
		Memoized executorProvider = component.executor;
		// The trailing integer picks a variant of CompositeFactory; the same class is used again
		// with 2 for the loader provider.
		CompositeFactory formFactory = new CompositeFactory(application, applicationProvider, handlerProvider,
				storage, loaderDelegate, executorProvider, 3);
		PairFactory pairFactory = new PairFactory(6, applicationProvider, formFactory);
		Memoized loaderProvider = component.loader;
		// Wrapping in Memoized makes repeated get calls on the delegate reuse one FormLoader.
		Memoized formLoaderProvider = Memoized.wrap(new CompositeFactory(application, loaderProvider,
				applicationProvider, executorProvider, specProvider, pairFactory, 2));
		// The delegate may be filled only once; since it was created empty above, this holds on
		// every call of this method.
		if (loaderDelegate.delegate != null) {
			throw new IllegalStateException();
		}
		// From here, get on the delegate reaches formLoaderProvider, and the loader it yields
		// starts the load with the failure listener created at the top of the method.
		loaderDelegate.delegate = formLoaderProvider;
		((FormLoader) loaderDelegate.get()).load(onConsentFormLoadFailureListener, params);
	}

}
