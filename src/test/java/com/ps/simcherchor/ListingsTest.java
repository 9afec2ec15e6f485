package com.ps.simcherchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ps.dto.ImageDTO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 4, 5 and 6: the newest listings, all listings, and a listing's detail. */
public class ListingsTest extends AppTestBase {

	@Test
	public void newLaunchesShowTheNewestListingsWithTheirFirstImage() throws Exception {
		Home home = launch();
		AdapterView<?> list = loaded(tab(home, 1), R.id.listView);
		// of the four listings, the three newest by their dates
		assertEquals(3, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("Tampines Court", text(row, R.id.title));
		assertEquals("Tampines Court", text(row, R.id.text1));
		assertEquals("D18 Tampines", text(row, R.id.text2));
		assertEquals("Block 201 Tampines Street 21", text(row, R.id.text3));
		assertEquals("990 sqft", text(row, R.id.text4));
		assertEquals("S$620,000", text(row, R.id.text5));
		assertShows("tampines-1.png", (ImageView) row.findViewById(R.id.fullimageView));
		assertEquals("Bukit Gardens", text(row(list, 2), R.id.title));
		assertEquals(View.GONE, tab(home, 1).findViewById(R.id.back).getVisibility());

		NewLaunchesMore_Activity more = more(home, 1, NewLaunchesMore_Activity.class);
		assertEquals("Riverside Residences", text(row(loaded(more, R.id.listView), 1), R.id.title));
		more.findViewById(R.id.back).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void myListingShowsEachListingWithItsOwnTitleAndFirstImage() throws Exception {
		Home home = launch();
		AdapterView<?> grid = loaded(tab(home, 2), R.id.gridView);
		String[] titles = { "Riverside Residences", "Bukit Gardens", "Tampines Court", "Marine Vista" };
		assertEquals(4, grid.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], text(row(grid, i), R.id.textView));
		}
		assertShows("bukit-1.png", (ImageView) row(grid, 1).findViewById(R.id.imageView));

		MyListingMore_Activity more = more(home, 3, MyListingMore_Activity.class);
		assertEquals("Marine Vista", text(row(loaded(more, R.id.gridView), 3), R.id.textView));
		more.findViewById(R.id.back).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void myListingClosedWhileItLoadsDropsItsDialogAndTheLoad() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		ActivityController<MyListing_Activity> screen = Robolectric.buildActivity(MyListing_Activity.class).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		screen.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((AdapterView<?>) screen.get().findViewById(R.id.gridView)).getAdapter());
	}

	@Test
	public void tappingARowOpensThatListingWithAllItsImagesAndFields() throws Exception {
		Home home = launch();
		Activity launches = tab(home, 1);
		AdapterView<?> list = loaded(launches, R.id.listView);
		list.performItemClick(null, 1, 1);
		Activity detail = open(launches, AllImage_Activity.class);
		assertEquals("Riverside 3-bedroom condo", text(detail.getWindow().getDecorView(), R.id.textViewtitle));
		assertImages(detail, "riverside-1.png", "riverside-2.png");

		// from MORE > My Listing, while the My Listing tab has never loaded
		MyListing_Activity.ImageList = null;
		MyListingMore_Activity more = more(home, 3, MyListingMore_Activity.class);
		loaded(more, R.id.gridView).performItemClick(null, 2, 2);
		detail = open(more, AllImageMylist_Activity.class);
		View shown = detail.getWindow().getDecorView();
		assertEquals("Tampines HDB 4-room", text(shown, R.id.textViewtitle));
		assertEquals("Type: Sale", text(shown, R.id.textViewr_type));
		assertEquals("Tampines Court", text(shown, R.id.textViewAddress1));
		assertEquals("Price: S$620,000", text(shown, R.id.textViewprice));
		assertEquals("Bedrooms: 3", text(shown, R.id.textViewbed));
		assertEquals("Tenure: 99-year", text(shown, R.id.textViewtenure));
		assertEquals("Near MRT and the mall.", text(shown, R.id.textViewdescription));
		assertImages(detail, "tampines-1.png", "tampines-2.png", "tampines-3.png");
	}

	private static void assertImages(Activity detail, String... files) throws Exception {
		AdapterView<?> pager = detail.findViewById(R.id.view_pager);
		assertEquals(files.length, pager.getAdapter().getCount());
		for (int i = 0; i < files.length; i++) {
			assertEquals(files[i], ((ImageDTO) pager.getAdapter().getItem(i)).getImage_path());
		}
		assertShows(files[files.length - 1], (ImageView) row(pager, files.length - 1).findViewById(R.id.imageView));
	}
}
