/*
 * Robolectric tests of AdvertHelper's ad requests against the local AdServer, which answers with
 * the request's path and body. Each callback's log message therefore shows exactly what was
 * posted. Because answers come on a worker thread, each test polls the log for the callback's tag.
 * One more case checks the pixel-to-dp conversion.
 */
package com.bytedance.sdk.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertHelperTest {

	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	// The request answers on its own thread: wait for its callback's log line
	private static ShadowLog.LogItem awaitLog(String tag) throws InterruptedException {
		// Polls up to 200 times at 25 ms, so a missing log fails the test after about five
		// seconds.
		for (int i = 0; i < 200; i++) {
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
			if (!logs.isEmpty()) {
				return logs.get(0);
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no log for " + tag);
	}

	@Test
	public void loadAdvertPostsTheTypeAndApp() throws Exception {
		// Port 0 lets the system choose a free port, which getAddress then reports for the url.
		HttpServer server = AdServer.start(0);
		try {
			AdvertHelper.loadAdvert(activity, "banner ad",
					"http://127.0.0.1:" + server.getAddress().getPort() + "/advert");
			ShadowLog.LogItem item = awaitLog("AdRequestCallback");
			assertEquals(Log.INFO, item.type);
			assertEquals("/advert advType=banner+ad&packageName=com.cathouse.mmxw&versionName=1.0", item.msg);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void loadBsAdvertPostsToTheBaseUrl() throws Exception {
		// Fixed port 8089, because loadBsAdvert takes no url, so the server must listen where the
		// base url setting points.
		HttpServer server = AdServer.start(8089);
		try {
			AdvertHelper.loadBsAdvert(activity);
			ShadowLog.LogItem item = awaitLog("BsAdRequestCallback");
			assertEquals("/li/ppo/bs packageName=com.cathouse.mmxw&versionName=1.0", item.msg);
			assertFalse(item.msg.contains("advType"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableServerLogsAnError() throws Exception {
		HttpServer server = AdServer.start(0);
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/advert";
		// The server is stopped before the request, so the port is closed, the connection fails,
		// and the error path logs.
		server.stop(0);
		AdvertHelper.loadAdvert(activity, "banner", url);
		ShadowLog.LogItem item = awaitLog("AdRequestCallback");
		assertEquals(Log.ERROR, item.type);
		assertTrue(item.msg, item.msg.contains(url));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void pxToDpRoundsAtTheDensity() {
		// hdpi has density 1.5, and 100 / 1.5 = 66.67; expecting 67 shows that the result is
		// rounded, not truncated.
		assertEquals(67, AdvertHelper.pxToDp(100, activity));
	}
}
