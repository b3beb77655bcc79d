package com.evravex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The tab row above a pager, declared in layouts. CMYScrollPagerFragment only holds it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView
{
	public PagerSlidingTabStrip(final Context _context, final AttributeSet _attrs)
	{
		super(_context, _attrs);
	}
}
