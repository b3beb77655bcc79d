/*
 * Update service that either checks the server for a new version or downloads an APK, showing
 * progress in notification 0. Without the "key_intent_url" extra it posts a request to
 * "index/version", and UpdateVersionCallback decides whether to call startDownload; with it, the
 * download starts at once as user-initiated. onResult then either only records the finished file
 * in preferences or, when user-initiated, updates the notification and finally points it at the
 * installer.
 */
package com.evravex.insurance.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.evravex.common.http.JsonResponseHandler;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.BaseUtil;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.util.TextUtils2;

import java.io.File;
import java.io.IOException;

public class UpdateService extends CMYUpdateBaseService {

	/**
	 * Static, so it is fetched once and shared by all instances; stop and destroy cancel
	 * notification 0 through it.
	 */
	protected static NotificationManager notificationManager = null;

	/**
	 * Activity the notification opens; it must be set before showProgressNotification runs, which
	 * dereferences it.
	 */
	protected Intent updateIntent = null;

	protected PendingIntent notificationIntent = null;

	protected Notification notification = null;

	/**
	 * Mode of the running download, so a later silent check arriving mid-download still shows
	 * progress.
	 */
	protected boolean downloadStarted = false;

	protected boolean userInitiated = false;

	String downloadUrl;

	int versionCode;

	/**
	 * Start source: "1" makes the notification open settings, while "0" or any other value opens
	 * the main activity.
	 */
	private String fromSource = "";

	private String appName;

	JsonResponseHandler versionCallback = new UpdateVersionCallback(this);

	@Override
	public void onCreate() {
		super.onCreate();
		appName = getResources().getString(R.string.app_name);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a missing URL extra triggers a silent version check instead of a
		// download.
		if (intent == null || !intent.hasExtra("key_intent_url")) {

			userInitiated = false;
			HttpApi.post("index/version", CMYApplication.getInstance().getStorage().signRequest((BaseRequest) null), versionCallback);
		} else {
			downloadUrl = intent.getStringExtra("key_intent_url");
			userInitiated = true;
			if (intent.hasExtra("key_from")) {
				fromSource = intent.getStringExtra("key_from");
			} else {
				// Missing extras only show a toast; the service goes on with the current
				// fromSource and versionCode.
				ToastManager.getInstance().show(R.string.message_error);
			}
			if (intent.hasExtra("key_intent_version")) {
				versionCode = intent.getIntExtra("key_intent_version", 0);
			} else {
				ToastManager.getInstance().show(R.string.message_error);
			}

			if (fromSource.equals("0")) {
				updateIntent = new Intent(this, CMYMainActivity.class);
			} else if (fromSource.equals("1")) {
				updateIntent = new Intent(this, CMYSettingActivity.class);
			} else {
				updateIntent = new Intent(this, CMYMainActivity.class);
			}
			startDownload();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public final void startDownload() {
		// A download is already running, so no second task is started; only the notification may
		// change.
		if (isUpdating()) {
			// If the running download was user-initiated, this call counts as user-initiated too.
			if (downloadStarted) {
				userInitiated = true;
			}
			if (userInitiated) {
				showProgressNotification(getString(R.string.progress_download_msg) + "0%");
			}

		} else {
			if (userInitiated) {
				showProgressNotification(getString(R.string.progress_download_title));
			}
			startUpdate(getApkFilePath(versionCode + ""), downloadUrl);
			downloadStarted = userInitiated;
		}
	}

	// 1:下载进度 2:下载失败 3:下载完成
	@Override
	public final void onResult(int resultCode, Object result) {
		super.onResult(resultCode, result);
		// Silent mode shows nothing; on completion (3) it records the version and file path so the
		// next version check can reuse the file.
		if (!userInitiated) {
			if (resultCode == 3) {
				File file = new File(getApkFilePath(versionCode + ""));
				CMYApplication.getInstance().getPreferences().putInt("app_versioncode", versionCode);
				CMYApplication.getInstance().getPreferences().putString("app_apk_url", file.getPath());
			}
		} else {
			if (resultCode == 1) {
				// Code 1 carries the percentage, e.g. result 42 shows the progress message
				// followed by "42%".
				showProgressNotification(getString(R.string.progress_download_msg) + result + "%");
			} else if (resultCode == 2) {
				showProgressNotification(getString(R.string.progress_download_err));
				// cancelUpdate clears the task and calls stopSelf; onDestroy then cancels
				// notification 0.
				this.cancelUpdate();
				ToastManager.getInstance().show(getString(R.string.progress_download_err));
			} else if (resultCode == 3) {
				File file = new File(getApkFilePath(versionCode + ""));
				Uri uri = Uri.fromFile(file);
				// Tapping the finished notification opens the downloaded APK in the package
				// installer.
				updateIntent = new Intent(Intent.ACTION_VIEW);
				updateIntent.setDataAndType(uri, "application/vnd.android.package-archive");
				if (notification == null) {
					notification = new Notification();
				}
				// Sound is on only for this completion notice and is reset to 0 straight after.
				notification.defaults = Notification.DEFAULT_SOUND;
				showProgressNotification(getString(R.string.progress_download_finish));
				notification.defaults = 0;
				CMYApplication.getInstance().getPreferences().putInt("app_versioncode", versionCode);
				CMYApplication.getInstance().getPreferences().putString("app_apk_url", file.getPath());
			}
		}
	}

	/**
	 * 获得apk路径
	 */
	private String getApkFilePath(String downLoadUrl) {
		String apkFilePath = null;
		String path = BaseUtil.getCachePath();
		if (!TextUtils2.isPathValid(path)) {
			ToastManager.getInstance().show(R.string.download_book_download_tip_sdcard_not_use000);
		} else {
			File parent = new File(path);
			if (!parent.exists()) {
				parent.mkdirs();
			}

			appName = getResources().getString(R.string.app_name);
			// Example: cache path /c, app name App and argument "12" give /c/App12.apk.
			apkFilePath = path + File.separator + appName + downLoadUrl + ".apk";
			File apkFile = new File(apkFilePath);
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return apkFilePath;
	}

	/**
	 * Each state reuses one Notification object under id 0, so each call replaces the previous
	 * notice with the given text.
	 */
	private void showProgressNotification(String tickerText) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}
		if (notification == null) {
			notification = new Notification();
		}
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
		notification.icon = R.drawable.attention;
		notification.tickerText = this.getString(R.string.progress_download_title);
		notification.setLatestEventInfo(this, appName, tickerText, notificationIntent);
		notificationManager.notify(0, notification);
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public boolean stopService(Intent name) {
		if (notificationManager != null) {
			notificationManager.cancel(0);
		}
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		if (notificationManager != null) {
			notificationManager.cancel(0);
		}
		super.onDestroy();
	}
}
