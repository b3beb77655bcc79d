/*
 * Stand-in for the pull-to-refresh library's base view (com.handmark.pullrefresh), under the short
 * member names the app calls. A vertical layout of header strip, the refreshable view and a footer
 * strip. Pulling down past the threshold while b() reports the content at its top starts a refresh
 * (header REFRESHING, listener a()); pulling up while a() reports it at its end, or c(), starts
 * loading more (footer REFRESHING, listener b()). f() ends a refresh, d() ends loading more.
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final T refreshableView;
	private final int touchSlop;
	private final float pullThreshold;

	private m<T> refreshListener;
	private boolean refreshEnabled = true;
	private boolean loadMoreEnabled = false;
	private boolean refreshing;
	private boolean loadingMore;

	private int pullDirection = PULL_NONE;
	private float lastY;
	private float pullDistance;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressWarnings("unchecked")
	public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = 60 * context.getResources().getDisplayMetrics().density;
		headerLayout = a(context);
		footerLayout = new FooterLoadingLayout(context);
		refreshableView = (T) a(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		headerLayout.setVisibility(GONE);
		footerLayout.setVisibility(GONE);
	}

	/** Creates the view that scrolls inside this one. */
	protected abstract View a(Context context, AttributeSet attrs);

	/** True when the content is at its end, so a pull up may load more. */
	protected abstract boolean a();

	/** True when the content is at its top, so a pull down may refresh. */
	protected abstract boolean b();

	/** Creates the header strip. */
	protected LoadingLayout a(Context context) {
		return new HeaderLoadingLayout(context);
	}

	public T g() {
		return refreshableView;
	}

	public void a(m<T> listener) {
		refreshListener = listener;
	}

	/** Shows the last update time in both strips. */
	public void a(String lastUpdateTime) {
		headerLayout.setLastUpdatedLabel(lastUpdateTime);
		footerLayout.setLastUpdatedLabel(lastUpdateTime);
	}

	/** Pull down to refresh on or off. */
	public void a(boolean enabled) {
		refreshEnabled = enabled;
	}

	public void setRefreshEnabled(boolean enabled) {
		a(enabled);
	}

	/** Loading more at the end on or off. */
	public void b(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		b(enabled);
	}

	public void setLoadMoreEnabled(boolean enabled) {
		b(enabled);
	}

	protected boolean e() {
		return loadMoreEnabled;
	}

	/** Starts loading more: footer shows REFRESHING and the listener's b() runs. */
	protected void c() {
		if (loadingMore) {
			return;
		}
		loadingMore = true;
		footerLayout.a(ILoadingLayout.State.REFRESHING);
		footerLayout.setVisibility(VISIBLE);
		if (refreshListener != null) {
			refreshListener.b();
		}
	}

	/** Ends loading more. */
	public void d() {
		loadingMore = false;
		footerLayout.a(ILoadingLayout.State.RESET);
		footerLayout.setVisibility(GONE);
	}

	/** Ends a pull-down refresh. */
	public void f() {
		refreshing = false;
		headerLayout.a(ILoadingLayout.State.RESET);
		headerLayout.setVisibility(GONE);
	}

	private void startRefresh() {
		refreshing = true;
		headerLayout.a(ILoadingLayout.State.REFRESHING);
		headerLayout.setVisibility(VISIBLE);
		if (refreshListener != null) {
			refreshListener.a();
		}
	}

	/** Begins a pull when the finger has moved past the slop towards an edge that allows one. */
	private boolean beginPull(float y) {
		float dy = y - lastY;
		if (Math.abs(dy) <= touchSlop) {
			return false;
		}
		if (dy > 0 && refreshEnabled && !refreshing && b()) {
			pullDirection = PULL_DOWN;
			headerLayout.a(ILoadingLayout.State.PULL_TO_REFRESH);
			headerLayout.setVisibility(VISIBLE);
		} else if (dy < 0 && loadMoreEnabled && !loadingMore && a()) {
			pullDirection = PULL_UP;
		} else {
			return false;
		}
		pullDistance = 0;
		lastY = y;
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			pullDirection = PULL_NONE;
			return false;
		case MotionEvent.ACTION_MOVE:
			return pullDirection != PULL_NONE || beginPull(event.getY());
		default:
			return pullDirection != PULL_NONE;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			pullDirection = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pullDirection == PULL_NONE && !beginPull(event.getY())) {
				return true;
			}
			pullDistance += event.getY() - lastY;
			lastY = event.getY();
			if (pullDirection == PULL_DOWN) {
				headerLayout.a(pullDistance >= pullThreshold ? ILoadingLayout.State.RELEASE_TO_REFRESH
						: ILoadingLayout.State.PULL_TO_REFRESH);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int direction = pullDirection;
			pullDirection = PULL_NONE;
			boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
			if (direction == PULL_DOWN) {
				if (released && pullDistance >= pullThreshold) {
					startRefresh();
				} else {
					f();
				}
			} else if (direction == PULL_UP && released && -pullDistance >= pullThreshold) {
				c();
			}
			return true;
		default:
			return true;
		}
	}

	/** The strip below the content while the next page loads. */
	private static final class FooterLoadingLayout extends LoadingLayout {

		FooterLoadingLayout(Context context) {
			super(context);
		}

		@Override
		protected CharSequence hintFor(State state) {
			switch (state) {
			case REFRESHING:
				return "正在加载...";
			case NO_MORE_DATA:
				return "没有更多数据了";
			default:
				return "上拉加载更多";
			}
		}
	}
}
