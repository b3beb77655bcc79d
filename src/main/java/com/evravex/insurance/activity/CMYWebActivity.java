package com.evravex.insurance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.base.BaseActivity;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.plugin.CMYWebAppInterface;
import com.evravex.insurance.plugin.WebAppCallback;
import com.evravex.insurance.request.CMYGuessGiftReuqest;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.DateUtil;
import com.evravex.insurance.util.TextUtils2;
import com.handmark.pullrefresh.PullToRefreshWebView;
import com.markupartist.ActionBar;

import java.util.concurrent.FutureTask;

@SuppressLint("SetJavaScriptEnabled")
public class CMYWebActivity extends CMYActivity implements WebAppCallback {

	WebView webView;
	PullToRefreshWebView refreshView;
	Bitmap shareImage;

	protected RelativeLayout titleLayout;

	/**
	 * pageUrl is the address that was opened. onOpenedHost compares other addresses against its
	 * host.
	 */
	String pageUrl;
	String shownUrl;
	private String shareUrl, shareContent;
	private String pageTitle;
	/**
	 * goingBack is set when Back steps through the web history, and is cleared by
	 * onReturnToStartPage.
	 */
	boolean goingBack = false;
	/**
	 * chromeMode is true when the URL carries ischrome=1. It suppresses reportPageStay.
	 */
	boolean chromeMode = false;
	/**
	 * sourceFrom is "1" when the page came from "wx". With "2", the to-main button is shown and
	 * the action bar is hidden.
	 */
	private String sourceFrom = "0";
	/**
	 * This is the channel list passed to the share screen. shareFunc widens it to "0,1,2,3,4".
	 */
	private String shareChannels = "0,1,4,2";
	private boolean guessGiftEligible = false;

