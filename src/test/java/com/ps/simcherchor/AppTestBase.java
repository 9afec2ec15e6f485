/*
 * Shared setup and helpers for tests that drive the app under Robolectric. WebServiceStandIn is
 * started before each test. launch opens Logo through the package's launcher intent, advances the
 * main looper five seconds and creates the Home that Logo asked for. Screens load on background
 * threads, so waitFor alternates idling the main looper with short sleeps until a condition holds.
 * The list and image helpers build on waitFor.
 */
package com.ps.simcherchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.standin.WebServiceStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Brings up the stand-in service and launches the app as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startService() throws Exception {
		WebServiceStandIn.start();
	}

	/** Starts the screen that the manifest's launcher intent names, which must be Logo. */
	static Logo startLogo() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ps.simcherchor");
		// Fails the test if the manifest names any other launcher screen, before Logo is built.
		assertEquals(Logo.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Logo.class, launcher).setup().get();
	}

	/** The launcher intent starts Logo; after its 5 seconds the Home it opens is created. */
	static Home launch() {
		Logo logo = startLogo();
		// Advancing looper time runs Logo's delayed start of Home without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return open(logo, Home.class);
	}

	/** Creates the screen that the last startActivity asked for, after checking its class. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// opened only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main looper until done, while the background work goes on. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up after 10 seconds. The 20 ms sleeps let pool threads progress, and idle then
		// runs the work they posted to the UI thread, such as onPostExecute.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the screen's list to get its adapter, and returns that list. */
	static AdapterView<?> loaded(Activity screen, int id) throws InterruptedException {
		AdapterView<?> list = screen.findViewById(id);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** Opens tab n of Home and returns its screen. */
	static Activity tab(Home home, int n) {
		home.getTabHost().setCurrentTab(n);
		// Idling runs the pending main-thread work of the tab switch before the tab's screen is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return home.getCurrentActivity();
	}

	/** Taps row n of MORE and creates the screen it opens. */
	static <T extends Activity> T more(Home home, int n, Class<T> screen) {
		// Tab 4 is MORE; its row positions are the ones LaunchTest lists, for example 7 for Useful
		// Contacts.
		Activity more = tab(home, 4);
		((AdapterView<?>) more.findViewById(R.id.listView)).performItemClick(null, n, n);
		return open(more, screen);
	}

	/** Waits for the image, and checks it is the stand-in's image file of that name. */
	static void assertShows(String file, ImageView view) throws InterruptedException {
		// Waits for the image, then compares widths, because those widths tell the files apart.
		waitFor(() -> view.getDrawable() != null);
		// the stand-in's images all differ in width
		assertEquals(BitmapFactory.decodeFile("stubs/data/images/" + file).getWidth(), view.getDrawable().getIntrinsicWidth());
	}

	static View row(AdapterView<?> list, int position) {
		// Passing no recycled view makes the adapter build a fresh row.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
