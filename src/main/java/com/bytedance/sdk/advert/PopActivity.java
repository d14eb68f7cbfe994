/*
 * Builds a full-screen privacy consent dialog entirely in code. A transparent root frame holds a
 * white vertical panel containing a title, a scrolling text body and a row of reject and agree
 * buttons. Clicks are passed to RejectClickListener and AgreeClickListener, each given this
 * activity. The body text comes from the asset costom.txt, or from agreement.txt if that fails; if
 * both fail, only the fixed introduction is shown.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cathouse.mmxw.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PopActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		FrameLayout layout = new FrameLayout(this);
		ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(fillParams);
		layout.setBackgroundColor(Color.TRANSPARENT);
		setContentView(layout);
		WindowManager wm = (WindowManager) this
				.getSystemService(WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		LinearLayout alert = new LinearLayout(this);
		FrameLayout.LayoutParams alertParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The 50 dp margins on every side inset the panel. The button widths later subtract the
		// 100 dp of left and right margin.
		alertParams.bottomMargin = dpToPx(50);
		alertParams.topMargin = dpToPx(50);
		alertParams.leftMargin = dpToPx(50);
		alertParams.rightMargin = dpToPx(50);
		alert.setLayoutParams(alertParams);
		alert.setOrientation(LinearLayout.VERTICAL);
		alert.setBackgroundColor(Color.WHITE);
		layout.addView(alert);

		TextView title = new TextView(this);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50));
		title.setLayoutParams(titleParams);
		title.setText("用户隐私保护");
		title.setGravity(Gravity.CENTER);
		title.setTextSize(15);
		title.setTextColor(Color.BLACK);
		alert.addView(title);

		// Each line read is followed by a newline and two tabs, so every paragraph is indented
		// like the first one, which gets its tabs in setText.
		StringBuilder result = new StringBuilder();
		InputStreamReader inputReader;
		try {
			inputReader = new InputStreamReader(getResources().getAssets()
					.open("costom.txt"));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				result.append(line);
				result.append("\n\t\t");
			}
			bufReader.close();
		} catch (Exception e) {
			// The fallback asset is read only when costom.txt throws. Lines already appended
			// before a failure stay in result, and agreement.txt is added after them.
			try {
				inputReader = new InputStreamReader(getResources().getAssets()
						.open("agreement.txt"));
				BufferedReader bufReader = new BufferedReader(inputReader);
				String line = "";

				while ((line = bufReader.readLine()) != null) {
					result.append(line);
					result.append("\n\t\t");
				}
				bufReader.close();
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
		EditText tv = new EditText(this);
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height - dpToPx(190));
		tv.setLayoutParams(tvParams);
		tv.setTextSize(15);
		// Without touch focus the EditText does not bring up a keyboard, so it acts as read-only
		// text.
		tv.setFocusableInTouchMode(false);
		tv.setTextColor(Color.parseColor("#cc000000"));
		tv.setPadding(dpToPx(15), 0, dpToPx(15), 0);
		tv.setBackgroundColor(Color.TRANSPARENT);
		tv.setText("\t\t感谢您对（" + getResources().getString(R.string.app_name)
				+ "）的信任，我们将按法律法规要求，采取严格的"
				+ "安全保护措施，保护您的个人隐私信息。在此，我们郑重的提醒您:\n"
				+ "\t\t" + result);
		alert.addView(tv);

		LinearLayout operation = new LinearLayout(this);
		operation.setOrientation(LinearLayout.HORIZONTAL);
		alert.addView(operation);

		TextView nobtn = new TextView(this);
		LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(
				(width - dpToPx(100)) / 2, dpToPx(40));
		nobtn.setLayoutParams(noParams);
		nobtn.setText("拒绝");
		nobtn.setTextColor(Color.parseColor("#cc000000"));
		nobtn.setGravity(Gravity.CENTER);
		nobtn.setTextSize(15);
		nobtn.setBackgroundColor(Color.parseColor("#44cccccc"));
		nobtn.setOnClickListener(new RejectClickListener(this));

		operation.addView(nobtn);

		TextView yesbtn = new TextView(this);
		LinearLayout.LayoutParams yesParams = new LinearLayout.LayoutParams(
				(width - dpToPx(100)) / 2, dpToPx(40));
		yesbtn.setLayoutParams(yesParams);
		yesbtn.setText("同意");
		yesbtn.setTextColor(Color.WHITE);
		yesbtn.setGravity(Gravity.CENTER);
		yesbtn.setTextSize(15);
		yesbtn.setBackgroundColor(Color.parseColor("#ffb200"));
		yesbtn.setOnClickListener(new AgreeClickListener(this));
		operation.addView(yesbtn);
	}

	private int dpToPx(float dpValue) {
		float scale = getResources().getDisplayMetrics().density;
		// The result is rounded to the nearest pixel, e.g. 50 dp at density 2.75 is 137.5 + 0.5 =
		// 138 px.
		return (int) (dpValue * scale + 0.5f);
	}
}
