/*
 * Shows a splash layout for five seconds, then opens Home and finishes. Before that,
 * registerClient checks GCM support and the manifest and listens for a display-message broadcast
 * while this activity lives. It also stores the current GCM registration ID in the static regId,
 * which Home's upload reads. If no ID is stored yet it starts a registration; otherwise it makes
 * sure the registered-on-server flag is set.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.google.android.gcm.GCMRegistrar;

public class Logo extends Activity {
	/**
	 * Static and empty at first. It holds the ID read in registerClient and stays empty when none
	 * was stored yet.
	 */
	public static String regId = "";
	private String registrationStatus;
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logo);
		System.out.println("registrationStatus......"+registrationStatus);
		System.out.println("rid......"+regId);
		registerClient();
		System.out.println("registrationStatus......"+registrationStatus);
		System.out.println("rid......"+regId);
		// The delay is 5 * 1000 milliseconds. Calling finish() after startActivity takes the
		// splash off the back stack, so Back from Home does not return here.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent mIntent = new Intent(Logo.this, Home.class);
				startActivity(mIntent);
				finish();
			}
		}, 5 * 1000);
	}
	
	/**
	 * checkDevice and checkManifest throw when the device cannot use GCM or the manifest lacks the
	 * required declarations. That ends onCreate before the delayed switch to Home is scheduled.
	 */
	private void registerClient() {
		GCMRegistrar.checkDevice(this);
		// Make sure the manifest was properly set - comment out this line
		// while developing the app, then uncomment it when it's ready.
		GCMRegistrar.checkManifest(this);
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				"com.ps.myproperty.DISPLAY_MESSAGE"));
		regId = GCMRegistrar.getRegistrationId(this);
		Log.v("REG ID", regId);
		
		// An empty ID means none is stored, so register() asks GCM for one. regId itself is not
		// reassigned on this branch.
		if (regId.equals("")) {
			// Automatically registers application on startup.
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			Log.v("REG ID IN IF", regId);
		} else {
			if (GCMRegistrar.isRegisteredOnServer(this)) {
				regId=GCMRegistrar.getRegistrationId(this);
				System.out.println("GCM Register on server"+regId);
			} else {
				// Sets the registered-on-server flag for the stored ID.
				GCMRegistrar.setRegisteredOnServer(this, true);
			}
		}
		Log.v("", "Already registered:  "+regId);

	}
	@Override
	protected void onDestroy() {
		// registerClient() registers the receiver in onCreate.
		unregisterReceiver(mHandleMessageReceiver);
		super.onDestroy();
	}

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getExtras().getString("message");
			
		}
	};
}
