/*
 * Stand-in for the WeChat SDK's API factory (com.tencent.mm.sdk.f, under the short name the share
 * screen uses); the same API as WXAPIFactory.createWXAPI.
 */
package com.tencent.mm.sdk.f;

import android.content.Context;

public class c {

	public static a a(Context context, String appId, boolean checkSignature) {
		return new a(context, appId);
	}
}
