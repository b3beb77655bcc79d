/*
 * Stand-in for the Umeng feedback agent (com.umeng.fb, under the short name the app uses), which no
 * registry serves. start() would sync feedback replies; with no feedback service behind it, it
 * does nothing. The app's own feedback screen posts to its server.
 */
package com.umeng.fb;

import android.content.Context;

public class a_2 {

	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	public void start() {
	}
}
