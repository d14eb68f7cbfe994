/*
 * Click handler that keeps the activity it was built with and passes it to
 * AdvertHelper.openUnityPlayer on every click.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.view.View;

/**
 * 同意: the user accepts the agreement, so the game starts in place of the consent screen.
 */
public class AgreeClickListener implements View.OnClickListener {

	private Activity activity;

	public AgreeClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdvertHelper.openUnityPlayer(activity);
	}
}
