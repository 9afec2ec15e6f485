/*
 * Builds the app's main screen: five tabs, each showing its own activity, drawn with a red
 * background and small bold white titles, and opening on the first tab. During creation it also
 * stores the device name and the telephony device ID in static fields, then starts LoadData.
 * LoadData sends those two values, the GCM ID that Logo left in Logo.regId, and the type "android"
 * to the app server in one GET request. The static fields are filled before execute() so the
 * background request sees them.
 */
package com.ps.simcherchor;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.ps.dto.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
public class Home extends TabActivity implements TabHost.OnTabChangeListener {

	TabHost tabHost;
	/**
	 * Static, so LoadData reads the value onCreate stored just before starting it.
	 */
	public static String devicename = "";
	public static String deviceid = "";
	TelephonyManager mTelephonyManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		devicename = getDeviceName();
		System.out.println("device name   " + getDeviceName());
		// getDeviceId may return null where no device ID is available, and that value is then sent
		// as is.
		deviceid = mTelephonyManager.getDeviceId();
		System.out.println("device id   " + mTelephonyManager.getDeviceId());

		// Runs alongside the tab setup below. Its result is only printed, so the screen never
		// waits on the upload or reacts to it.
		new LoadData().execute();

		tabHost = getTabHost();
		tabHost.setOnTabChangedListener(this);
		tabHost.addTab(tabHost
				.newTabSpec("tab1")
				.setIndicator("About me",getResources().getDrawable(R.drawable.android_aboutus))
				.setContent(
						new Intent(this, AboutMe_Activity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

		tabHost.addTab(tabHost
				.newTabSpec("tab2")
				.setIndicator("New Launches",getResources().getDrawable(R.drawable.android_newluancher))
				.setContent(
						new Intent(this, NewLaunches_Activity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

		tabHost.addTab(tabHost
				.newTabSpec("tab3")
				.setIndicator("My Listing", getResources().getDrawable(R.drawable.android_mylist))
				.setContent(
						new Intent(this, MyListing_Activity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

		tabHost.addTab(tabHost
				.newTabSpec("tab4")
				.setIndicator("Video Gallery", getResources().getDrawable(R.drawable.android_videogallery))
				.setContent(
						new Intent(this, VideoGallery_Activity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

		tabHost.addTab(tabHost
				.newTabSpec("tab5")
				.setIndicator("MORE", getResources().getDrawable(R.drawable.android_more))
				.setContent(
						new Intent(this, More_Activity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

		// Carefull from this point you have to change the value according to
		// the tab position n tab count

		tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor(getResources().getString(R.color.Red)));
		tabHost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor(getResources().getString(R.color.Red)));
		tabHost.getTabWidget().getChildAt(2).setBackgroundColor(Color.parseColor(getResources().getString(R.color.Red)));
		tabHost.getTabWidget().getChildAt(3).setBackgroundColor(Color.parseColor(getResources().getString(R.color.Red)));
		tabHost.getTabWidget().getChildAt(4).setBackgroundColor(Color.parseColor(getResources().getString(R.color.Red)));
		// Each default tab indicator holds a TextView with id android.R.id.title. These casts rely
		// on that default layout, and setTextSize(11) is in scaled pixels.
		TextView mTextView0 = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		mTextView0.setTextSize(11);
		mTextView0.setTextColor(Color.WHITE);
		mTextView0.setTypeface(null, Typeface.BOLD);
		TextView mTextView1 = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		mTextView1.setTextSize(11);
		mTextView1.setTextColor(Color.WHITE);
		mTextView1.setTypeface(null, Typeface.BOLD);
		TextView mTextView2 = (TextView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
		mTextView2.setTextSize(11);
		mTextView2.setTextColor(Color.WHITE);
		mTextView2.setTypeface(null, Typeface.BOLD);
		TextView mTextView3 = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
		mTextView3.setTextSize(11);
		mTextView3.setTextColor(Color.WHITE);
		mTextView3.setTypeface(null, Typeface.BOLD);
		TextView mTextView4 = (TextView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
		mTextView4.setTextSize(11);
		mTextView4.setTextColor(Color.WHITE);
		mTextView4.setTypeface(null, Typeface.BOLD);
		tabHost.setCurrentTab(0);
	}

	@Override
	public void onTabChanged(String tabId) {

		if (tabId.equals("tab1")) {
		}
	}

	/**
	 * Avoids naming the maker twice when the model already begins with it. MANUFACTURER "samsung"
	 * with MODEL "SM-G930F" gives "Samsung SM-G930F", while "Google" with "Google Pixel" gives
	 * "Google Pixel". The prefix test is case-sensitive, so "samsung" with "Samsung X" gives
	 * "Samsung Samsung X".
	 */
	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Upper-cases only the first character and leaves the rest as is, so "lge" becomes "Lge". Null
	 * or empty input gives "", so a missing Build value never becomes "null".
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	private JSONParser jsonParser = new JSONParser();

	class LoadData extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Builds the addGCM request from the static fields. The response from makeHttpRequest is
		 * not read.
		 */
		protected String doInBackground(Void... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", "addGCM"));
			params.add(new BasicNameValuePair("devicename", devicename));
			params.add(new BasicNameValuePair("deviceid", deviceid));
			// Logo.regId is read when this line runs, so it holds whatever Logo stored before
			// opening Home, which may be an empty string.
			params.add(new BasicNameValuePair("gcm", Logo.regId));
			params.add(new BasicNameValuePair("type", "android"));

			jsonParser.makeHttpRequest(Constant.simcherAppBaseUrl, "GET", params);
			return "LoadData";
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println(result);
		}
	}
}
