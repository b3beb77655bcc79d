/*
 * Stand-in for the Weibo SDK's share API factory (com.sina.weibo.sdk.api.share, under the short
 * name the app uses).
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class p {

	public static g a(Context context, String appKey) {
		return new g(context, appKey);
	}
}
