/*
 * Android service whose callbacks add no behaviour of their own: creating, starting and unbinding
 * defer to the base class, so the start return value is the platform default. onBind returns null,
 * so clients that bind to it receive no binder.
 */
package com.evravex.insurance.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BkdService extends Service {
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		final String TAG = getClass().getSimpleName() + ":onRebind";
	}

	@Override
	public boolean onUnbind(Intent intent) {
		final String TAG = getClass().getSimpleName() + ":onUnbind";
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		final String TAG = getClass().getSimpleName() + ":onBind";
		return null;
	}
}
