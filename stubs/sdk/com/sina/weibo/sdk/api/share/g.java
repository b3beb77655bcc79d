/*
 * Stand-in for the Weibo SDK's share API (com.sina.weibo.sdk.api.share, under the short names the
 * app uses), which no registry serves. Weibo counts as installed when the package com.sina.weibo is
 * on the device, and supports the API level of that package's version code. a(activity, request)
 * hands the text to Weibo (nothing goes over the network). Weibo's answer comes back as an intent:
 * a(intent, handler) passes its int extra "weibo_errcode" (0 done, 1 cancelled, 2 failed) on.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class g {

	private static final String WEIBO_PACKAGE = "com.sina.weibo";

	private final Context context;
	private final String appKey;
	private boolean registered;

	g(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	private PackageInfo weibo() {
		try {
			return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Whether Weibo is installed. */
	public boolean a() {
		return weibo() != null;
	}

	/** Whether the installed Weibo supports sharing from apps. */
	public boolean b() {
		return c() > 0;
	}

	/** The API level the installed Weibo supports, 0 without Weibo. */
	public int c() {
		PackageInfo info = weibo();
		return info == null ? 0 : info.versionCode;
	}

	/** Registers the app key with Weibo. */
	public boolean d() {
		registered = a();
		return registered;
	}

	public boolean a(Intent intent, f handler) {
		if (intent == null || !intent.hasExtra("weibo_errcode")) {
			return false;
		}
		handler.a(new c(intent.getIntExtra("weibo_errcode", 2)));
		return true;
	}

	public boolean a(Activity activity, j request) {
		return send(activity, request.a, request.b.a);
	}

	public boolean a(Activity activity, h request) {
		return send(activity, request.a, request.b.a);
	}

	private boolean send(Activity activity, String transaction, com.sina.weibo.sdk.api.TextObject text) {
		if (!a()) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(WEIBO_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text == null ? null : text.g);
		intent.putExtra("transaction", transaction);
		activity.startActivity(intent);
		return true;
	}
}
