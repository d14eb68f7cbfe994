/*
 * Robolectric checks of the consent screen. They check the texts it shows, that 同意 starts the
 * Unity player activity and finishes the screen, and that 拒绝 finishes it without starting
 * anything. The helpers walk a fixed view tree by child index, so a change in layout order breaks
 * them.
 */
package com.bytedance.sdk.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopActivityTest {

	private PopActivity activity = Robolectric.buildActivity(PopActivity.class).setup().get();

	// The white panel: title, agreement text, then the row of 拒绝 and 同意
	private LinearLayout alert() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The panel is the first child of the first child of the content root; the cast assumes it
		// is a LinearLayout.
		return (LinearLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private TextView button(int index) {
		// Child 2 of the panel is the button row, where index 0 is 拒绝 and index 1 is 同意.
		return (TextView) ((LinearLayout) alert().getChildAt(2)).getChildAt(index);
	}

	@Test
	public void showsTheAgreement() {
		assertEquals("用户隐私保护", ((TextView) alert().getChildAt(0)).getText().toString());
		String text = ((TextView) alert().getChildAt(1)).getText().toString();
		assertTrue(text, text.contains("感谢您对（猫屋物语）的信任"));
		assertTrue(text, text.contains("\t\t1. 我们仅在提供游戏与广告服务所必需的范围内收集设备信息。\n\t\t2. "));
		assertTrue(text, text.contains("点击“同意”即表示您已阅读并同意本协议；点击“拒绝”将退出应用。"));
		assertEquals("拒绝", button(0).getText().toString());
		assertEquals("同意", button(1).getText().toString());
	}

	@Test
	public void agreeStartsTheGame() {
		button(1).performClick();
		// Takes the next recorded start intent, which here can only be the one the click started.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rejectOnlyCloses() {
		button(0).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
