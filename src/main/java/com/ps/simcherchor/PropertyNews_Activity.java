/*
 * Reads a news RSS feed with an XmlPullParser and lists its items. onCreate resets the static
 * arrayList and starts LoadNews. LoadNews streams the feed on a worker thread and builds one
 * NewsDTO per item, then hands arrayList to a NewsAdapter on the main thread. The shared dto field
 * carries the item being built across parser events: a closing title tag starts a new one, later
 * closing tags fill it, and the closing enclosure tag adds it to arrayList. Tapping a row opens
 * FullNews_Activity with the row position as "id".
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ps.adapter.NewsAdapter;
import com.ps.dto.NewsDTO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PropertyNews_Activity extends Activity {

	private ListView mListView;
	private ProgressDialog pDialog;
	private AsyncTask<Void, Void, Void> mLoadTask;
	public static ArrayList<NewsDTO> arrayList;
	NewsAdapter mNewsAdapter;
	/**
	 * Holds the item being built between parser events; it is null until the first title closes
	 * and again after each enclosure.
	 */
	NewsDTO dto = null;
	ImageButton Back;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_freereport);
		mListView = (ListView) findViewById(R.id.listView);
		Back = (ImageButton) findViewById(R.id.back);

		// The list is reset before each load because doInBackground only appends to it.
		arrayList = new ArrayList<NewsDTO>();
		mLoadTask = new LoadNews().execute();
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent mIntent = new Intent(PropertyNews_Activity.this, FullNews_Activity.class);
				mIntent.putExtra("id", position);
				startActivity(mIntent);
			}
		});

		// back button code
		Back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		// A screen closed or turned while loading drops its load and dialog; a new screen loads again.
		mLoadTask.cancel(true);
		pDialog.dismiss();
		super.onDestroy();
	}

	class LoadNews extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(PropertyNews_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... args) {
			InputStream input = null;
			try {
				XmlPullParser myparser = XmlPullParserFactory.newInstance().newPullParser();
				input = new URL(
						"http://www.propertyguru.com.sg/news-rss/PM")
						.openStream();
				// A null encoding lets the parser detect the encoding from the stream.
				myparser.setInput(input, null);
				int parserEvent = myparser.getEventType();
				// Holds the most recent TEXT event, so each closing tag takes whatever text came
				// last before it.
				String Text = null;

				// A cancelled load stops here, so it adds nothing to the next screen's static list.
				while (!isCancelled()) {
					// getName() is null for TEXT events, but tag is only used under START_TAG and END_TAG.
					String tag = myparser.getName();
					if (parserEvent == XmlPullParser.END_DOCUMENT) {
						break;
					}

					switch (parserEvent) {
					
					case XmlPullParser.START_TAG:
						// Attributes can only be read at a start tag.
						if (tag.equals("enclosure")) {
							// An enclosure start tag before any title finds dto null; the
							// exception ends parsing, and the items added so far remain.
							dto.setImagePath(myparser.getAttributeValue(null, "url"));
						}
						break;
					case XmlPullParser.END_TAG:
						// A title closed outside an item also starts a dto. The next title
						// replaces it, and it is added only if an enclosure closes first.
						if (tag.equals("title")) {
							dto = new NewsDTO();
							dto.setTitle(Text);
						} else if (tag.equals("pubDate")) {
							dto.setPubDate(Text);
						} else if (tag.equals("description")) {
							dto.setDescription(Text);
						} else if (tag.equals("link")) {
							dto.setLink(Text);
						} else if (tag.equals("enclosure")) {
							// An empty enclosure element still reports an END_TAG, so the item is
							// added right after its image URL is set.
							arrayList.add(dto);
							dto = null;
						}
						break;
					case XmlPullParser.TEXT:
						Text = myparser.getText();
						break;
					}
					parserEvent = myparser.next();
				}
			} catch (Exception e) {
				// Any failure, including a network error, ends parsing but keeps the items already
				// added.
				System.out.println(e.getMessage());
			} finally {
				// The stream is closed in finally so it is released on success, failure and
				// cancellation alike.
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The adapter is set even after a failed load and shows whatever arrayList holds,
			// possibly nothing.
			pDialog.dismiss();
			mNewsAdapter = new NewsAdapter(PropertyNews_Activity.this, arrayList);
			mListView.setAdapter(mNewsAdapter);

		}
	}
}
