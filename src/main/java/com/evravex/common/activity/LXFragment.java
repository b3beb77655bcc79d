/*
 * Fragment counterpart of LXActivity. initListView or initScrollView takes the inflated root and
 * binds a refresh view and a listener that may set isLoading and call resetPage. loadNextPage
 * advances currentPage against totalPages before calling loadData, which is empty here.
 * completeRefresh or completeLoadMore closes the view and clears isLoading. rootView, set by
 * either init method, is what updateEmptyView searches, so that method does nothing before one of
 * them has run.
 */
package com.evravex.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evravex.common.R;
import com.evravex.common.activity.callback.ClickCallback;
import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.application.LXApplication;
import com.evravex.common.util.StringUtils;
import com.evravex.common.util.TimeUtils;
import com.evravex.common.request.LXPerPageRequest;
import com.evravex.common.view.ToastManager;
import com.handmark.pullrefresh.PullToRefreshBase;
import com.handmark.pullrefresh.PullToRefreshListView;
import com.handmark.pullrefresh.PullToRefreshScrollView;

public class LXFragment extends Fragment implements ClickCallback
{
	public Activity activity;

	public PullToRefreshListView listRefreshView;

	public PullToRefreshScrollView scrollRefreshView;

	protected ListView listView;

	protected ScrollView scrollView;

	protected TextView dataTextView;

	protected RelativeLayout noDataLayout;

	protected View rootView;

	protected View placeholderView;

	/**
	 * A loading indicator a subclass may set; CMYFragment hides it once a reply has been shown.
	 */
	protected View loadingView;

	/**
	 * A placeholder a subclass may set while nothing has loaded; CMYFragment hides it, and drops its
	 * click, once a reply has been shown. It is not noDataLayout, which a reply may show.
	 */
	protected View emptyView;

	/**
	 * Page count from setTotalPages. It starts at 1, so if nothing sets it, the first loadNextPage
	 * moves to page 2 and reports no more data.
	 */
	protected int totalPages = 1;

	protected int currentPage = 1;

	protected int pageSize = 10;

	protected String lastUpdateTime;

	public boolean isLoading;

	/**
	 * Never set here, so it starts at 0 and the listeners' first call always passes their
	 * three-second check.
	 */
	protected long lastRefreshTime;

	public LXFragment()
	{
		this.isLoading = false;
		this.lastUpdateTime = TimeUtils.now();
	}

	public static void showToast(final Object _data)
	{
		ToastManager.getInstance().show(_data);
	}

	@Override
	public void onCreate(final Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		// The fragment is attached by onCreate, so getActivity gives the host. The stored activity
		// is what the analytics calls and reportPageEnd receive.
		this.activity = this.getActivity();
		ActivityEventLogger.onActivityCreate(this.activity);
		ActivityEventLogger.startTime = System.currentTimeMillis();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		ActivityEventLogger.onActivityResume(this.activity);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		ActivityEventLogger.onActivityPause(this.activity);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		ActivityEventLogger.onActivityDestroy(this.activity);
	}

	public void trackPageStart()
	{
		ActivityLoader.track(this.getActivity());
	}

	public void trackPageStartAlt()
	{
		ActivityLoader.track(this.getActivity());
	}

	public final void setTotalPages(final int _count)
	{
		// Rounds the item count up to whole pages: 31 items at pageSize 10 give 3 plus 1 = 4.
		// pageSize must not be 0.
		this.totalPages = _count % this.pageSize == 0 ? _count / this.pageSize
				: _count / this.pageSize + 1;
	}

	public final LXPerPageRequest buildRequest(final String _pageNo,
			final String _pageSize)
	{
		String no = String.valueOf(this.currentPage);
		String sse = String.valueOf(this.pageSize);
		// Empty arguments fall back to currentPage and pageSize.
		no = StringUtils.isEmpty(_pageNo) ? no : _pageNo;
		sse = StringUtils.isEmpty(_pageSize) ? sse : _pageSize;
		return new LXPerPageRequest(no, sse);
	}

