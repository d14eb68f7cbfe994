/*
 * Static helpers for a companion app identified by three fixed package names. The install checks
 * scan the installed-package list, and starttheIwawa launches a fixed activity only when that
 * check passes. The other helpers open the app's store page, an email composer or a link, check
 * running tasks, and read the device language.
 */
package com.ralnoro.iwawautils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

public class IwawaUtils {

	private static String packageNameIwawa = "com.ralnoro.iwawa.iwawahome";
	private static String packageNameTuopi = "com.ralnoro.iwawa.iwawahome_tuopi";
	private static String packageNameSimba = "com.ralnoro.iwawahome";

	/**
	 * 得到系统所有已经安装的程序，看是否存在这个程序
	 */
	public static boolean isInstallationIwawa(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		// Each call fetches the full package list again and compares names case-insensitively,
		// returning on the first match.
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equalsIgnoreCase(packageNameIwawa)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isInstallationSimba(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equalsIgnoreCase(packageNameSimba)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isInstallationTuopi(Context context){
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equalsIgnoreCase(packageNameTuopi)) {
				return true;
			}
		}
		return false;
	}

	// 将iwawa选择谷歌市场
	public static void choosedMarket(Context context) {
		// The market scheme opens the store listing, and startActivity throws
		// ActivityNotFoundException if no app handles it.
		Uri uri = Uri.parse("market://details?id=" + packageNameIwawa);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(it);
	}

	// 启动iwawa
	public static void starttheIwawa(Context context) {
		if (isInstallationIwawa(context)) {	
			// The context must be an Activity or the cast throws. The request code
			// Activity.RESULT_OK is −1, and a negative code returns no result, so this acts like a
			// plain start.
			Intent i = new Intent();
			ComponentName cn = new ComponentName(packageNameIwawa,
			    "com.ralnoro.iwawahome2.ui.WelcomeActivity"
			);
			i.setComponent(cn);
			((Activity)context).startActivityForResult(i, Activity.RESULT_OK);
		} else {
			Toast.makeText(context, "还没安装iwawa", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 判断iwawa是否在运行中
	 */
	public static boolean isIwawaRun(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 100 tasks are checked, matching either the top or the base activity. On newer
		// Android versions getRunningTasks returns only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo runningTaskInfo : tasksInfo) {
			if (runningTaskInfo.topActivity.getPackageName().equals(packageNameIwawa)||runningTaskInfo.baseActivity.getPackageName().equals(packageNameIwawa)) {
				return true;
			}
		}
		return false;
	}
	
	public static void sendEmail(Context con, String Email_addr, String Email_title, String Email_body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// The mailto data restricts ACTION_SENDTO to email apps.
		intent.setData(Uri.parse("mailto:" + Email_addr));
		intent.putExtra(Intent.EXTRA_SUBJECT, Email_title);
		intent.putExtra(Intent.EXTRA_TEXT, Email_body);
		con.startActivity(intent);
	}

	public static void openHyperlink(Context con, String Url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(Url));
		con.startActivity(intent);
	}

	// For getting current language...
	public static String getLanguage() {
		// This returns only the language code of the default locale, such as "zh", without the
		// region.
		return Locale.getDefault().getLanguage();
	}

}
