/*
 * Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.f, under the short names the share screen
 * uses; also IWXAPI), which no registry serves. WeChat counts as installed and supporting the API
 * when the package com.tencent.mm is installed on the device; a(request) hands the message to it
 * only then, by starting it with the message in the extras WeChat reads (nothing goes over the
 * network). handleIntent reads an intent that WeChat started the app with: an int extra
 * "wx_errcode" is a response (onResp), otherwise an int extra "wx_command_type" (4: show a
 * message) is a request (onReq).
 */
package com.tencent.mm.sdk.f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelmsg.h;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class a implements IWXAPI {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	private final Context context;
	private String appId;

	public a(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** Registers the app id with WeChat. */
	public boolean a(String id) {
		appId = id;
		return a();
	}

	/** Whether WeChat is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Whether the installed WeChat supports this API. */
	public boolean b() {
		return a();
	}

	/** Sends the message request to WeChat; false when it is not installed. */
	public boolean a(h request) {
		if (!a()) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(WECHAT_PACKAGE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("_wxapi_basereq_transaction", request.a_3);
		intent.putExtra("_wxapi_sendmessagetowx_req_scene", request.d);
		intent.putExtra("_wxobject_title", request.c.title);
		intent.putExtra("_wxobject_description", request.c.description);
		intent.putExtra("_wxobject_thumbdata", request.c.thumbData);
		if (request.c.mediaObject instanceof WXWebpageObject) {
			intent.putExtra("_wxwebpageobject_webpageUrl", ((WXWebpageObject) request.c.mediaObject).webpageUrl);
		} else if (request.c.mediaObject instanceof WXAppExtendObject) {
			intent.putExtra("_wxappextendobject_extInfo", ((WXAppExtendObject) request.c.mediaObject).extInfo);
		}
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null) {
			return false;
		}
		if (intent.hasExtra("wx_errcode")) {
			handler.onResp(new BaseResp(intent.getIntExtra("wx_errcode", 0)));
			return true;
		}
		if (intent.hasExtra("wx_command_type")) {
			handler.onReq(new BaseReq(intent.getIntExtra("wx_command_type", 0)));
			return true;
		}
		return false;
	}
}
