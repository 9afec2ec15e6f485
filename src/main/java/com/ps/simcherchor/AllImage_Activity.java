/*
 * Shows one listing with all of its images. onCreate reads the "id" extra, defaulting to 0, and
 * showListing takes the listing and its image list at that position from static lists held by
 * another screen. show then puts the images in a Gallery and writes each field behind its label.
 * Subclasses override showListing only to read other lists.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Gallery;
import android.widget.TextView;

import com.ps.adapter.AllImageAdapter;
import com.ps.dto.ImageDTO;
import com.ps.dto.NewLuanchesMainDTO;

import java.util.ArrayList;

/**
 * Shows all images and the fields of the listing at the row position given as the "id" extra.
 */
@SuppressWarnings("deprecation")
public class AllImage_Activity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_allimage);
		// The id is a row position in those static lists, not the listing's Id field.
		showListing(getIntent().getIntExtra("id", 0));
	}

	/**
	 * The new launches tab and MORE > New Launches load the same listings into lists of their own.
	 * The tab's lists are read when they hold the row, else those of the MORE screen.
	 */
	protected void showListing(int id) {
		// An id the tab's lists cannot serve, because they are null or too short, is read from the
		// MORE screen's lists instead; for example, with 3 rows in the tab, id 5 comes from
		// NewLaunchesMore_Activity.
		if (NewLaunches_Activity.ImageList != null && id < NewLaunches_Activity.ImageList.size()) {
			show(NewLaunches_Activity.arrayList.get(id), NewLaunches_Activity.ImageList.get(id));
		} else {
			show(NewLaunchesMore_Activity.arrayList.get(id), NewLaunchesMore_Activity.ImageList.get(id));
		}
	}

	protected void show(NewLuanchesMainDTO listing, ArrayList<ImageDTO> images) {
		((Gallery) findViewById(R.id.view_pager)).setAdapter(new AllImageAdapter(this, images));
		setText(R.id.textViewtitle, "", listing.getTitle());
		setText(R.id.textViewr_type, "Type: ", listing.getR_type());
		setText(R.id.textViewAddress1, "", listing.getProperty());
		setText(R.id.textViewAddress2, "District: ", listing.getDistrict());
		setText(R.id.textViewAddress3, "", listing.getAddress());
		setText(R.id.textViewprice, "Price: ", listing.getPrice());
		setText(R.id.textViewsize, "Size: ", listing.getSize() + " sqft");
		setText(R.id.textViewtenure, "Tenure: ", listing.getTenure());
		setText(R.id.textViewbed, "Bedrooms: ", listing.getBed());
		setText(R.id.textViewbath, "Bathrooms: ", listing.getBath());
		setText(R.id.textViewliving, "Living rooms: ", listing.getLiving());
		setText(R.id.textViewutility, "Utility rooms: ", listing.getUtility());
		setText(R.id.textViewconstructed, "Constructed: ", listing.getConstructed());
		setText(R.id.textViewdates, "Listed: ", listing.getDates());
		setText(R.id.textViewdescription, "", listing.getDescription());
	}

	/**
	 * Joins the label and value as they are, so a null value prints as the text null, for example
	 * "Price: null".
	 */
	private void setText(int id, String label, String value) {
		((TextView) findViewById(id)).setText(label + value);
	}
}
