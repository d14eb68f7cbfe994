/*
 * Robolectric tests of IwawaUtils' installed-package checks, launcher, running-task check,
 * outgoing intents and language code. Packages are registered in Robolectric's package manager and
 * tasks in its ActivityManager through shadows. Each test sets up only the state it needs, and
 * results are read back from the started intents, the latest toast or the return values.
 */
package com.ralnoro.iwawautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IwawaUtilsTest {

	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Registers a PackageInfo that has only a package name, which is all a lookup by name needs.
	 */
	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/**
	 * Builds a task entry whose top and base activity components belong to the two given package
	 * names.
	 */
	private ActivityManager.RunningTaskInfo task(String top, String base) {
		ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
		info.topActivity = new ComponentName(top, top + ".Main");
		info.baseActivity = new ComponentName(base, base + ".Main");
		return info;
	}

	@Test
	public void installChecksMatchEachPackageIgnoringCase() {
		// An all-caps Tuopi package still matches, so case is ignored; it must not satisfy the
		// Iwawa or Simba checks.
		install("COM.RALNORO.IWAWA.IWAWAHOME_TUOPI");
		assertTrue(IwawaUtils.isInstallationTuopi(activity));
		assertFalse(IwawaUtils.isInstallationIwawa(activity));
		assertFalse(IwawaUtils.isInstallationSimba(activity));
		// Iwawa and Simba each turn true only once their own package is present.
		install("com.ralnoro.iwawa.iwawahome");
		install("com.ralnoro.iwawahome");
		assertTrue(IwawaUtils.isInstallationIwawa(activity));
		assertTrue(IwawaUtils.isInstallationSimba(activity));
	}

	@Test
	public void starttheIwawaOpensItsWelcomeOrSaysItIsMissing() {
		// With nothing installed, the helper shows a toast and starts no activity.
		IwawaUtils.starttheIwawa(activity);
		assertEquals("还没安装iwawa", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		install("com.ralnoro.iwawa.iwawahome");
		IwawaUtils.starttheIwawa(activity);
		// The launched class lies under com.ralnoro.iwawahome2, not under the package name the
		// intent targets.
		assertEquals(new ComponentName("com.ralnoro.iwawa.iwawahome",
				"com.ralnoro.iwawahome2.ui.WelcomeActivity"),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void isIwawaRunLooksAtTopAndBaseActivities() {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Each setTasks call replaces the list; a match in either the base or the top activity is
		// enough.
		shadowOf(am).setTasks(Arrays.asList(task("org.other", "org.other")));
		assertFalse(IwawaUtils.isIwawaRun(activity));
		shadowOf(am).setTasks(Arrays.asList(task("org.other", "com.ralnoro.iwawa.iwawahome")));
		assertTrue(IwawaUtils.isIwawaRun(activity));
		shadowOf(am).setTasks(Arrays.asList(task("com.ralnoro.iwawa.iwawahome", "org.other")));
		assertTrue(IwawaUtils.isIwawaRun(activity));
	}

	@Test
	public void intentsForMarketMailAndLinks() {
		// Each helper starts one activity, and getNextStartedActivity takes it, so each check sees
		// that helper's own intent.
		IwawaUtils.choosedMarket(activity);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.ralnoro.iwawa.iwawahome", market.getDataString());
		// The address becomes a mailto data url on a SENDTO intent, and the subject and body
		// travel as extras.
		IwawaUtils.sendEmail(activity, "help@example.com", "主题", "正文");
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:help@example.com", mail.getDataString());
		assertEquals("主题", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("正文", mail.getStringExtra(Intent.EXTRA_TEXT));
		IwawaUtils.openHyperlink(activity, "https://example.com/page");
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://example.com/page", link.getDataString());
	}

	/**
	 * The zh-rCN qualifier sets the locale, and the expected value keeps only the language part.
	 */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void getLanguageGivesTheLanguageCode() {
		assertEquals("zh", IwawaUtils.getLanguage());
	}
}
