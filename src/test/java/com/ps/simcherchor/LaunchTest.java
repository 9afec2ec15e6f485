/*
 * Checks the launch path from start to finish. The splash registers for GCM and opens Home after
 * five seconds. Home's five tabs look and start as expected, and Home reports the device to the
 * service. Each MORE row opens its own screen. Timing is driven by advancing the main looper, and
 * what reached the service is read back from WebServiceStandIn.
 */
package com.ps.simcherchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.ps.standin.WebServiceStandIn;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2 and 8: the splash, Home with its tabs and device report, and the MORE menu. */
public class LaunchTest extends AppTestBase {

	@Test
	public void splashRegistersThenOpensHomeAfterFiveSeconds() {
		Logo logo = startLogo();
		// A non-empty id right after setup shows that registration happens while the splash is
		// created.
		assertTrue(GCMRegistrar.getRegistrationId(logo).length() > 0);
		// At 4900 ms Home is not yet started; the next 100 ms reaches the five-second mark and
		// starts it, which pins the delay to that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(null, shadowOf(logo).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Home.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		// The splash also finishes itself when it opens Home.
		assertTrue(logo.isFinishing());
	}

	@Test
	public void homeShowsFiveRedTabsWithIconsAndWhiteBoldLabelsAboutMeOpen() {
		Home home = launch();
		TabWidget tabs = home.getTabHost().getTabWidget();
		String[] labels = { "About me", "New Launches", "My Listing", "Video Gallery", "MORE" };
		// the open tab shows its icon's selected state
		int[] icons = { R.drawable.aboutme2, R.drawable.launch1, R.drawable.mylist1, R.drawable.icovideo1, R.drawable.moreblk };
		assertEquals(5, tabs.getTabCount());
		for (int i = 0; i < 5; i++) {
			View tab = tabs.getChildTabViewAt(i);
			assertEquals(Color.RED, ((ColorDrawable) tab.getBackground()).getColor());
			TextView title = tab.findViewById(android.R.id.title);
			assertEquals(labels[i], title.getText().toString());
			assertEquals(Color.WHITE, title.getCurrentTextColor());
			assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
			ImageView icon = tab.findViewById(android.R.id.icon);
			assertEquals(View.VISIBLE, icon.getVisibility());
			// For tab 0, which is open, that is aboutme2; the four closed tabs show their other
			// drawables.
			assertEquals(icons[i], shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId());
		}
		assertTrue(home.getCurrentActivity() instanceof AboutMe_Activity);
	}

	@Test
	public void homeReportsTheDeviceWithTheRegistrationOfTheLaunchBefore() throws Exception {
		TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// A fixed device id lets reports() pick out this test's reports from everything the
		// service has received.
		shadowOf(phone).setDeviceId("356938035643809");
		launch();
		// Read between the two launches: the id saved by the first launch is the one the second
		// launch sends.
		String issued = GCMRegistrar.getRegistrationId(RuntimeEnvironment.getApplication());
		launch();
		waitFor(() -> reports().size() == 2);
		List<Map<String, String>> reports = reports();
		assertEquals("Robolectric", reports.get(0).get("devicename"));
		assertEquals("android", reports.get(0).get("type"));
		// The first report goes out before any registration id is stored, so gcm is empty; the
		// second report carries the id issued on the first launch.
		assertEquals("", reports.get(0).get("gcm"));
		assertEquals(issued, reports.get(1).get("gcm"));
	}

	private static List<Map<String, String>> reports() {
		// Keeps the order of the list that devices() returns, which the assertions take as launch
		// order, with index 0 for the first launch.
		return WebServiceStandIn.devices().stream().filter(d -> "356938035643809".equals(d.get("deviceid")))
				.collect(Collectors.toList());
	}

	@Test
	public void moreListsEightRowsThatEachOpenTheirScreen() {
		Home home = launch();
		Activity more = tab(home, 4);
		AdapterView<?> list = more.findViewById(R.id.listView);
		String[] labels = { "About Me", "New Launches", "Video Gallery", "My Listing", "Property News",
				"CEA Registered", "My Contacts", "Useful Contacts" };
		int[] icons = { R.drawable.aboutme1, R.drawable.launch1, R.drawable.icovideo1, R.drawable.mylist1,
				R.drawable.report1, R.drawable.cfa1, R.drawable.contact1, R.drawable.usefulc1 };
		Class<?>[] screens = { AboutMeMore_Activity.class, NewLaunchesMore_Activity.class, VideoGallery_Activity.class,
				MyListingMore_Activity.class, PropertyNews_Activity.class, CEARegistered_Activity.class,
				MyConacts_Activity.class, UsefulContacts_Activity.class };
		// This row order is also what the row numbers passed to more() in other tests rely on,
		// such as 7 for Useful Contacts.
		assertEquals(8, list.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			View row = row(list, i);
			assertEquals(labels[i], text(row, R.id.textView));
			ImageView icon = row.findViewById(R.id.imageView);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Each check takes its started intent off the queue at once, so the next row's check
			// sees only its own screen.
			list.performItemClick(row, i, i);
			assertEquals(screens[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
