/*
 * Builds, creates and resumes the activity under Robolectric, runs the work queued on the main
 * looper, and then reads the screen through resource ids. It prints the value field, both mode
 * buttons and each of the twenty result rows next to its history label. Last, it draws the
 * window's decor view into a bitmap and writes it out as a PNG. The helpers id and text look a
 * view up by name and read its text.
 */
package com.obdevik.percentprofitfreeedition;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric, prints what the screen shows and saves it as
 * target/screen.png. Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		percentprofitfreeedition activity = Robolectric.buildActivity(percentprofitfreeedition.class).setup().get();
		// Runs the tasks that setup posted to the main looper, so the printout and the image show
		// the screen after them.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Value: " + activity.valueInput.getText());
		System.out.println("Mode:  " + text(activity, R.id.button_buy) + " | " + text(activity, R.id.sell));
		for (int n = 1; n <= 20; n++) {
			// Pads to two digits: n = 7 gives "07", so the ids percentResult07 and label07 are
			// looked up.
			String row = (n < 10 ? "0" : "") + n;
			System.out.println("+" + row + "%  " + text(activity, id(activity, "percentResult" + row))
					+ "    " + row + ": " + text(activity, id(activity, "label" + row)));
		}
		View screen = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size; createBitmap throws if the width or height is 0,
		// and NATIVE graphics mode lets draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target must already exist;
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/screen.png");
	}

	private static int id(percentprofitfreeedition activity, String name) {
		// getIdentifier gives 0 for an unknown name, and text would then fail on the null view.
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	private static CharSequence text(percentprofitfreeedition activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
