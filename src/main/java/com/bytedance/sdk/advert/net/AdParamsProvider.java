/*
 * Builds the form-encoded POST bodies for the ad requests from the app's own package data.
 * getBsParams gives the package and version pair, and getAdvertParams puts the encoded ad type in
 * front of it. One shared instance is made on first use and kept in a static field.
 */
package com.bytedance.sdk.advert.net;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The POST bodies of the ad requests, form-encoded.
 */
public class AdParamsProvider {

	private static AdParamsProvider instance;

	private Context context;

	private AdParamsProvider(Context context) {
		// Keeps the application context rather than the caller's, so the static instance does not
		// hold on to an activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized AdParamsProvider getInstance(Context context) {
		if (instance == null) {
			instance = new AdParamsProvider(context);
		}
		return instance;
	}

	public String getAdvertParams(String advType) {
		// For "banner ad" on a 1.0 build of com.cathouse.mmxw, this gives
		// advType=banner+ad&packageName=com.cathouse.mmxw&versionName=1.0, as the tests expect.
		return "advType=" + encode(advType) + "&" + getBsParams();
	}

	// The app's packageName and versionName
	public String getBsParams() {
		String packageName = context.getPackageName();
		// If the package lookup fails, the version stays empty and the body is still built.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "packageName=" + encode(packageName) + "&versionName=" + encode(versionName);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
