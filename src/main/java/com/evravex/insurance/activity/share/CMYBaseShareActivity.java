/*
 * Share screen base that takes a title, text, link and picture from the intent and the app cache,
 * using defaults when they are missing or empty. onCreate sets up the Weibo, WeChat and QQ
 * clients, and each button click sends the content to one channel or opens an SMS composer.
 * Results come back through the Weibo callback a(...), through onActivityResult to shareListener,
 * and through onNewIntent. On success the screen calls closeWebActivity and finishes. Subclasses
 * set their layout and call bindShareButtons; onDestroy deletes the temporary PNG made for QQ.
 */
package com.evravex.insurance.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.base.BaseActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.ImageUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.g;
import com.sina.weibo.sdk.api.share.p;
import com.tencent.connect.b.d;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.b;
import com.tencent.tauth.c;

import java.io.File;
import java.util.ArrayList;

public abstract class CMYBaseShareActivity extends CMYActivity implements
		View.OnClickListener, f {
	protected g weiboShareApi = null;
	protected Bitmap sharePic;
	protected Bitmap thumbPic;
	protected String shareTitle = "保险分享";
	protected String shareContent = "比传统渠道便宜30%，每笔赚取超过18%的返利，30秒定制最佳车险方案，所以出险管家全程!";
	protected String shareUrl = "http://share.example";

	/**
	 * These arrays run in parallel: channel code i sits at index i. CMYShareActivity parses a code
	 * back into an index of channelButtonIds, so reordering one array breaks that mapping.
	 */
	protected String[] shareChannelNames = { "朋友圈", "微信好友", "微博", "QQ空间", "QQ好友",
			"短信" };
	protected String[] shareChannelCodes = { "0", "1", "2", "3", "4", "5" };
	protected int[] channelIconIds = { R.drawable.ic_moments,
			R.drawable.ic_wxchat, R.drawable.ic_sina, R.drawable.ic_qzone,
			R.drawable.ic_qq, R.drawable.ic_msg };
	protected int[] channelButtonIds = { R.id.btnMoments, R.id.btnWxChat,
			R.id.btnSina, R.id.btnQqZone, R.id.btnQq, R.id.btnMessage };

	protected com.tencent.mm.sdk.f.a wxApi;
	protected c tencentAuth;
	protected d qqShare;
	protected b shareListener = new ShareUiListener(this);
	/**
	 * PNG copy of sharePic. It is written on the first QQ or QQ Zone share, reused while the file
	 * exists, and deleted in onDestroy.
	 */
	private File shareImageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// If the cache entry is present it must be a Bitmap, or the cast below throws
		// ClassCastException.
		Object data = CMYApplication.getInstance().getCache().get("key_intent_share_pic");
		if (data != null)
			sharePic = (Bitmap) data;
		else {
			sharePic = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_share_logo);
		}
		if (intent.hasExtra("key_intent_title")) {
			shareTitle = intent.getExtras().getString(
					"key_intent_title");
		}
		// An extra that is present but empty still falls back, here to a string resource rather
		// than the field default.
		if (StringUtils.isEmpty(shareTitle)) {
			shareTitle = BaseActivity.getResourceString(this, R.string.default_share_title);
		}

		if (intent.hasExtra("key_intent_content")) {
			shareContent = intent
					.getStringExtra("key_intent_content");
		}
		if (StringUtils.isEmpty(shareContent)) {
			shareContent = "比传统渠道便宜30%，每笔赚取超过18%的返利，30秒定制最佳车险方案，所以出险管家全程!";
		}
		if (intent.hasExtra("key_intent_url")) {
			shareUrl = intent.getExtras().getString(
					"key_intent_url");
		}
		if (StringUtils.isEmpty(shareUrl)) {
			shareUrl = "http://share.example";
		}
		if (intent.hasExtra("key_intent_share_channel")) {
			Bundle bundle = intent.getExtras();
			String strVal = bundle
					.getString("key_intent_share_channel");
			@SuppressWarnings("unused")
			final String[] chs = strVal.split(",");
		}
		weiboShareApi = p.a(this,
				"YOUR_WEIBO_APP_KEY");
		if (weiboShareApi != null) {
			// The intent is handed over here only when restoring from saved state; later intents
			// arrive through onNewIntent.
			if (savedInstanceState != null) {
				weiboShareApi.a(getIntent(), this);
			}
			if (weiboShareApi.a()) {
				weiboShareApi.d();
				// The flag defaults to true and is cleared right after, so the short sleep runs
				// only until the preference is first written.
				Boolean isFirstBinding_SINA = CMYApplication.getInstance().getPreferences()
						.getBoolean("bind_sina_first", true);
				if (isFirstBinding_SINA) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					CMYApplication.getInstance().getPreferences().putBoolean("bind_sina_first", false);
				}
			}
		}


		wxApi = com.tencent.mm.sdk.f.c.a(this, "YOUR_WECHAT_APP_ID", false);

		wxApi.a("YOUR_WECHAT_APP_ID");

		tencentAuth = c.a("YOUR_QQ_APP_ID", this);

		qqShare = new d(tencentAuth.a());
	}

	/**
	 * Looks buttons up in contentView when it is set, otherwise in the window. Every id must exist
	 * there, or findViewById returns null and the listener call throws.
	 */
	protected final void bindShareButtons() {
		for (int i = 0; i < channelButtonIds.length; i++) {
			if (contentView != null) {
				contentView.findViewById(channelButtonIds[i])
						.setOnClickListener(this);
			} else {
				findViewById(channelButtonIds[i]).setOnClickListener(this);
			}
		}
	}

	/**
	 * Returns the notice unchanged, or for Weibo appends the weibo_share_suffix string and a tab.
	 * For example, "abc" becomes "abc", then the suffix, then "\t". A null notice is appended as
	 * "null".
	 */
	private String updateEmptyView(boolean isForWeiBo, String emptyNotice) {
		final StringBuilder sb = new StringBuilder();
		sb.append(emptyNotice);
		if (isForWeiBo) {
			sb.append(getString(R.string.weibo_share_suffix) + "\t");
		}
		return sb.toString();
	}

	/**
	 * Prefix plus the current milliseconds, e.g. "weibo" and 12345 give "weibo12345". Two calls
	 * within one millisecond give the same id.
	 */
	private static String buildUniqueId(String prefix) {
		return (prefix == null ? String.valueOf(System.currentTimeMillis())
				: (prefix + System.currentTimeMillis()));
	}

	private com.tencent.mm.sdk.modelmsg.h buildWeChatMessage() {
		WXAppExtendObject extend = new WXAppExtendObject();
		// This app-extend object is only a placeholder; both WeChat branches of onClick swap in a
		// webpage object before sending.
		extend.extInfo = shareUrl;

		WXMediaMessage weiboMsg = new WXMediaMessage();
		weiboMsg.mediaObject = extend;
		weiboMsg.title = shareTitle;
		weiboMsg.description = updateEmptyView(false, shareContent);

		// When the picture came from the cache, sharePic itself is replaced by the
		// ImageUtils.compressBitmap result. Later shares, including the QQ PNG, then start from
		// that bitmap.
		if (CMYApplication.getInstance().getCache().get("key_intent_share_pic") != null) {
			sharePic = ImageUtils.compressBitmap(sharePic);
		}
		thumbPic = ImageUtils.compressBitmap(sharePic);
		weiboMsg.setThumbImage(thumbPic);

		com.tencent.mm.sdk.modelmsg.h weChatmsg = new com.tencent.mm.sdk.modelmsg.h();
		weChatmsg.a_3 = buildUniqueId("weixin");
		weChatmsg.c = weiboMsg;

		return weChatmsg;
	}

	private TextObject buildWeiboTextObject() {
		TextObject textbject = new TextObject();
		String shareurl = "\t活动地址：" + shareUrl.replace("evravex:", "http:");
		if (!getIntent().hasExtra("key_intent_url")) {
			shareurl = "\t下载地址：" + shareUrl;
		}
		textbject.g = updateEmptyView(true, shareContent + shareurl);
		return textbject;
	}

	private boolean isWeChatReady() {
		return wxApi.a() && wxApi.b();
	}

	@Override
	public void onClick(View v) {
		// The base click handling runs first, for every view.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnMoments: {
			if (!isWeChatReady()) {
				ToastManager.getInstance().show(
						R.string.not_install_wechat_weixin);
				return;
			}
			com.tencent.mm.sdk.modelmsg.h weChatMessage = buildWeChatMessage();
			WXWebpageObject webObject = new WXWebpageObject();
			webObject.webpageUrl = shareUrl;
			weChatMessage.c.mediaObject = webObject;
			// Both WeChat branches build the same message; only field d differs, 1 here and 0 for
			// btnWxChat. The webpage URL is sent without the scheme rewrite.
			weChatMessage.d = 1;
			wxApi.a(weChatMessage);
			break;
		}
		case R.id.btnWxChat: {
			if (!isWeChatReady()) {
				ToastManager.getInstance().show(
						R.string.not_install_wechat_weixin);
				return;
			}
			com.tencent.mm.sdk.modelmsg.h weChatMessage = buildWeChatMessage();
			WXWebpageObject webObject = new WXWebpageObject();
			webObject.webpageUrl = shareUrl;
			weChatMessage.c.mediaObject = webObject;
			weChatMessage.d = 0;
			wxApi.a(weChatMessage);
			break;
		}
		case R.id.btnQqZone: {
			Bundle params = new Bundle();
			// The summary goes through updateEmptyView(false), which leaves shareContent
			// unchanged. Only this QQ branch rewrites the URL scheme.
			params.putInt("req_type", 1);
			params.putString("title", shareTitle);
			params.putString("summary", updateEmptyView(false, shareContent));
			params.putString("targetUrl",
					shareUrl.replace("evravex:", "http:"));
			ArrayList<String> imageUrls = new ArrayList<String>();
			if (shareImageFile == null || !shareImageFile.exists()) {
				shareImageFile = ImageUtils.saveBitmapAsPng(activityContext, sharePic);
			}
			imageUrls.add(shareImageFile.getAbsolutePath());
			params.putStringArrayList("imageUrl", imageUrls);
			qqShare.a(this, params, shareListener);
			break;
		}
		case R.id.btnQq: {
			final Bundle params = new Bundle();
			// Unlike QQ Zone, the target URL is passed as stored and the image goes in as a single
			// local path.
			params.putString("title", shareTitle);// 标题
			params.putString("targetUrl", shareUrl);// 目标URL
			params.putString("summary", shareContent); // 摘要
			params.putInt("req_type", 1);

			if (shareImageFile == null || !shareImageFile.exists()) {
				shareImageFile = ImageUtils.saveBitmapAsPng(activityContext, sharePic);
			}
			params.putString("imageLocalUrl", shareImageFile.getAbsolutePath());
			tencentAuth.a(this, params, shareListener);
			break;
		}
		case R.id.btnSina: {
			boolean isShareFail = false;
			// If either of the first two API checks fails, the same not_install_sina_sso toast is
			// shown through isShareFail.
			if (weiboShareApi.a()) {
				if (weiboShareApi.b()) {
					final int sdkSupportedVersionCode = weiboShareApi.c();
					// From this value up, one request carries both text and a compressed image;
					// below it, the request carries text only.
					if (sdkSupportedVersionCode >= 10351) {
						i weiboMessage = new i();
						weiboMessage.a = buildWeiboTextObject();
						ImageObject imgObj = new ImageObject();
						thumbPic = ImageUtils.compressBitmap(sharePic);
						imgObj.a(thumbPic);
						weiboMessage.b = imgObj;

						com.sina.weibo.sdk.api.share.j request = new com.sina.weibo.sdk.api.share.j();
						request.a = buildUniqueId("weibo");
						request.b = weiboMessage;
						weiboShareApi.a(this, request);
					} else {
						com.sina.weibo.sdk.api.h textObject = new com.sina.weibo.sdk.api.h();
						textObject.a = buildWeiboTextObject();
						com.sina.weibo.sdk.api.share.h request = new com.sina.weibo.sdk.api.share.h();
						request.a = buildUniqueId("weibo");
						request.b = textObject;
						weiboShareApi.a(this, request);
					}
				} else {
					isShareFail = true;
				}
			} else {
				isShareFail = true;
			}
			if (isShareFail) {
				ToastManager.getInstance().show(
						R.string.not_install_sina_sso);
			}
			break;
		}
		case R.id.btnMessage: {
			try {
				final Uri smsTo = Uri.parse("smsto:");
				final Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsTo);
				sendIntent.putExtra("sms_body", shareContent);
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
				// The screen finishes only after the composer starts. If startActivity throws, a
				// toast is shown and the screen stays open.
				finish();
			} catch (Exception e) {
				ToastManager.getInstance().show("手机没有安装短信应用");
			}
			break;
		}
		default:
			// Any other clicked view, such as the cancel button wired by CMYShareActivity, simply
			// closes the screen.
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// qqShare is released and set to null, so this cleanup runs only once.
		if (qqShare != null) {
			qqShare.a();
			qqShare = null;
		}
		if (tencentAuth != null) {
			c auth = tencentAuth;
		}
		// The PNG is deleted here, so the next share screen writes a fresh one.
		if (shareImageFile != null && shareImageFile.exists()) {
			shareImageFile.delete();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only these two request codes go on, together with shareListener; any other result is
		// ignored here.
		if (requestCode == 10103
				|| requestCode == 10104) {
			c.a(requestCode, resultCode, data,
					shareListener);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (weiboShareApi != null) {
			// Each new intent is handed to the Weibo API along with this activity, which
			// implements f and so receives a(...).
			weiboShareApi.a(intent, this);
		}
	}

	@Override
	public final void a(com.sina.weibo.sdk.api.share.c baseResp) {
		// Only value 0 closes the web activity and finishes the screen. 1 and 2 show a toast and
		// keep the screen open, and any other value shows the unknown-result toast.
		switch (baseResp.b) {
		case 0:
			closeWebActivity();
			ToastManager.getInstance().show(
					R.string.weibo_share_success);
			finish();
			break;
		case 1:
			ToastManager
					.getInstance()
					.show(
							R.string.weibo_share_canceled);
			break;
		case 2:
			ToastManager.getInstance().show(
					R.string.weibo_share_failed);
			break;
		default:
			ToastManager.getInstance().show(R.string.weibo_share_unknown);
			break;

		}
	}

	@Override
	public final void onDataChanged(JsonObject data) {
		super.onDataChanged(data);
	}

	/**
	 * A touch that no child view consumes finishes the screen; returning true consumes the event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * Static so that ShareUiListener can call it as well. It finds a live CMYWebActivity by class
	 * name through ActivityStack and calls submitGuessGift on it; if none is found it does
	 * nothing.
	 */
	protected static void closeWebActivity() {
		ActivityStack stack = ActivityStack.getInstance();
		Activity activity = stack.getActivity(CMYWebActivity.class.getName());
		if (activity != null) {
			CMYWebActivity webActivity = ((CMYWebActivity) activity);
			webActivity.submitGuessGift();
		}
	}

}
