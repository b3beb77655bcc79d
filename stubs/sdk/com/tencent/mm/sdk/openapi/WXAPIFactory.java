/*
 * Stand-in for the WeChat SDK's API factory (com.tencent.mm.sdk.openapi).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new com.tencent.mm.sdk.f.a(context, appId);
	}
}
