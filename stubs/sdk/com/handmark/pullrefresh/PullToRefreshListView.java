/*
 * Stand-in for the pull-to-refresh library's list (com.handmark.pullrefresh). b(Context) makes the
 * ListView; when loading more is on, the list coming to rest with its last row shown loads more.
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View a(Context context, AttributeSet attrs) {
		ListView listView = b(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	protected ListView b(Context context) {
		return new ListView(context);
	}

	@Override
	protected boolean a() {
		ListView listView = g();
		Adapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int last = adapter.getCount() - 1;
		int lastVisible = listView.getLastVisiblePosition();
		if (lastVisible >= last - 1) {
			View child = listView.getChildAt(Math.min(lastVisible - listView.getFirstVisiblePosition(),
					listView.getChildCount() - 1));
			if (child != null) {
				return child.getBottom() <= listView.getBottom();
			}
		}
		return false;
	}

	@Override
	protected boolean b() {
		ListView listView = g();
		Adapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (listView.getFirstVisiblePosition() > 0) {
			return false;
		}
		return listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (e() && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && a()) {
			c();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
