/*
 * Global handler for uncaught exceptions. It passes the throwable to f.a, starts a CrashReportTask
 * thread, waits one second, then ends the app through ActivityStack.exitApp(1).
 */
package com.evravex.insurance.application;

import android.content.Context;

import com.umeng.analytics.f;

/**
 * 捕获全局异常
 * 
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Context context;

	public CrashHandler(Context context) {
		this.context = context;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		f.a(context, ex);
		new Thread(new CrashReportTask(this, ex)).start();

		try {
			// An interrupt only cuts the wait short.
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ActivityStack.getInstance();
		ActivityStack.exitApp(1);
	}
}
