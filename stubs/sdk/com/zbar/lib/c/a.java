/*
 * Stand-in for the zbar scanner's capture handler (com.zbar.lib.c, under the short names the app
 * uses). Made once the camera is open, it decodes the camera frame on the main looper and hands
 * the text back: the scan screen finishes with RESULT_OK and the text in the extra "result".
 * a() stops it.
 */
package com.zbar.lib.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class a extends Handler {

	private final Activity activity;

	private final Runnable decode = new Runnable() {
		@Override
		public void run() {
			String text = com.zbar.lib.b.c.a().decodeFrame();
			if (text != null) {
				Intent data = new Intent();
				data.putExtra("result", text);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			}
		}
	};

	public a(Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
		post(decode);
	}

	public void a() {
		removeCallbacks(decode);
	}
}
