/*
 * Pages through a list of views given at construction, adding a view to the container when its
 * page is created and removing it when the page is dropped. The view itself serves as the page
 * key.
 */
package com.evravex.insurance.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 报价pager Adapter
 * 
 */
public class CMYQuotesViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public CMYQuotesViewPagerAdapter(List<View> viewList) {

		super();
		this.views = viewList;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Keeps the base behaviour, which reports every page as unchanged in position, so a data
		// change does not rebuild existing pages.
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(views.get(position));

		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return (view == object);
	}

}
