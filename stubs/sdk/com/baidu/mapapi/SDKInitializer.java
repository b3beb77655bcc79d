/*
 * Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi), which no registry serves. It only
 * keeps the application context; there is no map engine or key check behind it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context applicationContext;

	public static void initialize(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
