/*
 * Stand-in for the Umeng analytics agent (com.umeng.analytics, under the short names the app uses),
 * which no registry serves. Nothing is sent anywhere: a(context, error) writes the error to the log;
 * c(context) (session start), d(context) (before the process is killed), the page calls onResume and
 * onPause and the onEvent counts do nothing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class f {

	public static void a(Context context, Throwable error) {
		Log.e("analytics", "reported error", error);
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, HashMap<String, String> values) {
	}
}
