/*
 * Stand-in for the swipe-menu list library's menu item (com.swipelistview): one button of a row's
 * swipe menu. a(int) background resource, b(int) width in pixels, a(String) title, c() and d() the
 * standard title size and colour.
 */
package com.swipelistview;

import android.content.Context;
import android.graphics.Color;

public class SwipeMenuItem {

	final Context context;
	int background;
	int width;
	String title;
	int titleSize;
	int titleColor = Color.BLACK;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void a(int backgroundResource) {
		background = backgroundResource;
	}

	public void b(int widthPixels) {
		width = widthPixels;
	}

	public void a(String text) {
		title = text;
	}

	/** Title at 18sp. */
	public void c() {
		titleSize = 18;
	}

	/** White title. */
	public void d() {
		titleColor = Color.WHITE;
	}
}
