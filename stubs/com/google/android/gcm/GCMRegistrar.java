/*
 * Stand-in for the push-message client library, which no registry serves and whose push service
 * can't be reached here. It has just the members Logo calls. The registration id and the
 * on-server flag live in the app's SharedPreferences; register() issues a new id there, as the
 * service's answer would, so getRegistrationId returns it from the next launch on.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";
	private static final String PROPERTY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/** Nothing to check without the push service. */
	public static void checkDevice(Context context) {
	}

	/** Nothing to check without the push service. */
	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		preferences(context).edit().putString(PROPERTY_REG_ID, UUID.randomUUID().toString())
				.putBoolean(PROPERTY_ON_SERVER, false).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
