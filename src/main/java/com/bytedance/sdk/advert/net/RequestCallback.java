package com.bytedance.sdk.advert.net;

/**
 * What AdRequestClient calls, on its background thread, when a request ends.
 */
public interface RequestCallback {

	// The body of an HTTP 2xx answer
	void onSuccess(String response);

	// Another status, or an IOException such as a refused connection
	void onFailure(String error);
}
