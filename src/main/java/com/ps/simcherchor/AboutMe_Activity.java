/*
 * Shows the agent's about text and photo fetched from the web service. onCreate finds the views
 * and starts LoadAboutMe. Its onPreExecute shows a progress dialog and the request runs in the
 * background. onPostExecute dismisses the dialog, sets the text and passes the photo path, joined
 * to the image base address, to the ImageLoader. onDestroy cancels the task and dismisses the
 * dialog so neither outlives the screen.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.dto.ImageLoader;
import com.ps.dto.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the agent's about text and photo (action "AboutMe"), with the back button hidden.
 */
public class AboutMe_Activity extends Activity {
	/**
	 * Package-visible so the MORE subclass can show it and give it a click action after this
	 * onCreate returns.
	 */
	ImageButton back;
	TextView AboutText;
	ImageView AboutImage;
	private ImageLoader mLoader;
	private JSONParser jsonParser = new JSONParser();
	/**
	 * Set in onPreExecute, which execute runs on the calling thread before it returns, so the
	 * dialog exists by the time onDestroy runs.
	 */
	private ProgressDialog pDialog;
	private AsyncTask<String, Void, JSONArray> mLoadTask;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aboutme);

		back = (ImageButton) findViewById(R.id.back);
		back.setVisibility(View.GONE);
		AboutText = (TextView) findViewById(R.id.textabout);
		AboutImage = (ImageView) findViewById(R.id.imageabout);
		mLoader = new ImageLoader(this);
		mLoadTask = new LoadAboutMe().execute(Constant.simcherAppBaseUrl);
	}

	@Override
	protected void onDestroy() {
		// A screen closed or turned while loading drops its load and dialog; a new screen loads again.
		mLoadTask.cancel(true);
		pDialog.dismiss();
		super.onDestroy();
	}

	class LoadAboutMe extends AsyncTask<String, Void, JSONArray> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AboutMe_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected JSONArray doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", "AboutMe"));
			return jsonParser.makeHttpRequest(args[0], "GET", params);
		}

		protected void onPostExecute(JSONArray result) {
			// Dismissed before parsing, so a failed parse still closes the dialog.
			pDialog.dismiss();
			super.onPostExecute(result);
			// A null or malformed response leaves the screen empty.
			try {
				// Expects an array whose first object holds a data array; for example,
				// [{"data":[{"about":"Hi","photo":"a.jpg"}]}] shows "Hi" and loads the image base
				// address followed by a.jpg.
				JSONObject data = result.getJSONObject(0).getJSONArray("data").getJSONObject(0);
				AboutText.setText(data.getString("about"));
				mLoader.DisplayImage(Constant.simcherAppImageBaseUrl + data.getString("photo"), AboutImage);
			} catch (Exception e) {
			}
		}
	}
}
