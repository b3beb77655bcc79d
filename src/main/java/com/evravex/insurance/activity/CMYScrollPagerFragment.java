/*
 * Abstract fragment base whose only role is to expose a ViewPager, its PagerSlidingTabStrip and
 * its CMYScrollPagerAdapter as public fields for subclasses.
 */
package com.evravex.insurance.activity;

import android.support.v4.view.ViewPager;

import com.evravex.common.view.PagerSlidingTabStrip;
import com.evravex.insurance.adapter.CMYScrollPagerAdapter;
import com.evravex.insurance.fragment.CMYFragment;

public abstract class CMYScrollPagerFragment extends CMYFragment {
	public ViewPager viewPager;

	public PagerSlidingTabStrip tabStrip;

	public CMYScrollPagerAdapter pagerAdapter;
}
