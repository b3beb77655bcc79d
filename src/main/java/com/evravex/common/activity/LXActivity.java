/*
 * Base activity that pages data into a pull-to-refresh list or scroll view and shows a no-data
 * layout when the list is empty. initListView or initScrollView binds the refresh view and a
 * listener that may set isLoading and call resetPage. loadNextPage advances pageNo against
 * pageCount and calls loadData, which is empty here. completeRefresh or completeLoadMore then
 * closes the view and clears isLoading. Lifecycle callbacks go to ActivityEventLogger, and low
 * memory clears the application cache.
 */
package com.evravex.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evravex.common.R;
import com.evravex.common.activity.callback.ClickCallback;
import com.evravex.common.activity.callback.MessageCallback;
import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.application.LXApplication;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.util.TimeUtils;
import com.evravex.common.request.LXPerPageRequest;
import com.evravex.common.view.ToastManager;
import com.handmark.pullrefresh.PullToRefreshBase;
import com.handmark.pullrefresh.PullToRefreshListView;
import com.handmark.pullrefresh.PullToRefreshScrollView;

public class LXActivity extends FragmentActivity implements MessageCallback, ClickCallback
{
	public boolean isLoading;

	public PullToRefreshListView listRefreshView;

	public PullToRefreshScrollView scrollRefreshView;

	public Context activityContext;

	protected View contentView;

	protected ListView listView;

	protected ScrollView scrollView;

	protected TextView dataTextView;

	protected TextView netTextView;

	protected RelativeLayout noDataLayout;

	/**
	 * Built with this activity as its callback, so its messages reach handleMessage below.
	 */
	public Handler handler = new Handler(this);

	protected int pageCount = 1;

	protected int pageNo = 1;

	protected int pageSize = 10;

	/**
	 * Text given to the refresh view as the last update time; completeRefresh passes the previous
	 * value before replacing it.
	 */
	protected String lastUpdateTime;

	/**
	 * Epoch milliseconds of the last call the listeners accepted; 0 lets the first one through.
	 */
	protected long lastRefreshTime;

	public LXActivity()
	{
		this.isLoading = false;
		this.lastUpdateTime = TimeUtils.now();
		this.lastRefreshTime = 0;
	}

	public static void showToast(final Object _data)
	{
		ToastManager.getInstance().show(_data);
	}

	public static void cancelToast()
	{
		ToastManager.getInstance().cancel();
	}

	public final void reportPageStay()
	{
		ActivityLoader.reportStay(this.activityContext, this.isLoading, this.lastRefreshTime);
	}

	public static void dismissLoading()
	{
		ActivityLoader.dismiss();
	}

	@Override
	protected void onCreate(final Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		this.activityContext = this;
		ActivityEventLogger.onActivityCreate(this.activityContext);
		// startTime is a static field, so each newly created activity or LXFragment overwrites it.
		ActivityEventLogger.startTime = System.currentTimeMillis();
	}

	protected final void showEmptyView(final boolean _show)
	{
		this.updateEmptyView(_show, "");
	}

