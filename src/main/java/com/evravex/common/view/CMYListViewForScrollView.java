package com.evravex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView inside a ScrollView: it measures all its rows and takes their full height, so the
 * outer ScrollView does the scrolling.
 */
public class CMYListViewForScrollView extends ListView
{
	public CMYListViewForScrollView(final Context _context)
	{
		super(_context);
	}

	public CMYListViewForScrollView(final Context _context, final AttributeSet _attrs)
	{
		super(_context, _attrs);
	}

	@Override
	protected void onMeasure(final int _widthMeasureSpec, final int _heightMeasureSpec)
	{
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(_widthMeasureSpec, expandSpec);
	}
}
