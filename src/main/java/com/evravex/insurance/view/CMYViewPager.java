package com.evravex.insurance.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off: it follows the finger only while it is neither
 * locked nor has scrolling disabled. setCurrentItem works either way.
 */
public class CMYViewPager extends ViewPager {
	private boolean locked = false;

	private boolean scrollEnabled = true;

	public CMYViewPager(Context context) {
		super(context);
	}

	public CMYViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	private boolean canSwipe() {
		return !locked && scrollEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return canSwipe() && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return canSwipe() && super.onTouchEvent(event);
	}
}
