/*
 * Stand-in for the UnionPay SDK's assist class (com.unionpay, under the short name the app uses),
 * which no registry serves. a(activity) would install the payment plugin: there is none to
 * install, so it installs nothing and answers false. a(activity, spId, sysProvider, tn, mode)
 * starts the plugin's pay screen for a result, as the SDK does; the plugin here is the stand-in
 * com.unionpay.uppay.PayActivity, which answers pay_result "fail" unless a test sets it paid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class a {

	public static boolean a(Activity activity) {
		return false;
	}

	/** Answers 0 when the plugin's screen was started, -1 when the plugin is missing. */
	public static int a(Context context, String spId, String sysProvider, String tn, String mode) {
		if (!(context instanceof Activity)) {
			return -1;
		}
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		((Activity) context).startActivityForResult(intent, 10);
		return 0;
	}
}
