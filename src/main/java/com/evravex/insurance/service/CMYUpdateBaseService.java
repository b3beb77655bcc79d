/*
 * Base service that keeps one DownloadTask reference and passes itself as that task's
 * ResultCallback. startUpdate creates and starts a new task. cancelUpdate, stopService and
 * onDestroy each cancel and clear it, and cancelUpdate also stops the service. onResult is empty
 * here, so subclasses decide what results mean.
 */
package com.evravex.insurance.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evravex.insurance.util.DownloadTask;
import com.evravex.insurance.util.ResultCallback;

public class CMYUpdateBaseService extends Service implements ResultCallback {
	private DownloadTask updateThread = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public final void startUpdate(String filePath, String downloadUrl) {
		updateThread = new DownloadTask(filePath, downloadUrl, this);
		updateThread.start();
	}

	public final boolean isUpdating() {
		// The null check comes first, so before any start or after a cancel this returns false.
		return updateThread != null && updateThread.isAlive();
	}

	public final void cancelUpdate() {
		if (updateThread != null) {
			updateThread.cancel();
			updateThread = null;
		}
		this.stopSelf();
	}

	@Override
	public boolean stopService(Intent name) {
		if (updateThread != null) {
			updateThread.cancel();
			updateThread = null;
		}
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		if (updateThread != null) {
			updateThread.cancel();
			updateThread = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResult(int resultCode, Object result) {

	}
}
