/*
 * Opens the detail screen for a cell of My Listing. It reuses the parent's layout and show method
 * and changes only which static lists the listing and its images are read from.
 */
package com.ps.simcherchor;

/**
 * The listing detail for a cell of My Listing, read from the lists of the screen that holds it.
 */
public class AllImageMylist_Activity extends AllImage_Activity {

	/**
	 * The My Listing tab and MORE > My Listing load the same listings into lists of their own.
	 * The tab's lists are read when they hold the cell, else those of the MORE screen.
	 */
	protected void showListing(int id) {
		if (MyListing_Activity.ImageList != null && id < MyListing_Activity.ImageList.size()) {
			show(MyListing_Activity.arrayList.get(id), MyListing_Activity.ImageList.get(id));
		} else {
			show(MyListingMore_Activity.arrayList.get(id), MyListingMore_Activity.ImageList.get(id));
		}
	}
}
