/*
 * Startup screen that waits a fixed delay and for app initialization, then opens either the guide
 * or the main activity and finishes itself. initLayout starts the analytics and feedback parts and
 * schedules a SplashRunnable 3000 ms later; onLoadMore repeats the check every 100 ms until
 * AppInitializer reports done.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.application.AppInitializer;
import com.evravex.insurance.application.CMYApplication;

/**
 * 
 * 主要功能：splash 启动页面
 *
 */
public class CMYSplashActivity extends CMYActivity {
	/**
	 * Network replies are ignored on this screen.
	 */
	@Override
	public final void onDataChanged(JsonObject jsonObject) {
	}

	final void goNextPage() {
		// first_enter defaults to true, so with no stored value the guide opens.
		boolean isFirst = CMYApplication.getInstance().getPreferences().get("first_enter", true);
		if (isFirst) {
			openActivity(CMYGuideActivity.class);
		} else {
			openActivity(CMYMainActivity.class);
		}
		// finish takes the splash off the back stack, so Back does not return to it.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_splash);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onLoadMore() {
		// wait until the application initialization has finished, looking again in 100 ms
		if (AppInitializer.isInitialized() == false) {
			handler.postDelayed(new SplashRunnable(this), 100);
			return;
		}
		goNextPage();
	}

	@Override
	protected final void initLayout() {
		com.umeng.analytics.a_2.a();
		com.umeng.analytics.f.c(activityContext);
		CMYApplication.getInstance().getStorage().getFeedbackAgent(activityContext).start();
		// The first navigation attempt comes 3000 ms after layout; each further wait adds 100 ms.
		handler.postDelayed(new SplashRunnable(this), 3000);
	}
}
