/*
 * Covers the share sheet from three sides. A web page's menu hands it a title, text and link, and
 * the channel extra decides which of the six buttons show. Each channel either starts its app,
 * reports the app missing, or answers with a toast when its result comes back. Packages are marked
 * installed through WebPageTest.install.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.f.a;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelmsg.h;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sharing a page: the sheet's channels, what each channel is handed, and each channel's answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Index i is the button for channel i in key_intent_share_channel, so "3,5" shows btnQqZone
	 * and btnMessage.
	 */
	private static final int[] BUTTONS = { R.id.btnMoments, R.id.btnWxChat, R.id.btnSina, R.id.btnQqZone, R.id.btnQq,
			R.id.btnMessage };

	@Before
	public void setUp() {
		AppTestSupport.startBackend();
		ActivityStack.getActivities().clear();
	}

	@Test
	public void webPageIsSharedToWeChatFriendsWithItsTitleTextLinkAndPicture() {
		String url = "http://wap.insurance.example/news.html";
		CMYWebActivity web = AppTestSupport.launch(CMYWebActivity.class, new Intent().putExtra("key_intent_url", url)
				.putExtra("key_intent_title", "车险新闻").putExtra("key_intent_content", "三十秒定制车险方案"));
		WebPageTest.install("com.tencent.mm");
		web.findViewById(R.id.rv_top_bar_text).performClick();
		PopupWindow menu = shadowOf(web.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.pengyouButton).performClick();
		Intent share = WebPageTest.next(web);
		assertEquals(CMYShareActivity.class.getName(), share.getComponent().getClassName());

		CMYShareActivity sheet = AppTestSupport.launch(CMYShareActivity.class, share);
		h[] sent = new h[1];
		// wxApi is replaced by a subclass of a that keeps each argument of a(h) in sent[0] and
		// then calls through, so the test can inspect what the btnWxChat click handed over.
		ReflectionHelpers.setField(sheet, "wxApi", new a(sheet, "") {
			@Override
			public boolean a(h request) {
				sent[0] = request;
				return super.a(request);
			}
		});
		sheet.findViewById(R.id.btnWxChat).performClick();
		assertEquals("com.tencent.mm", WebPageTest.next(sheet).getPackage());
		assertEquals("车险新闻", sent[0].c.title);
		assertEquals("三十秒定制车险方案", sent[0].c.description);
		assertEquals(url, ((WXWebpageObject) sent[0].c.mediaObject).webpageUrl);
		assertEquals(0, sent[0].d);
		assertTrue(sent[0].c.thumbData.length > 0);

		// Error code -2 gives the cancel toast but leaves the sheet open, unlike code 0 in
		// WebPageTest, which finishes it.
		AppTestSupport.launch(WXEntryActivity.class, new Intent().putExtra("wx_errcode", -2));
		assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(!sheet.isFinishing());
	}

	@Test
	public void channelListShowsOnlyTheNamedChannelsAndCancelCloses() {
		// "0,1,4,2" and a missing extra show the same four buttons, channels 0, 1, 2 and 4, while
		// "3,5" shows the other two.
		assertShown(sheet("0,1,4,2").get(), true, true, true, false, true, false);
		assertShown(sheet(null).get(), true, true, true, false, true, false);
		CMYShareActivity sheet = sheet("3,5").get();
		assertShown(sheet, false, false, false, true, false, true);
		sheet.findViewById(R.id.btnCancel).performClick();
		assertTrue(sheet.isFinishing());
	}

	@Test
	public void eachChannelSaysWhenItCannotShareOrWasCancelled() {
		// With no package installed, the Moments, Sina and QQ buttons each answer with a
		// missing-app toast.
		CMYShareActivity sheet = sheet("0,1,2,3,4,5").get();
		sheet.findViewById(R.id.btnMoments).performClick();
		assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
		sheet.findViewById(R.id.btnSina).performClick();
		assertEquals("您还没有安装微博", ShadowToast.getTextOfLatestToast());
		sheet.findViewById(R.id.btnQq).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("QQ is not installed"));

		// Once com.tencent.mobileqq is installed, btnQqZone starts an intent carrying the title,
		// link and image list, and a cancelled result from it gives the cancel toast.
		WebPageTest.install("com.tencent.mobileqq");
		sheet.findViewById(R.id.btnQqZone).performClick();
		Intent qq = WebPageTest.next(sheet);
		assertEquals("分享标题", qq.getStringExtra("title"));
		assertEquals("http://share.example/page", qq.getStringExtra("targetUrl"));
		assertNotNull(qq.getStringArrayListExtra("imageUrl"));
		shadowOf(sheet).receiveResult(qq, Activity.RESULT_CANCELED, null);
		assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

		WebPageTest.install("com.sina.weibo");
		// This answer arrives as a new intent rather than an activity result, so a separate sheet
		// is built through a controller that can deliver newIntent. Error code 2 gives the failure
		// toast.
		ActivityController<CMYShareActivity> weibo = sheet("2");
		weibo.get().findViewById(R.id.btnSina).performClick();
		assertTrue(WebPageTest.next(weibo.get()).getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/page"));
		weibo.newIntent(new Intent().putExtra("weibo_errcode", 2));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

		// The message button puts the content text in sms_body and finishes the sheet.
		sheet.findViewById(R.id.btnMessage).performClick();
		assertEquals("分享内容", WebPageTest.next(sheet).getStringExtra("sms_body"));
		assertTrue(sheet.isFinishing());
	}

	/**
	 * Builds and resumes a sheet with a fixed title, content and link. A null channels argument
	 * leaves the extra out, so the default set is tested.
	 */
	private static ActivityController<CMYShareActivity> sheet(String channels) {
		Intent intent = new Intent().putExtra("key_intent_title", "分享标题").putExtra("key_intent_content", "分享内容")
				.putExtra("key_intent_url", "http://share.example/page");
		if (channels != null) {
			intent.putExtra("key_intent_share_channel", channels);
		}
		return Robolectric.buildActivity(CMYShareActivity.class, intent).setup();
	}

	/**
	 * Compares each button's visibility with shown[i] in BUTTONS order, naming the channel on
	 * failure.
	 */
	private static void assertShown(CMYShareActivity sheet, boolean... shown) {
		for (int i = 0; i < BUTTONS.length; i++) {
			assertEquals("channel " + i, shown[i], sheet.findViewById(BUTTONS[i]).getVisibility() == View.VISIBLE);
		}
	}
}