	private PopupWindow sharePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_webview);

		Intent i = getIntent();
		if (Intent.ACTION_VIEW.equals(i.getAction())) {
			try {
				pageUrl = i.getData().toString().replace("evravex://", "http://");
				// A link outside the app's own domain is refused like a broken one: the page would
				// get the script bridge.
				if (!onAppDomain(i.getData().getHost())) {
					throw new IllegalArgumentException(pageUrl);
				}
			} catch (Exception e) {
				// Left empty, as an empty address is, so the page that finishes loads nothing.
				pageUrl = "";
				ToastManager.getInstance().show(R.string.msg_pay_fail);
				finish();
			}
		} else {
			if (i.hasExtra("key_intent_url")) {
				if (i.hasExtra("key_from")) {
					sourceFrom = i.getStringExtra("key_from");
					// "wx" is normalised to "1", so that Back on the first page opens the main
					// activity.
					if (sourceFrom.equals("wx")) {
						sourceFrom = "1";
					}
				}

				pageUrl = getIntent().getExtras().getString("key_intent_url");
				if (StringUtils.isEmpty(pageUrl)) {
					ToastManager.getInstance().show(R.string.msg_pay_fail);
					// super.onCreate must still run before the early return, because Android
					// throws if an activity's onCreate skips it.
					super.onCreate(savedInstanceState);
					finish();
					return;
				}

				ActivityEventLogger.onEvent(activityContext, pageUrl);

				if (!pageUrl.startsWith("http://")
						&& !pageUrl.startsWith("https://")) {
					pageUrl = "http://" + pageUrl;
				}

				if (getIntent().hasExtra("key_intent_content")) {
					shareContent = getIntent().getExtras().getString(
							"key_intent_content");
				}
			} else {

				ToastManager.getInstance().show(R.string.msg_pay_fail);
				finish();
			}
		}

		super.onCreate(savedInstanceState);
		
		CMYApplication.getInstance().registerReceiver(this.networkReceiver,
				new IntentFilter("android.intent.action.account.changed"));
	}

	@Override
	public void initLayout() {
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

		// 获取分享标题
		if (getIntent().hasExtra("key_intent_title")) {
			pageTitle = getIntent().getExtras().getString("key_intent_title");
		} else {
			pageTitle = BaseActivity.getResourceString(activityContext, R.string.text_product_detail);
		}

		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_IV,
				R.drawable.ic_action_share);
		setActionBarWithAction(pageTitle, action, this);

		if (!StringUtils.isEmpty(pageUrl)) {
			// The URL is scanned by "&" segments, and the last segment that contains ischrome
			// decides chromeMode. For example, "…&ischrome=1" gives true.
			String[] urlWithParams = pageUrl.split("&");
			for (int i = 0; i < urlWithParams.length; i++) {
				if (urlWithParams[i].contains("ischrome")) {
					chromeMode = urlWithParams[i].split("=")[1].equals("1");
				}
			}

			// reportPageStay is skipped for addresses that contain "zhpay" and for chrome mode.
			if (!pageUrl.contains("zhpay") && !chromeMode) {
				reportPageStay();
			}
		}

		initScrollView();

		// initScrollView must run first, because it assigns refreshView.
		webView = refreshView.g();
		// The page's script reaches this activity through CMYWebAppInterface, which is built with
		// this activity as its WebAppCallback.
		webView.addJavascriptInterface(new CMYWebAppInterface(this),
				"lotusRoot");

		CmyWebViewClient wvc = new CmyWebViewClient(this);
		webView.setWebViewClient(wvc);

		if (sourceFrom.equals("2")) {
			findViewById(R.id.toMainButton).setVisibility(View.VISIBLE);
			findViewById(R.id.toMainButton).setOnClickListener(this);
			actionBar.setVisibility(View.GONE);
		}
		resetPage();
	}

	@Override
	protected void initScrollView() {
		refreshView = (PullToRefreshWebView) findViewById(R.id.webView);

		// This passes true only when "is_fresh" is followed by one character and then a value
		// other than 0. For example, "is_fresh=1" gives true, while "is_fresh=0" or an address
		// without is_fresh gives false.
		if (pageUrl.contains("is_fresh")
				&& !pageUrl.split("is_fresh")[1].substring(1, 2).equals("0")) {
			refreshView.a(true);
		} else {
			refreshView.a(false);
		}

		refreshView.setVerticalScrollBarEnabled(true);

		// 下拉刷新
		lastUpdateTime = DateUtil.getCurrentTime();
		refreshView.a(lastUpdateTime);
	}

	@Override
	public void resetPage() {
		if (webView != null) {
			// The cache is cleared before each load so that the page is fetched again.
			webView.clearCache(true); 
			webView.loadUrl(pageUrl);

			completeLoadMore(refreshView);
		}
	}

	@Override
	public void onDataChanged(JsonObject jsonObj) {
		super.onDataChanged(jsonObj);

		switch (requestCode) {
		// 231 is the guess-gift reply. The server's msg, or "" when it is absent, is shown.
		case 231:
			String msg = jsonObj.optString("msg", "");
			ToastManager.getInstance().show(msg);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.toMainButton:
			setResult(RESULT_OK);
			finish();
			break;
		// In the popup, weixinButton acts as refresh: it clears form data and history and then
		// reloads pageUrl.
		case R.id.weixinButton:
			// 刷新
			sharePopup.dismiss();

			webView.clearFormData(); // 清除自动完成填充的表单数据
			webView.clearHistory();
			resetPage();
			break;
		case R.id.pengyouButton:
			// 分享
			sharePopup.dismiss();
			share();
			break;

		default:
			break;
		}
	}

	private void share() {
		// run() executes ShareImageLoader on this thread. When it returns, isDone is true even if
		// the task threw, so the share screen opens either way.
		FutureTask<Boolean> future = new FutureTask<Boolean>(new ShareImageLoader(this), true);
		future.run();

		// 等待线程执行完成
		if (future.isDone()) {
			Intent intent = new Intent(this, CMYShareActivity.class);
			intent.putExtra("key_intent_title", pageTitle);
			// The address from shareFunc is preferred, and the current web address is used when
			// none was given.
			intent.putExtra("key_intent_url", TextUtils.isEmpty(shareUrl) ? webView.getUrl() : shareUrl);
			intent.putExtra("key_intent_content", shareContent);
			intent.putExtra("key_intent_share_channel", shareChannels);

			startActivity(intent);
		}
	}

	@Override
	public void trackPageStart() {
		// Back steps through the web history first. Only on the first page does it leave the
		// activity.
		if (webView.canGoBack()) {
			goingBack = true;
			webView.goBack();
		} else {
			if (sourceFrom.equals("1")) {
				openMainActivity();
			} else {
				setResult(RESULT_OK);
				super.trackPageStart();
			}
		}
	}

	@Override
	public void trackPageEnd() {
		super.trackPageEnd();

		try {
			// The popup is built once and then reused on later calls.
			if (sharePopup == null) {
				View popView = LayoutInflater.from(activityContext).inflate(
						R.layout.cmy_webshare_pop, null);
				sharePopup = new PopupWindow(popView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				View btnSave = popView.findViewById(R.id.weixinButton);
				btnSave.setOnClickListener(this);

				View btnDelete = popView.findViewById(R.id.pengyouButton);
				btnDelete.setOnClickListener(this);

				sharePopup.setBackgroundDrawable(getResources().getDrawable(R.color.popup_top));
				sharePopup.setFocusable(true);// 获取焦点
			}
			// The popup is offset by half the screen width plus 148 px from the action container.
			sharePopup.showAsDropDown(this.actionBar.getActionsContainer(),
					AppHelper.getScreenWidth(activityContext) / 2 + 148, 0);
		} catch (Exception e) {
		}
	}

	public void submitGuessGift() {
		// The request is sent only after shareFunc has seen ActivityID 1, 2 or 3.
		if (guessGiftEligible) {
			sendRequest("guess-star/add-guess-star-gift",
					new CMYGuessGiftReuqest(), 231);
		}
	}

	@Override
	public void callPhone() {
		callPhone("");
	}

	@Override
	public void showShopGood(String goodsId) {
		if (!TextUtils.isEmpty(goodsId)) {
			Intent goodsDetail = new Intent();
			goodsDetail.setClass(activityContext,
					CMYProductDetailActivity.class);
			goodsDetail.putExtra("key_intent_goods_id", goodsId);
			startIntent(goodsDetail);
		}
	}

	@Override
	public void shareFunc(String data) {
		try {
			// The page's JSON supplies title, content, url, imgurl and ActivityID. Any exception
			// while reading them skips the share.
			JsonObject jsonObject = new JsonObject(data);

			this.pageTitle = jsonObject.getString("title");
			shareContent = jsonObject.getString("content");
			shareUrl = jsonObject.getString("url");

			String imgUrl = jsonObject.getString("imgurl");
			if (!TextUtils.isEmpty(imgUrl)) {
				// The image URL is kept on this activity's own intent extras.
				this.getIntent().putExtra("key_intent_image_url", imgUrl);
			}

			String actID = jsonObject.getString("ActivityID");
			if (!TextUtils.isEmpty(actID)
					&& (actID.equals("1") || actID.equals("2") || actID
							.equals("3"))) {
				guessGiftEligible = true;
			} else {
				guessGiftEligible = false;
			}

			shareChannels = "0,1,2,3,4";
			share();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void closeWindow() {
		openMainActivity();
		finish();
	}

	@Override
	protected void openMainActivity() {
		Intent i = new Intent(this, CMYMainActivity.class);
		i.putExtra("intent_url_to", "intent_url_main");
		i.putExtra("intent_quote_left", true);
		// With CLEAR_TOP and SINGLE_TOP, a running main activity has the activities above it
		// finished and receives the intent instead of being recreated.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

	@Override
	public void showInsuranceDetail(String data) {
		// The company ID is cached under key_insurance_companyid before the app returns to the
		// main activity.
		CMYApplication.getInstance().getCache()
				.put("key_insurance_companyid", data);

		openMainActivity();
		finish();
	}

	@Override
	public void openInsuranceDetail() {
		finish();
	}

	@Override
	public void orderPay() {
		Intent orderPay = new Intent();
		orderPay.setClass(activityContext, CMYOrderActivity.class);
		startActivity(orderPay);
	}

	@Override
	public String getToken() {
		// A page on another host gets "undefined" instead of the token.
		if (showsOtherHost()) {
			return "undefined";
		}
		String token = CMYApplication.getInstance().getPreferences()
				.getString("user_token", "undefined");
		// An invalid token opens the login screen, but the token is still returned to the page.
		if (TextUtils2.isInvalid(token)) {
			openLogin();
		}
		return token;
	}

	/** Whether url is on the host of the page that was opened: a page of another host gets no token. */
	boolean onOpenedHost(String url) {
		// A null pageUrl gives false. Hosts must match exactly, so "b.x.com" is not on the opened
		// host "a.x.com".
		String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
		return pageHost != null && pageHost.equals(Uri.parse(url).getHost());
	}

	/** Whether the page shown now is of another host than the opened one: the bridge serves it nothing. */
	private boolean showsOtherHost() {
		return shownUrl != null && !onOpenedHost(shownUrl);
	}

	/** Whether host is the app's own domain (that of the backend's host) or one under it. */
	static boolean onAppDomain(String host) {
		String appHost = Uri.parse(HttpApi.getBaseUrl()).getHost();
		// The domain is the backend host minus its first label, so "api.x.com" gives "x.com",
		// which accepts "x.com" and "m.x.com" but not "notx.com". A host without a dot is used
		// whole, because indexOf returns -1.
		String domain = appHost.substring(appHost.indexOf('.') + 1);
		return host != null && (host.equals(domain) || host.endsWith("." + domain));
	}

	@Override
	public String getOrderId() {
		return (String) CMYApplication.getInstance().getCache()
				.get("SafeOrderID");
	}

	@Override
	public void openLogin() {
		Intent toLogin = new Intent();
		toLogin.setClass(activityContext, CMYLoginActivity.class);
		startIntent(toLogin);
	}

	@Override
	public void goToPage(String path) {
		Intent intent;
		if (showsOtherHost()) {
			return;
		}
		try {
			intent = new Intent();
			// path must be a fully qualified activity class name. An unknown name is dropped
			// silently.
			intent.setClass(activityContext, Class.forName(path));
			startIntent(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public String getPhone() {
		if (showsOtherHost()) {
			return "undefined";
		}
		return CMYApplication.getInstance().getPreferences()
				.getString("user_phone", "undefined");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.clearCache(true);
			webView.clearView();
			webView.freeMemory();
			webView.stopLoading();
			webView.destroy();
			// The field is nulled so that resetPage and navigateBack skip the destroyed view.
			webView = null;
		}

		// The share picture is removed from the cache and its bitmap is recycled.
		if (shareImage != null) {
			CMYApplication.getInstance().getCache()
					.remove("key_intent_share_pic");
			shareImage.recycle();
		}

		// The order ID is dropped so that a later page cannot read a stale one.
		CMYApplication.getInstance().getCache()
				.remove("SafeOrderID");
	}

	/**
	 * Going back has reached the first page again.
	 */
	void onReturnToStartPage() {
		goingBack = false;
	}

	/**
	 * The page left for about:blank: nothing is left to show.
	 */
	void onBlankPage() {
		finish();
	}

	@Override
	public String isApp() {
		return "1";
	}
	
	@Override
	public void navigateBack() {
		super.navigateBack();
		
		// AccountChangeReceiver calls this after an account change. The page is reloaded with a
		// cleared cache.
		if (webView != null) {
			webView.clearCache(true);
			webView.reload();
		} 
	}
}
