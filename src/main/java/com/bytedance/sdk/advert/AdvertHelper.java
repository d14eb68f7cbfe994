/*
 * Static helpers that start the Unity player activity, convert pixels to dp, and send ad requests.
 * Both ad loaders follow the same path: get a POST body from the AdParamsProvider singleton, set
 * the URL and body on the AdRequestClient singleton, then call request with a callback.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.advert.net.AdParamsProvider;
import com.bytedance.sdk.advert.net.AdRequestClient;
import com.unity3d.player.UnityPlayerNativeActivity;

public class AdvertHelper {

	// 游戏启动入口
	public static void openUnityPlayer(Activity activity) {
		Intent it = new Intent(activity, UnityPlayerNativeActivity.class);
		activity.startActivity(it);
		// Finishing the launcher means Back from the player does not return to it.
		activity.finish();
	}
	
	public static void loadAdvert(final Activity activity,String advType,String AURL){
		AdParamsProvider provider = AdParamsProvider.getInstance(activity);
		final String postContent = provider.getAdvertParams(advType);
		AdRequestClient requestClient = AdRequestClient.getInstance();
		requestClient.setUrl(AURL);
		requestClient.setPostContent(postContent);
		requestClient.request(new AdRequestCallback());
	}
	
	public static int pxToDp(float pxValue, Activity activity) {
		final float scale = activity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest dp, e.g. 91 px at density 3.0 gives
		// 30.33 + 0.5 = 30.
		return (int) (pxValue / scale + 0.5f);
	}
	public static void loadBsAdvert(Activity activity){
		AdParamsProvider provider = AdParamsProvider.getInstance(activity);
		final String postContent = provider.getBsParams();
		AdRequestClient requestClient = AdRequestClient.getInstance();
		// The endpoint is the base URL from AdvertActivity plus a fixed path.
		requestClient.setUrl(AdvertActivity.getBaseUrl(activity) + "/li/ppo/bs");
		requestClient.setPostContent(postContent);
		requestClient.request(new BsAdRequestCallback());
	}
}
