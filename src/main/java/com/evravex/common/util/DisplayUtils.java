/*
 * Reads the screen's pixel width and height from the display metrics of the context's resources.
 */
package com.evravex.common.util;

import android.content.Context;

/**
 * The screen size in pixels.
 */
public final class DisplayUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
