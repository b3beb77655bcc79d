/*
 * Stand-in for the QQ SDK's entry point (com.tencent.tauth, under the short names the share screen
 * uses; the same thing as Tencent). a(activity, params, listener) shares to QQ: with QQ installed it
 * starts QQ with the params for result 10103, else the listener gets an error. QQ's result comes
 * back through the static a(requestCode, resultCode, data, listener): RESULT_OK is done (with the
 * result's extras), anything else cancelled.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class c extends Tencent {

	c(String appId, Context context) {
		super(appId, context);
	}

	public static c a(String appId, Context context) {
		return new c(appId, context);
	}

	/** The app id that the QQ calls are made for. */
	public String a() {
		return appId;
	}

	public void a(Activity activity, Bundle params, b listener) {
		share(activity, params, listener, 10103);
	}

	/** Starts QQ with the share params for a result, or reports that QQ is not installed. */
	public static void share(Activity activity, Bundle params, b listener, int requestCode) {
		if (!isQQInstalled(activity)) {
			listener.a(new d(-1, "QQ is not installed", QQ_PACKAGE));
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(QQ_PACKAGE);
		intent.putExtras(params);
		activity.startActivityForResult(intent, requestCode);
	}

	public static boolean a(int requestCode, int resultCode, Intent data, b listener) {
		if (resultCode == Activity.RESULT_OK) {
			listener.a((Object) (data == null ? new Bundle() : data.getExtras()));
		} else {
			listener.a();
		}
		return true;
	}
}
