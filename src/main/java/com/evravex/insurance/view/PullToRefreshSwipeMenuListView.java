/*
 * Pull-to-refresh list whose refreshable view is a SwipeMenuListView and whose loading layout is a
 * HeaderLoadingLayout. Both view factory overrides build the list through createSwipeMenuListView.
 * The edge tests a() and b() read that list's adapter and child positions to tell whether it sits
 * at its bottom or top. A settled scroll at the bottom can call c(). c() and d() mirror REFRESHING
 * and RESET into loadingLayout when one is set.
 */
package com.evravex.insurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.handmark.pullrefresh.HeaderLoadingLayout;
import com.handmark.pullrefresh.ILoadingLayout;
import com.handmark.pullrefresh.LoadingLayout;
import com.handmark.pullrefresh.PullToRefreshListView;
import com.swipelistview.SwipeMenuListView;

public class PullToRefreshSwipeMenuListView extends PullToRefreshListView
{
  private SwipeMenuListView listView;
  private LoadingLayout loadingLayout;
  private AbsListView.OnScrollListener scrollListener;

  @Override
  protected final View a(Context context, AttributeSet attrs)
  {
    return createSwipeMenuListView(context);
  }

  @Override
  protected final ListView b(Context context)
  {
    return createSwipeMenuListView(context);
  }

  public PullToRefreshSwipeMenuListView(Context context)
  {
    this(context, null);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  private SwipeMenuListView createSwipeMenuListView(Context context)
  {
    SwipeMenuListView swipeMenuListView = new SwipeMenuListView(context);
    // Each call replaces listView, so the edge tests read the most recently created list.
    this.listView = swipeMenuListView;
    // Registering this class is what routes the list's scroll events into onScrollStateChanged and
    // onScroll below.
    swipeMenuListView.setOnScrollListener(this);
    return swipeMenuListView;
  }

  // true when the list is empty or its last item is fully visible
  @Override
  protected final boolean a()
  {
    Adapter adapter = this.listView.getAdapter();
    if ((adapter == null) || (adapter.isEmpty()))
      return true;
    int lastItemPosition = adapter.getCount() - 1;
    int lastVisiblePosition = this.listView.getLastVisiblePosition();
    // The child is checked only when the last visible position is the last or second-last item;
    // with 10 items, positions 8 and 9 pass and 7 returns false.
    if (lastVisiblePosition >= lastItemPosition - 1)
    {
      // Converts the adapter position to a child index, capped at the last child; with first
      // visible 3, last visible 9 and 7 children, this gives min(6, 6) = 6.
      int childIndex = Math.min(lastVisiblePosition - this.listView.getFirstVisiblePosition(), this.listView.getChildCount() - 1);
      View lastVisibleChild = this.listView.getChildAt(childIndex);
      if (lastVisibleChild != null)
        return lastVisibleChild.getBottom() <= this.listView.getBottom();
    }
    return false;
  }

  // true when the list is empty or scrolled to its top
  @Override
  protected final boolean b()
  {
    Adapter adapter = this.listView.getAdapter();
    if ((adapter == null) || (adapter.isEmpty()))
      return true;
    // firstTop falls back to 0 when there are no children, so the test then rests on the first
    // visible position alone.
    int firstTop = this.listView.getChildCount() > 0 ? this.listView.getChildAt(0).getTop() : 0;
    return (this.listView.getFirstVisiblePosition() == 0) && (firstTop >= 0);
  }

  @Override
  protected final void c()
  {
    super.c();
    if (this.loadingLayout != null)
      this.loadingLayout.a(ILoadingLayout.State.REFRESHING);
  }

  @Override
  public final void d()
  {
    super.d();
    if (this.loadingLayout != null)
      this.loadingLayout.a(ILoadingLayout.State.RESET);
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState)
  {
    // start loading more when scrolling stops or flings at the bottom
    boolean hasMoreData = (this.loadingLayout == null) || (this.loadingLayout.g() != ILoadingLayout.State.NO_MORE_DATA);
    // Loading starts only when e() holds, loadingLayout is absent or not in NO_MORE_DATA, the
    // scroll is idle or flinging, and a() reports the bottom; touch scrolling never triggers it
    // here.
    if ((e()) && (hasMoreData) && ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) || (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) && (a()))
      c();
    // The external listener gets every state change, whether or not loading started.
    if (this.scrollListener != null)
      this.scrollListener.onScrollStateChanged(absListView, scrollState);
  }

  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.scrollListener != null)
      this.scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  protected final LoadingLayout a(Context context)
  {
    return new HeaderLoadingLayout(context);
  }
}
