/*
 * Click handler that keeps the activity it was built with and finishes it on every click, starting
 * no other activity.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.view.View;

/**
 * 拒绝: the user declines the agreement, so the consent screen closes and nothing else starts.
 */
public class RejectClickListener implements View.OnClickListener {

	private Activity activity;

	public RejectClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
