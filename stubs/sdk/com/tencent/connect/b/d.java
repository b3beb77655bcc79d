/*
 * Stand-in for the QQ SDK's Qzone share (com.tencent.connect.b, under the short names the app
 * uses), made for an app id. a(activity, params, listener) shares like the QQ share, for result
 * 10104; a() releases it.
 */
package com.tencent.connect.b;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.b;
import com.tencent.tauth.c;

public class d {

	private String appId;

	public d(String appId) {
		this.appId = appId;
	}

	public void a(Activity activity, Bundle params, b listener) {
		c.share(activity, params, listener, 10104);
	}

	public void a() {
		appId = null;
	}
}
