/*
 * Runs the app's global setup in two stages. initialize runs on the calling thread: it installs
 * the crash handler and the map SDK, then hands setupPush to a background thread. setupPush sets
 * push quiet hours and tags, fills in a fallback location and rewrites the stored version code.
 * Its last step raises the initialized flag that isInitialized reports.
 */
package com.evravex.insurance.application;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.SDKInitializer;
import com.evravex.common.manager.SettingsStore;
import com.evravex.insurance.util.TextUtils2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer {
	public static AtomicBoolean initialized = new AtomicBoolean();
	
	/**
	 * Both databases get onDestroy first. The crash handler is installed before the background
	 * thread starts, so an exception thrown inside setupPush reaches CrashHandler. Any exception
	 * here is swallowed, and initialized stays false.
	 */
	public static void initialize(Application app) {
		try {
			CMYApplication.getInstance().getDatabase().onDestroy();
			CMYApplication.getInstance().getDatabaseHelper().onDestroy();
			
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(app));
			SDKInitializer.initialize(app);
			
			Thread task = new Thread(new InitTask(app));	
			task.start();

		} catch (Exception e) {}
	}

	static synchronized void setupPush(Application app) {
		SettingsStore settings = CMYApplication.getInstance().getSettings();
		
		String timeLimit = settings.get("push_time_limit", "");
		int start_hour;
		int start_minute;
		int end_hour;
		int end_minute;
		// The value is expected as "H:M-H:M"; for example, "22:00-07:30" gives start 22:00 and end
		// 07:30. A value missing '-' or ':', or holding non-digits, throws before initialized is
		// set. An empty value falls back to 08:30 through 23:00.
		if (!TextUtils.isEmpty(timeLimit)) {
			String timeLimits[] = timeLimit.split("-");
			String startTime = timeLimits[0];
			String endTime = timeLimits[1];
			start_hour = Integer.valueOf(startTime.split(":")[0]);
			start_minute = Integer.valueOf(startTime.split(":")[1]);
			end_hour = Integer.valueOf(endTime.split(":")[0]);
			end_minute = Integer.valueOf(endTime.split(":")[1]);
		} else {
			start_hour = 8;
			start_minute = 30;
			end_hour = 23;
			end_minute = 0;
		}
		// The end pair is passed before the start pair.
		PushManager.setNoDisturbMode(app, end_hour, end_minute, start_hour,
				start_minute);
		
		String pushTagsDel = settings.get("push_tag_del", "");
		String pushTagAdd = settings.get("push_tag_add",
				"push_msg_sys, push_msg_huodong,push_msg_check, push_msg_coupon,"
						+ "push_msg_insurance,push_msg_illegal");
		List<String> addTags = TextUtils2.splitToList(pushTagAdd);
		List<String> delTags = TextUtils2.splitToList(pushTagsDel);
		PushManager.setTags(app, addTags);
		PushManager.delTags(app, delTags);
		
		{
			Object value = settings.get("location", "");
			if (value != null) {
				String location = value.toString();
				if (!TextUtils2.isValidLocation(location)) {
					settings.put("location", "30.315138,120.265081");
				}
			} else {
				settings.put("location", "30.315138,120.265081");
			}
		}
		// 是否 检测更新
		boolean needCheckAppVersion = settings.get("need_check", true);
		// The stored version code is read back and stored again as an int; for example, the string
		// "12" becomes 12. need_check is then set false, and also when parsing fails, so later
		// runs skip this block.
		if (needCheckAppVersion) {
			try {
				
				Object object = settings.get("app_versioncode", 0);
				if (object != null) {
					String version = object.toString();
					settings.remove("app_versioncode");
					int ver = Integer.valueOf(version);
					settings.put("app_versioncode", ver);
					
					settings.put("need_check", false);
				
				} else {
					Object APP_LASTVERSION = settings.get("app_versioncode", 0);
					if (APP_LASTVERSION instanceof Integer) {
						
						settings.put("need_check", false);
					}
				}
			} catch (Exception e) {
				settings.put("need_check", false);
			}
		}
		initialized.set(true);
	}
	
	public static boolean isInitialized() {
		return initialized.get();
	}
}
