/*
 * Walks the settings screen reached from Mine: the cache size text and its clearing, the update
 * check, the about screen, feedback and logging out. Tests make the cache size they expect by
 * writing zero-filled files of a known length into the external cache directory. settings() is
 * also used by PushSettingsTest to reach the push settings the same way a user does. Tests that
 * need an account sign in first, so the logout row is visible and Mine shows the number.
 */
package com.evravex.insurance.account;

import android.content.Intent;
import android.view.View;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.setting.CMYAboutUsActivity;
import com.evravex.insurance.activity.setting.CMYFeedBackActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.CMYApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.follow;
import static com.evravex.insurance.account.AccountFlow.text;
import static com.evravex.insurance.account.AccountFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 5: the settings screen reached from Mine: cache, update check, about, feedback, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountFlow {

	/**
	 * Taps the settings entry on Mine and follows the started intent to a launched settings
	 * screen.
	 */
	static CMYSettingActivity settings(CMYMainActivity main) {
		click(main, R.id.setting);
		return follow(main, CMYSettingActivity.class);
	}

	/**
	 * Writes exactly the given number of zero bytes; the name carries the size, so files of
	 * different sizes do not overwrite each other.
	 */
	private static void cacheFile(int bytes) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(CMYApplication.getInstance().getExternalCacheDir(), "c" + bytes));
		out.write(new byte[bytes]);
		out.close();
	}

	@Test
	public void clearsTheCacheAndChecksTheVersion() throws Exception {
		AppTestSupport.signIn("13800000041");
		cacheFile(2048);
		CMYSettingActivity settings = settings(AccountFlow.mineTab());
		// 2048 bytes is shown as 2.00KB, that is 2048 / 1024 with two decimals.
		assertEquals("2.00KB", text(settings, R.id.setting_cache_text));
		// the clean row is hidden by the screen itself; its click is what the row does
		settings.findViewById(R.id.setting_cache_layout).performClick();
		AccountFlow.confirmDialog();
		// Once cleared, the text reads 0Kb rather than a 0.00KB value.
		assertEquals("0Kb", text(settings, R.id.setting_cache_text));
		// The clean step must have emptied the directory itself, not only the text.
		assertEquals(0, CMYApplication.getInstance().getExternalCacheDir().list().length);

		click(settings, R.id.setting_update);
		// The update check answers through a toast that is waited for.
		AppTestSupport.waitFor(() -> "当前已是最新版本".equals(toast()));
		click(settings, R.id.setting_about_us);
		CMYAboutUsActivity about = follow(settings, CMYAboutUsActivity.class);
		// The about screen shows the app version and then waits for its own update status.
		assertEquals("1.0", text(about, R.id.version));
		AppTestSupport.waitFor(() -> text(about, R.id.status).equals("已是最新版本"));
	}

	@Test
	public void showsTheCacheSizeInItsUnit() throws Exception {
		cacheFile(512);
		CMYSettingActivity settings = AppTestSupport.launch(CMYSettingActivity.class, new Intent());
		// Under 1024 bytes the size keeps its byte count with one decimal: 512 gives 512.0Byte.
		assertEquals("512.0Byte", text(settings, R.id.setting_cache_text));
		// This file adds to the 512-byte one, so the total is exactly 5 * 1024 * 1024 bytes, shown
		// as 5.00MB.
		cacheFile(5 * 1024 * 1024 - 512);
		settings = AppTestSupport.launch(CMYSettingActivity.class, new Intent());
		assertEquals("5.00MB", text(settings, R.id.setting_cache_text));
		// Without a signed-in account the logout row is hidden.
		assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
	}

	@Test
	public void sendsFeedbackButNotAnEmptyOne() throws Exception {
		AppTestSupport.signIn("13800000042");
		CMYSettingActivity settings = settings(AccountFlow.mineTab());
		click(settings, R.id.setting_feedback);
		CMYFeedBackActivity feedback = follow(settings, CMYFeedBackActivity.class);
		// The top bar's text button sends; with an empty box it is refused with a toast and the
		// screen stays open.
		click(feedback, R.id.rv_top_bar_text);
		assertEquals("请输入反馈内容", toast());
		assertFalse(feedback.isFinishing());
		AccountFlow.type(feedback, R.id.feedback_content, "报价页希望能保存上次的车型");
		click(feedback, R.id.rv_top_bar_text);
		// A sent feedback closes the screen, then a success toast is expected.
		AppTestSupport.waitFor(feedback::isFinishing);
		assertEquals("提交成功", toast());
	}

	@Test
	public void logsOutAndMineShowsSignedOut() throws Exception {
		AppTestSupport.signIn("13800000043");
		CMYMainActivity main = AccountFlow.mineTab();
		// Mine must first show the signed-in number, so the empty text at the end is a change
		// caused by logging out.
		AppTestSupport.waitFor(() -> text(main, R.id.member_name_tv).equals("13800000043"));
		CMYSettingActivity settings = settings(main);
		click(settings, R.id.logout);
		// Logging out needs the dialog's confirmation before the screen closes.
		AccountFlow.confirmDialog();
		AppTestSupport.waitFor(settings::isFinishing);
		// Logging out leads to the login screen.
		follow(settings, CMYLoginActivity.class);
		assertFalse(CMYApplication.getInstance().getStorage().isLoggedIn());
		// Mine clears the member name once signed out.
		AppTestSupport.waitFor(() -> text(main, R.id.member_name_tv).isEmpty());
	}
}
