/*
 * Stand-in for the zbar scanner's inactivity timer (com.zbar.lib.c, under the short names the app
 * uses): the scan screen finishes after five minutes; a() stops the timer.
 */
package com.zbar.lib.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class f {

	private static final long INACTIVITY_MILLIS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable finish;

	public f(final Activity activity) {
		finish = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		handler.postDelayed(finish, INACTIVITY_MILLIS);
	}

	public void a() {
		handler.removeCallbacks(finish);
	}
}
