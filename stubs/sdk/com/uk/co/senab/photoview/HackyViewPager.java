/*
 * Stand-in for the photo-view library's pager (com.uk.co.senab.photoview): a support ViewPager that
 * pages through the image fragments.
 */
package com.uk.co.senab.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