	public final void loadNextPage()
	{
		// currentPage moves before the check, so once past the end it stays above totalPages until
		// resetPage. The list view is closed if set, otherwise the scroll view, so one init method
		// must have run.
		this.currentPage = this.currentPage + 1;
		if (this.currentPage > this.totalPages)
		{
			ToastManager.getInstance().show("没有更多数据了");
			this.completeRefresh(this.listRefreshView != null ? (PullToRefreshBase<?>) this.listRefreshView
					: this.scrollRefreshView);
		}
		else
		{
			this.loadData();
		}
	}

	public final void completeRefresh(
			final PullToRefreshBase<?> _refreshView)
	{
		// Shows the previous completion time, then stores now for the next one. Clearing isLoading
		// lets the listeners start another reload.
		_refreshView.a(this.lastUpdateTime);
		_refreshView.d();
		this.lastUpdateTime = TimeUtils.now();
		this.isLoading = false;
	}

	public final void completeLoadMore(
			final PullToRefreshBase<?> _refreshView)
	{
		_refreshView.a(this.lastUpdateTime);
		// Differs from completeRefresh only by calling f() in place of d(); the listeners take
		// this path when throttled or offline.
		_refreshView.f();
		this.lastUpdateTime = TimeUtils.now();
		this.isLoading = false;
	}

	public void resetPage()
	{
		// Unlike LXActivity.resetPage, this leaves the no-data layout as it is, and neither calls
		// loadData.
		this.currentPage = 1;
	}

	public void loadData()
	{

	}

	protected final void initScrollView(final View _view)
	{
		// Keeps the root so that updateEmptyView can search it later; the root must contain
		// ptr_sv.
		this.rootView = _view;
		this.scrollRefreshView = (PullToRefreshScrollView) this.rootView
				.findViewById(R.id.ptr_sv);
		this.lastUpdateTime = TimeUtils.now();
		this.scrollRefreshView.a(this.lastUpdateTime);
		this.scrollRefreshView
				.a(new FragmentScrollListener(this));
		this.scrollView = this.scrollRefreshView.g();
	}

	protected final void initListView(final View _view)
	{
		this.rootView = _view;
		// The root must contain ptr_lv; FragmentListListener then drives refresh and paging on
		// this fragment.
		this.listRefreshView = (PullToRefreshListView) this.rootView
				.findViewById(R.id.ptr_lv);
		this.listRefreshView.setVerticalScrollBarEnabled(false);
		this.lastUpdateTime = TimeUtils.now();
		this.listRefreshView.a(this.lastUpdateTime);
		this.listRefreshView.a(new FragmentListListener(
				this));
		this.listView = this.listRefreshView.g();
	}

	protected final void updateEmptyView(final boolean _show)
	{
		if (this.rootView != null)
		{
			this.noDataLayout = (RelativeLayout) this.rootView
					.findViewById(R.id.nd_layout);
			this.dataTextView = (TextView) this.rootView
					.findViewById(R.id.data_tv);
			if (this.noDataLayout != null)
			{
				// Clicks on the no-data layout reach onClick below, which resets to page one.
				this.noDataLayout.setOnClickListener(this);
				this.noDataLayout
						.setVisibility(_show ? View.VISIBLE : View.GONE);
				if (_show && !StringUtils.isEmpty(""))
				{
					this.dataTextView.setText("");
				}
			}
		}
	}

	protected final void hideView(final View _view)
	{
		_view.setVisibility(View.GONE);
	}

	/**
	 * Drops the click the view was given.
	 */
	protected final void clearView(final View _view)
	{
		_view.setOnClickListener(null);
	}

	@Override
	public void onClick(View _view)
	{
		int id = _view.getId();
		if (id == R.id.nd_layout)
		{
			this.resetPage();
		}
	}

	public final void reportPageEnd()
	{
		ActivityLoader.reportStay(this.activity, this.isLoading,
				this.lastRefreshTime);
	}

	public static void hideLoading()
	{
		ActivityLoader.dismiss();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		LXApplication.getInstance().getCacheManager().clearCache();
	}
}
