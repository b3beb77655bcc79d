package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.plugin.CMYWebAppInterface;
import com.evravex.insurance.wxapi.WXEntryActivity;
import com.handmark.pullrefresh.PullToRefreshWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The in-app web page: links from outside, refresh, title, the page's own links and script. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	@Before
	public void setUp() {
		AppTestSupport.startBackend();
		ActivityStack.getActivities().clear();
	}

	@Test
	public void linkFromOutsideOpensThePageWhichRefreshesAndShowsItsTitle() throws Exception {
		CMYWebActivity web = AppTestSupport.launch(CMYWebActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("evravex://wap.insurance.example/help.html?is_fresh=1")));
		WebView view = webView(web);
		String url = "http://wap.insurance.example/help.html?is_fresh=1";
		assertEquals(url, shadowOf(view).getLastLoadedUrl());

		// Dragging the pull-to-refresh wrapper down triggers exactly one reload of the web view.
		pullDown(web.findViewById(R.id.webView));
		assertEquals(1, shadowOf(view).getReloadInvocations());

		// After the finish callback, the client loads javascript:isApp('1') and puts the page
		// title in the action bar.
		String title = loaded(web, url);
		assertEquals("javascript:isApp('1')", shadowOf(view).getLastLoadedUrl());
		assertTrue(AppTestSupport.texts(web.findViewById(R.id.actionbar)).contains(title));
	}

	@Test
	public void anEmptyAddressEndsThePageAfterItsToast() {
		// An empty address ends in the toast 支付失败 and closes the screen.
		CMYWebActivity web = AppTestSupport.launch(CMYWebActivity.class, new Intent().putExtra("key_intent_url", ""));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(web.isFinishing());
	}

	@Test
	public void aLinkFromOutsideToAnotherDomainIsRefusedAfterItsToast() {
		// A host outside the app's domain is refused the same way, and the web view's last loaded
		// URL stays empty.
		CMYWebActivity web = AppTestSupport.launch(CMYWebActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("evravex://news.other.site/help.html")));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(web.isFinishing());
		assertEquals("", shadowOf(webView(web)).getLastLoadedUrl());
	}

	@Test
	public void pageScriptOpensAScreenAndReadsThePhoneOnlyOnTheOpenedHost() {
		// Script calls check the host of the page last started. On the opened host, go2T starts
		// the named class and getPhone gives the stored phone. After another host starts, go2T
		// starts nothing and getPhone answers undefined.
		CMYApplication.getInstance().getPreferences().putString("user_phone", "13900000001");
		CMYWebActivity web = open("http://wap.insurance.example/index.html");
		CMYWebAppInterface script = (CMYWebAppInterface) shadowOf(webView(web)).getJavascriptInterface("lotusRoot");
		script.go2T(CMYOrderActivity.class.getName());
		assertEquals(CMYOrderActivity.class.getName(), next(web).getComponent().getClassName());
		assertEquals("13900000001", script.getPhone());

		shadowOf(webView(web)).getWebViewClient().onPageStarted(webView(web), "http://news.other.site/a.html", null);
		script.go2T(CMYOrderActivity.class.getName());
		assertNull(next(web));
		assertEquals("undefined", script.getPhone());
	}

	@Test
	public void pageLinksOpenTheAppsScreens() {
		CMYWebActivity web = open("http://wap.insurance.example/index.html");
		WebView view = webView(web);
		WebViewClient client = shadowOf(view).getWebViewClient();

		assertTrue(client.shouldOverrideUrlLoading(view, "cx://order"));
		assertEquals(CMYOrderActivity.class.getName(), next(web).getComponent().getClassName());
		// The part after product-detail: becomes the goods id, so :88 gives key_intent_goods_id
		// "88".
		client.shouldOverrideUrlLoading(view, "cx://product-detail:88");
		Intent product = next(web);
		assertEquals(CMYProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("88", product.getStringExtra("key_intent_goods_id"));
		client.shouldOverrideUrlLoading(view, "cx://login");
		assertEquals(CMYLoginActivity.class.getName(), next(web).getComponent().getClassName());
		// A tel: link opens the dialer with the number as data; ACTION_DIAL does not place the
		// call.
		client.shouldOverrideUrlLoading(view, "tel:4008001234");
		Intent dial = next(web);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008001234", dial.getDataString());

		// A plain page on the same host starts no screen and is loaded in the web view itself.
		client.shouldOverrideUrlLoading(view, "http://wap.insurance.example/next.html");
		assertEquals(null, next(web));
		assertEquals("http://wap.insurance.example/next.html", shadowOf(view).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(view, "cx://close-page");
		assertTrue(web.isFinishing());
	}

	@Test
	public void productListLinkShowsTheOpenMainScreensMallTab() throws Exception {
		// The main screen is opened first, so the product-list link can land on that same
		// instance, whose mall footer item must end up selected.
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		CMYWebActivity web = open("http://wap.insurance.example/index.html");
		shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), "cx://product-list");
		assertSame(main, AppTestSupport.startAsHost(next(web)));
		assertTrue(main.findViewById(R.id.ll_main_footBar_item_mall).isSelected());
	}

	@Test
	public void pageScriptAsksForLoginAndOpensAnInsuranceDetail() {
		CMYWebActivity web = open("http://wap.insurance.example/insurance.html");
		CMYWebAppInterface script = (CMYWebAppInterface) shadowOf(webView(web)).getJavascriptInterface("lotusRoot");
		assertEquals("1", script.isApp());

		// Without a sign-in, getToken answers undefined and starts the login screen.
		assertEquals("undefined", script.getToken());
		assertEquals(CMYLoginActivity.class.getName(), next(web).getComponent().getClassName());

		// insruanceDetail stores the company id in the cache, opens the main screen with
		// intent_url_to, and closes the web page.
		script.insruanceDetail("12");
		assertEquals("12", CMYApplication.getInstance().getCache().get("key_insurance_companyid"));
		Intent main = next(web);
		assertEquals(CMYMainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("intent_url_main", main.getStringExtra("intent_url_to"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void campaignSharedToWeChatEarnsTheGuessGift() throws Exception {
		String token = AppTestSupport.signIn("13900000008");
		CMYWebActivity web = open("http://promo.example/guess.html");
		install("com.tencent.mm");
		CMYWebAppInterface script = (CMYWebAppInterface) shadowOf(webView(web)).getJavascriptInterface("lotusRoot");
		// The campaign JSON carries ActivityID 2, and the sheet it opens offers channels 0 to 4
		// with the content as text. A WXEntryActivity result with code 0 closes the sheet. The
		// gift is then awaited as a toast and confirmed by a gift-list count of 1 on the backend.
		script.shareFunc("{\"title\":\"猜明星\",\"content\":\"猜中有礼\",\"url\":\"http://promo.example/guess.html\","
				+ "\"imgurl\":\"\",\"ActivityID\":\"2\"}");
		Intent share = next(web);
		assertEquals("0,1,2,3,4", share.getStringExtra("key_intent_share_channel"));
		assertEquals("猜中有礼", share.getStringExtra("key_intent_content"));
		CMYShareActivity sheet = AppTestSupport.launch(CMYShareActivity.class, share);
		sheet.findViewById(R.id.btnWxChat).performClick();
		assertEquals("com.tencent.mm", next(sheet).getPackage());

		AppTestSupport.launch(WXEntryActivity.class, new Intent().putExtra("wx_errcode", 0));
		assertTrue(sheet.isFinishing());
		AppTestSupport.waitFor(() -> "礼品已发放到我的礼品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, AppTestSupport.post("safe-gift/get-my-safe-gift-list", "Token=" + token)
				.getJSONObject("data").getInt("count"));
	}

	static CMYWebActivity open(String url) {
		return AppTestSupport.launch(CMYWebActivity.class, new Intent().putExtra("key_intent_url", url));
	}

	static WebView webView(CMYWebActivity web) {
		return ((PullToRefreshWebView) web.findViewById(R.id.webView)).g();
	}

	/**
	 * There are two overloads so that this test and ShareTest read either screen's next started
	 * intent the same way; a null result means nothing was started.
	 */
	static Intent next(CMYWebActivity web) {
		return AppTestSupport.nextStarted(web);
	}

	static Intent next(CMYShareActivity sheet) {
		return AppTestSupport.nextStarted(sheet);
	}

	static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = 10355;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The web view's part once the page came from the stand-in: the client hears it started and finished, under its title. */
	static String loaded(CMYWebActivity web, String url) throws Exception {
		// The page is fetched from its URL and its title is cut out with a regex whose dot stops
		// at line ends, so the title must sit on one line. No match fails the test.
		InputStream in = new URL(url).openStream();
		Matcher title = Pattern.compile("<title>(.*)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		assertTrue(title.find());
		final String text = title.group(1);
		// A throwaway WebView answers getTitle with that text, so a client that reads the title
		// from the view it is handed gets the page's title.
		WebView page = new WebView(web) {
			@Override
			public String getTitle() {
				return text;
			}
		};
		WebViewClient client = shadowOf(webView(web)).getWebViewClient();
		client.onPageStarted(page, url, null);
		client.onPageFinished(page, url);
		return text;
	}

	/**
	 * Simulates a drag: down at y 20, ten moves from 60 to 420 in steps of 40, and up at 420, for
	 * 400 pixels in all. Each event's time is offset by its y in ms, so the times keep increasing.
	 */
	static void pullDown(View view) {
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 60; y <= 420; y += 40) {
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_UP, 100, 420, 0));
	}
}
