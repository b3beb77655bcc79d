/*
 * Stand-in for the zbar scanner's capture handler (com.zbar.lib.c, under the short names the app
 * uses). Made once the camera is open, it decodes the camera frame on the main looper and hands
 * the text to the scan screen's handleDecode. a() stops it.
 */
package com.zbar.lib.c;

import android.os.Handler;
import android.os.Looper;

import com.evravex.insurance.activity.CMYCaptureActivity;

public final class a extends Handler {

	private final CMYCaptureActivity activity;

	private final Runnable decode = new Runnable() {
		@Override
		public void run() {
			String text = com.zbar.lib.b.c.a().decodeFrame();
			if (text != null) {
				activity.handleDecode(text);
			}
		}
	};

	public a(CMYCaptureActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
		post(decode);
	}

	public void a() {
		removeCallbacks(decode);
	}
}
