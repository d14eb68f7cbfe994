/*
 * Sends one form-encoded POST per request call on a new thread, and reports the outcome to the
 * given callback on that thread, never on the caller's. Callers set the url and body on the shared
 * instance first and then call request. Both values are read when request is called, not when the
 * thread runs. A 2xx answer's body goes to onSuccess; any other status or an I/O failure goes to
 * onFailure.
 */
package com.bytedance.sdk.advert.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs the ad parameters to the ad server on a background thread, as Android forbids network on
 * the main thread, and hands the answer to the callback.
 */
public class AdRequestClient {

	private static AdRequestClient instance;

	private String url;
	private String postContent;

	public static synchronized AdRequestClient getInstance() {
		if (instance == null) {
			instance = new AdRequestClient();
		}
		return instance;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public void request(final RequestCallback callback) {
		// Taken now, so that a later request's settings don't change this one
		final String requestUrl = url;
		final String content = postContent;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(content.getBytes("UTF-8"));
					out.close();
					int code = conn.getResponseCode();
					// Only 2xx counts as success. For example, a 404 gives onFailure("HTTP 404
					// from " + url) and the body is never read.
					if (code < 200 || code > 299) {
						callback.onFailure("HTTP " + code + " from " + requestUrl);
						return;
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int n;
					// Reads to end of stream in 4096-byte chunks, keeping the whole body in memory
					// before decoding it as UTF-8.
					while ((n = in.read(buffer)) != -1) {
						body.write(buffer, 0, n);
					}
					in.close();
					callback.onSuccess(body.toString("UTF-8"));
				} catch (IOException e) {
					// Only IOException is caught here, such as a refused connection or a malformed
					// url; the failure text always ends with the url.
					callback.onFailure(e + " from " + requestUrl);
				}
			}
		}).start();
	}
}
