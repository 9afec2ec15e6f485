/*
 * Shows one news item, chosen by the "id" extra as a row position that defaults to 0, from the
 * list that PropertyNews_Activity holds.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.dto.ImageLoader;
import com.ps.dto.NewsDTO;

/**
 * Shows the news item at the row position given as the "id" extra: title, date, image and
 * description.
 */
public class FullNews_Activity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fullnews_activity);

		// Reads a static list, so PropertyNews_Activity must have loaded it first; an id past its
		// end throws.
		NewsDTO dto = PropertyNews_Activity.arrayList.get(getIntent().getIntExtra("id", 0));
		((TextView) findViewById(R.id.title)).setText(dto.getTitle());
		((TextView) findViewById(R.id.textViewdate)).setText(dto.getPubDate());
		// The image path is already a full URL, so it goes to the loader unchanged.
		new ImageLoader(this).DisplayImage(dto.getImagePath(), (ImageView) findViewById(R.id.image));
		((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, dto.getDescription(), "text/html", "utf-8", null);
	}
}
