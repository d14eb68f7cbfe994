/*
 * Logs the outcome of an ad request, the response at info level and the error at error level,
 * under the runtime class's simple name, so each subclass logs under its own tag.
 */
package com.bytedance.sdk.advert;

import android.util.Log;

import com.bytedance.sdk.advert.net.RequestCallback;

/**
 * Logs the ad server's answer, and a failure as an error, under the class's own name.
 */
public class AdRequestCallback implements RequestCallback {

	@Override
	public void onSuccess(String response) {
		Log.i(getClass().getSimpleName(), response);
	}

	@Override
	public void onFailure(String error) {
		Log.e(getClass().getSimpleName(), error);
	}
}
