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
  protected final View a(Context paramContext, AttributeSet paramAttributeSet)
  {
    return createSwipeMenuListView(paramContext);
  }

  @Override
  protected final ListView b(Context paramContext)
  {
    return createSwipeMenuListView(paramContext);
  }

  public PullToRefreshSwipeMenuListView(Context paramContext)
  {
    this(paramContext, null);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  public PullToRefreshSwipeMenuListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  public PullToRefreshSwipeMenuListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  private SwipeMenuListView createSwipeMenuListView(Context paramContext)
  {
    SwipeMenuListView localSwipeMenuListView = new SwipeMenuListView(paramContext);
    this.listView = localSwipeMenuListView;
    localSwipeMenuListView.setOnScrollListener(this);
    return localSwipeMenuListView;
  }

  // true when the list is empty or its last item is fully visible
  @Override
  protected final boolean a()
  {
    Adapter localAdapter = this.listView.getAdapter();
    if ((localAdapter == null) || (localAdapter.isEmpty()))
      return true;
    int lastItemPosition = localAdapter.getCount() - 1;
    int lastVisiblePosition = this.listView.getLastVisiblePosition();
    if (lastVisiblePosition >= lastItemPosition - 1)
    {
      int childIndex = Math.min(lastVisiblePosition - this.listView.getFirstVisiblePosition(), this.listView.getChildCount() - 1);
      View localView = this.listView.getChildAt(childIndex);
      if (localView != null)
        return localView.getBottom() <= this.listView.getBottom();
    }
    return false;
  }

  // true when the list is empty or scrolled to its top
  @Override
  protected final boolean b()
  {
    Adapter localAdapter = this.listView.getAdapter();
    if ((localAdapter == null) || (localAdapter.isEmpty()))
      return true;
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
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // start loading more when scrolling stops or flings at the bottom
    boolean hasMoreData = (this.loadingLayout == null) || (this.loadingLayout.g() != ILoadingLayout.State.NO_MORE_DATA);
    if ((e()) && (hasMoreData) && ((paramInt == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) || (paramInt == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) && (a()))
      c();
    if (this.scrollListener != null)
      this.scrollListener.onScrollStateChanged(paramAbsListView, paramInt);
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.scrollListener != null)
      this.scrollListener.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
  }

  @Override
  protected final LoadingLayout a(Context paramContext)
  {
    return new HeaderLoadingLayout(paramContext);
  }
}
