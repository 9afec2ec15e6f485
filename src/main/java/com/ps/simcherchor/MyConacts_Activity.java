/*
 * Loads contact details from the server and shows the name, email, website and phone, each of
 * which can be tapped. onCreate starts LoadMyContacts, which shows a progress dialog and fetches
 * the AllContact action off the UI thread. It then fills the four string fields from the response
 * and sets the views from them. The click handlers read those same fields at tap time, so they act
 * on whatever the load last stored.
 */
package com.ps.simcherchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ps.dto.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MyConacts_Activity extends Activity {
	TextView PhoneNo, EmailId, WebAddress, Name;
	ImageButton Back;
	private JSONParser jsonParser = new JSONParser();
	private ProgressDialog pDialog;
	private AsyncTask<String, Void, JSONArray> mLoadTask;
	// "" until a contact is read, so a failed load shows no "null" and dials no "null".
	String url = "", phone = "", email = "", name = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mycontact);

		Back = (ImageButton) findViewById(R.id.back);
		PhoneNo = (TextView) findViewById(R.id.phoneno);
		EmailId = (TextView) findViewById(R.id.emailid);
		WebAddress = (TextView) findViewById(R.id.www);
		Name = (TextView) findViewById(R.id.name);

		mLoadTask = new LoadMyContacts().execute(Constant.simcherAppBaseUrl);

		PhoneNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				intent.setData(Uri.parse("tel:" + phone));
				startActivity(intent);
			}
		});
		EmailId.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL takes a String array of recipients. The message/rfc822 type keeps
				// the chooser to apps that handle email.
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
				i.putExtra(Intent.EXTRA_SUBJECT, "");
				i.putExtra(Intent.EXTRA_TEXT, "");
				i.setType("message/rfc822");
				startActivity(Intent.createChooser(i, "Choose an Email client :"));
			}
		});
		WebAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://" + url));
				startActivity(i);
			}
		});

		Back.setOnClickListener(new View.OnClickListener() {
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

	/**
	 * Fetches from the URL passed to execute as args[0]. The dialog is created in onPreExecute,
	 * which runs on the UI thread during execute(), so pDialog is already set when onDestroy
	 * dismisses it.
	 */
	class LoadMyContacts extends AsyncTask<String, Void, JSONArray> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MyConacts_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Back dismisses the dialog, but the request keeps running and its results still fill
			// the views.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected JSONArray doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", "AllContact"));
			JSONArray json = jsonParser.makeHttpRequest(args[0], "GET", params);
			return json;
		}

		protected void onPostExecute(JSONArray result) {
			pDialog.dismiss();
			super.onPostExecute(result);
			try {
				// Expects the first element of the response to hold a "data" array. A null result
				// or any other shape throws, is caught below, and the fields keep their previous
				// values.
				JSONArray jsonArray = result.getJSONObject(0).getJSONArray("data");
				System.out.println(jsonArray);
				// Each pass overwrites the same four fields, so only the last contact is shown. An
				// empty "data" array leaves them "", and the views show only the indent.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mainJsonObject = jsonArray.getJSONObject(i);

					name = mainJsonObject.getString("name");
					email = mainJsonObject.getString("email");
					phone = mainJsonObject.getString("phone_no");
					url = mainJsonObject.getString("website_link");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the try block, so the views are set even when parsing failed. The two
			// leading spaces indent each value.
			Name.setText("  " + name + "");
			EmailId.setText("  " + email + "");
			WebAddress.setText("  " + url + "");
			PhoneNo.setText("  " + phone + "");
		}
	}
}
