/*
 * Stand-in for the UnionPay SDK's plugin installer (com.unionpay, under the short name the app
 * uses), which no registry serves. There is no payment plugin to install, so a(activity) installs
 * nothing and answers false; no UnionPay payment can complete through this stand-in.
 */
package com.unionpay;

import android.app.Activity;

public class a {

	public static boolean a(Activity activity) {
		return false;
	}
}
