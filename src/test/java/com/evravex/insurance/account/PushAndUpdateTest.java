package com.evravex.insurance.account;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.msg.CMYMessageActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.pop.SelectUpdateAppActivity;
import com.evravex.insurance.service.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: push messages arriving, and the update found at launch, downloaded and offered. */
@RunWith(RobolectricTestRunner.class)
public class PushAndUpdateTest extends AccountFlow {

	@After
	public void clearVersionSettings() {
		// The properties belong to the JVM, so without this they would carry over into later
		// tests.
		System.clearProperty("backend.version.versionCode");
		System.clearProperty("backend.refusedVersions");
	}

	/**
	 * The push's custom_content is JSON, and its type picks the screen that the click opens.
	 */
	private static Intent clicked(String customContent) {
		Application app = CMYApplication.getInstance();
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICK).setPackage(app.getPackageName())
				.putExtra("title", "车保险").putExtra("description", "新消息").putExtra("custom_content", customContent));
		// Idling the looper lets the receiver handle the broadcast before the started screen is
		// read.
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		return Shadows.shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void bindsAndOpensTheScreenAPushNames() {
		AppTestSupport.launch(CMYMainActivity.class, new Intent());
		// Launching the main screen binds to push, and the bind's end sets this flag.
		AppTestSupport.waitFor(() -> CMYApplication.getInstance().getConfig().getBoolean("baidu_binded", false));
		assertTrue(CMYApplication.getInstance().getConfig().getString("push_user_id", "").length() > 0);
		// Screens started during launch are cleared, so each call to clicked reads only its own
		// start.
		Shadows.shadowOf(CMYApplication.getInstance()).clearNextStartedActivities();

		// Type 3 opens the web screen, with the push's value as its address.
		Intent web = clicked("{\"type\":3,\"value\":\"http://wap.insurance.example/#/news\"}");
		assertEquals(CMYWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://wap.insurance.example/#/news", web.getStringExtra("key_intent_url"));
		// Type 1 opens the main screen and type 2 opens the message centre.
		assertEquals(CMYMainActivity.class.getName(), clicked("{\"type\":1,\"value\":\"\"}").getComponent().getClassName());
		assertEquals(CMYMessageActivity.class.getName(), clicked("{\"type\":2,\"value\":\"\"}").getComponent().getClassName());
	}

	/** An installed build older than the one the stand-in publishes. */
	private static void installOlderBuild() {
		Application app = CMYApplication.getInstance();
		Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
	}

	@Test
	public void offersTheUpdateAtLaunchAndDownloadsIt() throws Exception {
		System.setProperty("backend.version.versionCode", "2");
		AppTestSupport.launch(CMYMainActivity.class, new Intent());
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
		assertEquals("有新版本可以更新", message.getText().toString());
		AccountFlow.confirmDialog();

		// Confirming the dialog starts UpdateService with the download address, but Robolectric
		// does not run the service by itself.
		Intent start = Shadows.shadowOf(CMYApplication.getInstance()).getNextStartedService();
		assertEquals("http://downloads.example/app.apk", start.getStringExtra("key_intent_url"));
		// The service is built and started by hand with start id 1, which begins the download.
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		// the download's end stores the version, then the file's path
		AppTestSupport.waitFor(() -> !CMYApplication.getInstance().getPreferences().getString("app_apk_url", "").isEmpty());
		// The published version code is kept together with the file's path.
		assertEquals(2, CMYApplication.getInstance().getPreferences().getInt("app_versioncode", 0));
		File apk = new File(CMYApplication.getInstance().getPreferences().getString("app_apk_url", ""));
		assertEquals("placeholder apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void aRefusedBuildIsSentToTheOfficialDownload() {
		// With version 1 on the refused list, the launch check warns instead of offering an
		// update.
		System.setProperty("backend.refusedVersions", "1");
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
		assertEquals("当前版本非官方版本，存在风险，请前往官网下载", message.getText().toString());
		AccountFlow.confirmDialog();
		// Confirming opens the https download address in a browser intent, instead of starting the
		// update service.
		assertEquals("https://downloads.example/app.apk", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void aForcedUpdateDownloadsInItsOwnScreen() {
		installOlderBuild();
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		// The update prompt is called directly with a fixed array; it opens
		// SelectUpdateAppActivity, which follow checks.
		CMYApplication.getInstance().getViewManager().showUpdate(main,
				new String[] { "1", "http://downloads.example/app.apk", "0", "1" });
		SelectUpdateAppActivity update = AccountFlow.follow(main, SelectUpdateAppActivity.class);
		View install = update.findViewById(R.id.common_update_app_installButton);
		// The install button appears only when the download has finished, so the test waits for
		// it.
		AppTestSupport.waitFor(() -> install.getVisibility() == View.VISIBLE);
		assertEquals("下载完成", AccountFlow.text(update, R.id.common_update_app_statusText));
		// A non-empty file at the stored path shows that the download was written.
		assertTrue(new File(CMYApplication.getInstance().getPreferences().getString("app_apk_url", "")).length() > 0);
	}
}
