/*
 * Stand-in for the pull-to-refresh library's scroll view (com.handmark.pullrefresh). Children
 * given in a layout go inside the ScrollView that g() returns.
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View a(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	/** Children given in a layout go inside the scroll view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child instanceof LoadingLayout || g() == null || child == g()) {
			super.addView(child, index, params);
		} else {
			g().addView(child, params);
		}
	}

	@Override
	protected boolean a() {
		ScrollView scrollView = g();
		View child = scrollView.getChildAt(0);
		return child == null || scrollView.getScrollY() + scrollView.getHeight() >= child.getHeight();
	}

	@Override
	protected boolean b() {
		return g().getScrollY() == 0;
	}
}
