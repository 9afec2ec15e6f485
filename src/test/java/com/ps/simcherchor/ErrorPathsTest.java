/*
 * Checks that screens stay empty and the app keeps running when requests fail. Both tests send
 * requests elsewhere by setting the http.proxyPort system property. The @After step restores the
 * value read when the test object was built, so later tests reach WebServiceStandIn again.
 */
package com.ps.simcherchor;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The service down, or answering what is not a JSON array, leaves empty screens, not a crash. */
public class ErrorPathsTest extends AppTestBase {

	private final String standIn = System.getProperty("http.proxyPort");

	@After
	public void backToTheStandIn() {
		System.setProperty("http.proxyPort", standIn);
	}

	@Test
	public void serviceAndFeedDownLeaveTheScreensEmpty() throws Exception {
		// Binds a free port and closes it at once, so connections to that port are refused.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		Home home = launch();
		// The About me tab's dialog closing marks its load as finished, here with no data.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(home.getCurrentActivity().getWindow().getDecorView(), R.id.textabout));
		// MORE rows 7 and 4 open Useful Contacts and Property News; each list gets an adapter with
		// zero rows.
		assertEquals(0, loaded(more(home, 7, UsefulContacts_Activity.class), R.id.listView).getAdapter().getCount());
		assertEquals(0, loaded(more(home, 4, PropertyNews_Activity.class), R.id.listView).getAdapter().getCount());
		MyConacts_Activity contacts = more(home, 6, MyConacts_Activity.class);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("  ", text(contacts.getWindow().getDecorView(), R.id.phoneno));
	}

	@Test
	public void anAnswerThatIsNotAJsonArrayIsNoData() throws Exception {
		HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		html.createContext("/", exchange -> {
			// A 200 answer carrying HTML makes the JSONArray parse fail, so makeHttpRequest
			// returns null just as it does for a network error.
			byte[] page = "<html>Service unavailable</html>".getBytes();
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		html.start();
		System.setProperty("http.proxyPort", "" + html.getAddress().getPort());
		try {
			MyListing_Activity listing = Robolectric.buildActivity(MyListing_Activity.class).setup().get();
			assertEquals(0, loaded(listing, R.id.gridView).getAdapter().getCount());
			VideoGallery_Activity videos = Robolectric.buildActivity(VideoGallery_Activity.class).setup().get();
			assertEquals(0, loaded(videos, R.id.listView).getAdapter().getCount());
		} finally {
			// Stopped in finally, so a failed assertion does not leave the server holding its
			// port.
			html.stop(0);
		}
	}
}
