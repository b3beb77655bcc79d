/*
 * Stand-in for the QQ SDK's entry point (com.tencent.tauth), which no registry serves. QQ counts as
 * installed when the package com.tencent.mobileqq is on the device. startWPAConversation opens a
 * chat with the given QQ number in QQ and answers 0, or answers -1 when QQ is not installed.
 * Nothing goes over the network.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Tencent {

	static final String QQ_PACKAGE = "com.tencent.mobileqq";

	final String appId;

	final Context context;

	Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public int startWPAConversation(Activity activity, String uin, String message) {
		if (!isQQInstalled(activity)) {
			return -1;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage(QQ_PACKAGE);
		intent.putExtra("uin", uin);
		intent.putExtra("message", message);
		activity.startActivity(intent);
		return 0;
	}

	static boolean isQQInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
