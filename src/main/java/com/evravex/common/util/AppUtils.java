package com.evravex.common.util;

import android.content.Context;

/**
 * Application helpers: the screen size in pixels.
 */
public class AppUtils {

	public static int getScreenWidth(Context context) {
		return DisplayUtils.getScreenWidth(context);
	}

	public static int getScreenHeight(Context context) {
		return DisplayUtils.getScreenHeight(context);
	}
}