	/**
	 * Looks the views up again on every call and, when the layout has nd_layout, routes its clicks
	 * to onClick. A non-empty _nodata replaces the data_tv text only while shown. Without
	 * nd_layout in the layout, nothing happens.
	 */
	private void updateEmptyView(final boolean _show, final String _nodata)
	{
		this.noDataLayout = (RelativeLayout) this.findViewById(R.id.nd_layout);
		this.dataTextView = (TextView) this
				.findViewById(R.id.data_tv);
		this.netTextView = (TextView) this.findViewById(R.id.net_tv);
		if (this.noDataLayout != null)
		{
			this.noDataLayout.setOnClickListener(this);
			this.noDataLayout.setVisibility(_show ? View.VISIBLE
					: View.GONE);
			if (_show && !StringUtils.isEmpty(_nodata))
			{
				this.dataTextView.setText(_nodata);
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityEventLogger.onActivityResume(this.activityContext);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityEventLogger.onActivityPause(this.activityContext);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityEventLogger.onActivityDestroy(this.activityContext);
	}

	@Override
	public void onClick(View _view)
	{
		int id = _view.getId();
		// Tapping the no-data layout starts over from page one.
		if (id == R.id.nd_layout)
		{
			this.resetPage();
		}
	}

	public void onDataChanged(JsonObject _data)
	{
		// Applies only to list pages; an activity that also set scrollView skips it. The adapter
		// must already be attached, since its count decides whether the empty view shows.
		if (this.listView != null && this.scrollView == null)
		{
			if (this.listView.getAdapter().getCount() == 0)
			{
				this.updateEmptyView(true, "");
			}
			else
			{
				this.updateEmptyView(false, "");
			}
		}
	}

	public void onLoadMore()
	{

	}

	public static void onPageReset()
	{

	}

	public void trackPageStart()
	{
		ActivityLoader.track(this);
	}

	public void trackPageEnd()
	{
		ActivityLoader.track(this);
	}

	public final void setPageSize(final int _pageSize)
	{
		this.pageSize = _pageSize;
	}

	public final void setPageCount(final int _count)
	{
		// Turns an item count into a page count by rounding up: 25 items at pageSize 10 give 2
		// plus 1 = 3 pages, 20 give exactly 2, and 0 give 0. pageSize must not be 0, since it
		// divides.
		this.pageCount = _count % this.pageSize == 0 ? _count / this.pageSize
				: _count / this.pageSize + 1;
	}

	public final LXPerPageRequest buildRequest(final String _pageNo,
			final String _pageSize)
	{
		// Empty arguments fall back to the current pageNo and pageSize; buildRequest("3", "")
		// gives page 3 with the field's size.
		String no = String.valueOf(this.pageNo);
		String sse = String.valueOf(this.pageSize);
		no = StringUtils.isEmpty(_pageNo) ? no : _pageNo;
		sse = StringUtils.isEmpty(_pageSize) ? sse : _pageSize;
		return new LXPerPageRequest(no, sse);
	}

	public void loadNextPage()
	{
		// pageNo moves before the check, so past the last page it stays above pageCount until
		// resetPage sets it back to 1. With pageCount 3 and pageNo 3, it becomes 4, the toast
		// shows and each refresh view that is set is closed.
		this.pageNo = this.pageNo + 1;
		if (this.pageNo > this.pageCount)
		{
			ToastManager.getInstance().show(
					R.string.common_str_no_more_data);
			if (this.listRefreshView != null)
			{
				this.completeRefresh(this.listRefreshView);
			}
			if (this.scrollRefreshView != null)
			{
				this.completeRefresh(this.scrollRefreshView);
			}
		}
		else
		{
			this.loadData();
		}
	}

	public final void completeRefresh(
			final PullToRefreshBase<?> _refreshView)
	{
		// The view is given the time of the previous completion, then lastUpdateTime moves to now
		// for the next one. Clearing isLoading lets the listeners start another load.
		_refreshView.a(this.lastUpdateTime);
		_refreshView.d();
		this.lastUpdateTime = TimeUtils.now();
		this.isLoading = false;
	}

	public final void completeLoadMore(
			final PullToRefreshBase<?> _refreshView)
	{
		_refreshView.a(this.lastUpdateTime);
		// Same as completeRefresh except that it calls f() in place of d(); the listeners take
		// this path when throttled or offline.
		_refreshView.f();
		this.lastUpdateTime = TimeUtils.now();
		this.isLoading = false;
	}

	public void resetPage()
	{
		this.pageNo = 1;
		// Resets paging and hides the no-data layout only; it does not call loadData.
		this.updateEmptyView(false, "");
	}

	public void loadData()
	{

	}

	protected final PullToRefreshListView initListView()
	{
		// Needs a content layout that holds ptr_lv. The listener registered here drives refresh
		// and paging through this activity.
		this.listRefreshView = (PullToRefreshListView) this
				.findViewById(R.id.ptr_lv);
		this.listRefreshView.setVerticalScrollBarEnabled(false);
		this.lastUpdateTime = TimeUtils.now();
		this.listRefreshView.a(this.lastUpdateTime);
		this.listRefreshView
				.a(new ListRefreshListener(this));
		this.listView = this.listRefreshView.g();
		return this.listRefreshView;
	}

	protected void initScrollView()
	{
		this.scrollRefreshView = (PullToRefreshScrollView) this
				.findViewById(R.id.ptr_sv);
		this.scrollRefreshView.setVerticalScrollBarEnabled(true);
		this.lastUpdateTime = TimeUtils.now();
		this.scrollRefreshView.a(this.lastUpdateTime);
		this.scrollRefreshView.a(new ScrollRefreshListener(
				this));
		this.scrollView = this.scrollRefreshView.g();
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		if (msg != null)
		{
			int msgwhat = msg.what;
			Object object = msg.obj;
			switch (msg.what)
			{
			default:
				break;
			}
		}
		// Returning false leaves each message to the Handler's own handling as well.
		return false;
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		LXApplication.getInstance().getCacheManager().clearCache();
	}
}
