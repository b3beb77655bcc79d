/*
 * Horizontal pager built as an AdapterView. resetViews creates one child per adapter item,
 * onMeasure sizes every child to the full view, and onLayout places child i at i times the width,
 * so changing page is only scrolling by multiples of the width. Touch handling takes over the
 * gesture once a horizontal move passes the touch slop and drags the scroll within bounds. On
 * release it picks the neighbouring page for a fast fling or the nearest page otherwise.
 * snapToPage animates the move with a Scroller that computeScroll drives, and selectPage sets both
 * indexes and tells the listener when the page changes.
 */
package com.evravex.insurance.view;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Horizontal pages built from an adapter, one screen wide each, switched by swiping. The guide
 * screen uses it; the OnPositionListener hears each page change.
 */
public class CMYFlowView extends AdapterView<Adapter> {
	private static final int SNAP_VELOCITY = 1000;

	Adapter adapter;

	int currentAdapterIndex;

	int currentChildIndex;

	/**
	 * Added to the tree observer in setAdapter and onConfigurationChanged, so it runs after the
	 * next global layout.
	 */
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new InitialSelectionListener(this);

	private DataSetObserver dataObserver;

	private OnPositionListener positionListener;

	private final Scroller scroller;

	private VelocityTracker velocityTracker;

	private final int touchSlop;

	private float lastMotionX;

	private boolean dragging;

	public CMYFlowView(Context context) {
		this(context, null);
	}

	public CMYFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Detaches from the old adapter so its data changes no longer reach this view.
		if (this.adapter != null && dataObserver != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataObserver = new FlowDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		currentAdapterIndex = 0;
		resetViews();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void setOnViewSwitchListener(OnPositionListener listener) {
		this.positionListener = listener;
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentChildIndex);
	}

	@Override
	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamps to a valid page: with 5 items, 9 becomes 4 and −2 becomes 0.
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		scroller.forceFinished(true);
		// forceFinished stops a running snap first; otherwise computeScroll would keep moving the
		// view away from this jump.
		scrollTo(position * getWidth(), 0);
		selectPage(position);
	}

	/**
	 * Builds one child per adapter item again and keeps the current page.
	 */
	void resetViews() {
		// The InLayout forms add and remove without a layout request per child, and one
		// requestLayout follows at the end. Children get a null convertView, so every reset
		// creates fresh views.
		removeAllViewsInLayout();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
			// When the adapter has shrunk, the page drops to the last item; an empty adapter gives
			// 0.
			if (currentAdapterIndex >= adapter.getCount()) {
				currentAdapterIndex = Math.max(0, adapter.getCount() - 1);
			}
		}
		currentChildIndex = currentAdapterIndex;
		requestLayout();
	}

	private void selectPage(int position) {
		boolean changed = position != currentAdapterIndex;
		currentAdapterIndex = position;
		currentChildIndex = position;
		if (changed && positionListener != null) {
			positionListener.onPositionSelected(position);
		}
	}

	/**
	 * After a rotation the pages get the new width, so the current page is selected again once
	 * the next layout has run.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i spans from i·width to (i+1)·width. With a width of 480, child 2 covers 960
			// to 1440.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Jumps only when no snap is animating, so a layout pass doesn't cut an animation short.
		if (scroller.isFinished()) {
			scrollTo(currentChildIndex * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = event.getX();
			// A DOWN while a snap is still moving is intercepted at once, so the user can catch
			// the page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getX() - lastMotionX) > touchSlop) {
				dragging = true;
				lastMotionX = event.getX();
			}
			break;
		default:
			dragging = false;
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent instead of the children.
		// UP, CANCEL and any other action reset dragging.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastMotionX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta is positive when the finger moves left, which scrolls toward the next
			// page.
			int deltaX = (int) (lastMotionX - event.getX());
			lastMotionX = event.getX();
			// Keeps the scroll between the first and last page: with 3 children 480 wide, from 0
			// to 960.
			int maxScroll = (getChildCount() - 1) * getWidth();
			scrollTo(Math.max(0, Math.min(getScrollX() + deltaX, maxScroll)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Units of 1000 give pixels per second. A positive x velocity means the finger moved
			// right, toward the previous page.
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			int page = currentChildIndex;
			if (velocity > SNAP_VELOCITY && page > 0) {
				page--;
			} else if (velocity < -SNAP_VELOCITY && page < getChildCount() - 1) {
				page++;
			} else if (getWidth() > 0) {
				// Picks the nearest page: a scroll of 700 with width 480 gives (700+240)/480 = 1.
				page = (getScrollX() + getWidth() / 2) / getWidth();
			}
			snapToPage(page);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int deltaX = page * getWidth() - getScrollX();
		// The duration is twice the distance in milliseconds, so 300 px takes 600 ms.
		scroller.startScroll(getScrollX(), 0, deltaX, 0, Math.abs(deltaX) * 2);
		// The listener hears the new page when the animation starts, not when it ends.
		selectPage(page);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Asks for another frame, so computeScroll runs again until the Scroller finishes.
			postInvalidate();
		}
	}
}
