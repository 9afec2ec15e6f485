package com.ps.simcherchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;

/** Jobs 3, 7 and 9 to 13: the screens filled from the service and the news feed. */
public class ScreensTest extends AppTestBase {

	private static final String ABOUT = "Alex Lim has helped families buy, sell and rent homes across Singapore"
			+ " for twelve years, from HDB flats to landed houses.";

	@Test
	public void aboutMeShowsTheAgentsTextAndPhoto() throws Exception {
		Home home = launch();
		Activity tab = home.getCurrentActivity();
		assertShows("agent.png", (ImageView) tab.findViewById(R.id.imageabout));
		assertEquals(ABOUT, text(tab.getWindow().getDecorView(), R.id.textabout));
		assertEquals(View.GONE, tab.findViewById(R.id.back).getVisibility());

		AboutMeMore_Activity more = more(home, 0, AboutMeMore_Activity.class);
		assertShows("agent.png", (ImageView) more.findViewById(R.id.imageabout));
		assertEquals(ABOUT, text(more.getWindow().getDecorView(), R.id.textabout));
		more.findViewById(R.id.back).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void videoGalleryHasAVideoViewPerVideo() throws Exception {
		AdapterView<?> list = loaded(tab(launch(), 3), R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		VideoView video = row(list, 1).findViewById(R.id.videoView);
		assertEquals("http://webservice.example/Android/property_new/simcher/videos/bukit-terrace.mp4",
				shadowOf(video).getVideoURIString());
	}

	@Test
	public void propertyNewsListsTheFeedAndOpensAnItemInFull() throws Exception {
		PropertyNews_Activity news = more(launch(), 4, PropertyNews_Activity.class);
		AdapterView<?> list = loaded(news, R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		View row = row(list, 1);
		assertEquals("Fri, 11 Dec 2026 18:30:00 +0800", text(row, R.id.date));
		assertEquals("New cooling measures announced", text(row, R.id.title));
		assertShows("news-cooling.png", (ImageView) row.findViewById(R.id.newsimage));

		list.performItemClick(row, 1, 1);
		FullNews_Activity full = open(news, FullNews_Activity.class);
		View shown = full.getWindow().getDecorView();
		assertEquals("New cooling measures announced", text(shown, R.id.title));
		assertEquals("Fri, 11 Dec 2026 18:30:00 +0800", text(shown, R.id.textViewdate));
		assertShows("news-cooling.png", (ImageView) full.findViewById(R.id.image));
		assertEquals("<p>Buyers of a second home will pay more stamp duty from January.</p>",
				shadowOf((WebView) full.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

		news.findViewById(R.id.back).performClick();
		assertTrue(news.isFinishing());
	}

	@Test
	public void ceaRegisteredShowsTheAgentsRecordAndPhoto() throws Exception {
		CEARegistered_Activity cea = more(launch(), 5, CEARegistered_Activity.class);
		assertShows("agent_cea.png", (ImageView) cea.findViewById(R.id.imageView));
		View shown = cea.getWindow().getDecorView();
		assertEquals("Name: Alex Lim", text(shown, R.id.textViewName));
		assertEquals("Registration No: R012345B", text(shown, R.id.textViewRegNo));
		assertEquals("Registration Period: 01/01/2026 - 31/12/2026", text(shown, R.id.textViewRegPeriod));
		assertEquals("Awards: Top Producer 2025", text(shown, R.id.textViewAwards));
		assertEquals("Disciplinary Actions: None", text(shown, R.id.textViewDisciplinaryActions));
		assertEquals("Remarks: None", text(shown, R.id.textViewRemarks));
		assertEquals("Estate Agent: Example Realty Pte Ltd", text(shown, R.id.textViewEstAgantName));
		assertEquals("Licence Number: L3008899K", text(shown, R.id.textViewLicenceNumber));
	}

	@Test
	public void myContactsShowTheAgentAndDialMailAndBrowse() throws Exception {
		MyConacts_Activity contacts = more(launch(), 6, MyConacts_Activity.class);
		View shown = contacts.getWindow().getDecorView();
		waitFor(() -> text(shown, R.id.name).equals("  Alex Lim"));
		assertEquals("  alex.lim@agent.example", text(shown, R.id.emailid));
		assertEquals("  +65 9123 4567", text(shown, R.id.phoneno));
		assertEquals("  www.agent.example", text(shown, R.id.www));

		contacts.findViewById(R.id.phoneno).performClick();
		Intent dial = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+65 9123 4567", dial.getDataString());
		contacts.findViewById(R.id.emailid).performClick();
		Intent mail = shadowOf(contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("alex.lim@agent.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		contacts.findViewById(R.id.www).performClick();
		Intent browse = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.agent.example", browse.getDataString());
		contacts.findViewById(R.id.back).performClick();
		assertTrue(contacts.isFinishing());
	}

	@Test
	public void usefulContactsHaveARowPerContact() throws Exception {
		UsefulContacts_Activity useful = more(launch(), 7, UsefulContacts_Activity.class);
		AdapterView<?> list = loaded(useful, R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		View row = row(list, 1);
		assertEquals("Land Office", text(row, R.id.name));
		assertEquals("6323 9829", text(row, R.id.phoneno));
		assertEquals("enquiry@land.example", text(row, R.id.emailid));
		useful.findViewById(R.id.back).performClick();
		assertTrue(useful.isFinishing());
	}
}
