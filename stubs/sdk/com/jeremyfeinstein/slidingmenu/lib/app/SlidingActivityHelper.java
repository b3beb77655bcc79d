/*
 * Stand-in for the sliding-menu library's activity helper
 * (com.jeremyfeinstein.slidingmenu.lib.app), under the short member names the app calls. It holds
 * the activity's content view (a(View)), the view above the sliding menu. The app gives it no menu
 * view, so there is no menu to slide in: findViewById finds nothing beyond the content, and b(key)
 * leaves every key to the activity.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class SlidingActivityHelper {

	private final Activity activity;
	private View contentView;

	public SlidingActivityHelper(Activity activity) {
		this.activity = activity;
	}

	/** Called from the activity's onCreate. */
	public void a() {
		contentView = null;
	}

	/** Registers the activity's content view, the one above the menu. */
	public void a(View view) {
		contentView = view;
	}

	public void onPostCreate(Bundle savedInstanceState) {
	}

	/** Looks in the menu view, of which there is none. */
	public View findViewById(int id) {
		return null;
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/** A key closes a showing menu; with no menu none is consumed. */
	public boolean b(int keyCode) {
		return false;
	}
}
