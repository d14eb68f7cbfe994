/*
 * Reads the ad server's base address from the app's string resources; the activity itself adds no
 * behaviour.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.content.Context;

import com.cathouse.mmxw.R;

public class AdvertActivity extends Activity {

	// The ad server's address, from the advert_base_url setting
	public static String getBaseUrl(Context context) {
		return context.getString(R.string.advert_base_url);
	}
}
