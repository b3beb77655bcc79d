/*
 * Downloads an update package to the app's download directory while showing progress, then offers
 * to install it. initLayout prepares the target file and starts a DownloadTask that reports
 * through the inherited handler. handleMessage turns its arg1 states into progress, failure and
 * completion views, and on completion records the version and file path in preferences. The
 * install button hands the file to the system package installer, and cancel exits the whole app.
 */
package com.evravex.insurance.pop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.DownloadTask;
import com.evravex.insurance.util.InsuranceTools;
import com.evravex.insurance.util.TextUtils2;

import java.io.File;
import java.io.IOException;

public class SelectUpdateAppActivity extends CMYActivity {

	/* downLoad */
	private Button cancelButton = null;
	private Button installButton = null;
	private TextView statusText = null;
	private ProgressBar progressBar = null;
	private String downloadUrl = "";
	private File apkFile = null;
	private File apkDir = null;

	private static int versionCode;

	int progressState = 0;
	int lastProgress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initLayout reads the layout's views and downloadUrl, so both are set before
		// super.onCreate.
		setContentView(R.layout.cmy_app_load);
		downloadUrl = getIntent().getStringExtra("key_intent_url");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		versionCode = getIntent()
				.getIntExtra("key_intent_version", 0);
		String path = InsuranceTools.getDownloadDir();
		// Without a download directory nothing is wired up and no download starts.
		if (!TextUtils2.isNotEmpty(path)) {
			ToastManager.getInstance().show(R.string.cmy_str_no_storage);
			return;
		}
		apkDir = new File(path);
		if (!apkDir.exists()) {
			apkDir.mkdirs();
		}
		// Named from the app name plus the version code; version 12 gives the app name followed by
		// 12.apk, so each version gets its own file.
		apkFile = new File(apkDir.getPath(), getResources().getString(
				R.string.app_name)
				+ versionCode + ".apk");
		if (!apkFile.exists()) {
			try {
				apkFile.createNewFile();
			} catch (IOException e) {
				// A failed create is only logged, and the download still starts.
				e.printStackTrace();
			}
		}
		cancelButton = (Button) findViewById(R.id.common_update_app_downloadCancelButton);
		installButton = (Button) findViewById(R.id.common_update_app_installButton);
		statusText = (TextView) findViewById(R.id.common_update_app_statusText);
		statusText.setText(R.string.cmy_appupdate_ready);
		progressBar = (ProgressBar) findViewById(R.id.common_update_app_Progress);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		cancelButton.setOnClickListener(this);
		installButton.setOnClickListener(this);
		new DownloadTask(apkFile.getPath(), downloadUrl, handler).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 holds the download state; in state 1, obj is the percent as text, so 42 sets the
		// bar to 42 and shows 42%.
		switch (msg.arg1) {
		case 0:// 准备下载
			progressBar.setVisibility(View.VISIBLE);
			break;
		case 1:// 下载中
			progressBar.setProgress(Integer.parseInt((String) msg.obj));
			String percent = getString(R.string.cmy_appupdate_downloadprogress);
			statusText.setText(percent + (String) msg.obj + "%");
			break;
		case 2:// 下载异常
			statusText.setText(R.string.cmy_appupdate_failure);
			installButton.setVisibility(View.GONE);
			break;
		case 3:// 下载结束
			progressBar.setProgress(100);
			// Records which version was fetched and where its package lies.
			CMYApplication.getInstance().getPreferences().put(
					"app_versioncode", versionCode);
			CMYApplication.getInstance().getPreferences().put(
					"app_apk_url", apkFile.getPath());
			statusText.setText(R.string.cmy_appupdate_suc_finish);
			installButton.setText(R.string.cmy_str_setapp);
			installButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
		return super.handleMessage(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_update_app_installButton:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");
			startActivity(intent);
			break;
		case R.id.common_update_app_downloadCancelButton:
			// Cancelling calls trackPageStart, which exits the app through ActivityStack.
			trackPageStart();
			break;
		default:
			break;
		}
	}

	@Override
	public final void trackPageStart() {
		ActivityStack.getInstance().exitApp( 0 );
	}
}
