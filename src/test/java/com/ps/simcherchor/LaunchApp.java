/*
 * Launches the app through AppTestBase and waits up to ten seconds for the About me photo. It then
 * prints the tab titles, with the open one in brackets, followed by every visible text and image
 * of the open tab.
 */
package com.ps.simcherchor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;

/**
 * README's start command, not a test: launches the app as Android does, with the stand-in service
 * up, and prints what the open screen shows. It asserts nothing and is not in the default run.
 */
public class LaunchApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Home home = launch();
		View screen = home.getCurrentActivity().getWindow().getDecorView();
		// Stops early once the photo is shown; if it never is, the loop still ends after ten
		// seconds and prints what is there, without failing.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (((ImageView) screen.findViewById(R.id.imageabout)).getDrawable() != null) {
				break;
			}
		}
		TabWidget tabs = home.getTabHost().getTabWidget();
		StringBuilder titles = new StringBuilder("\n=== Home === tabs:");
		for (int i = 0; i < tabs.getTabCount(); i++) {
			CharSequence title = ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText();
			titles.append(i == home.getTabHost().getCurrentTab() ? " [" + title + "]" : " " + title);
		}
		System.out.println(titles + "\n--- the open tab shows ---");
		print(screen);
	}

	private static void print(View view) {
		// A hidden view skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Texts and images are printed as leaves, depth first; an empty text or an image with no
		// drawable prints nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			// An image prints as its intrinsic size, for example "(image 120x80)".
			System.out.println("(image " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x"
					+ ((ImageView) view).getDrawable().getIntrinsicHeight() + ")");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
