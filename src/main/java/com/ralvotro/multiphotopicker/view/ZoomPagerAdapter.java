/*
 * Builds one ImageView per image up front in the constructor, loading each from its sourcePath,
 * and hands them out by position. The count comes from the given items list while the views live
 * in imageViews, so a delete must remove from both. getItemPosition returns POSITION_NONE, so the
 * pager recreates every page on notifyDataSetChanged.
 */
package com.ralvotro.multiphotopicker.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvotro.multiphotopicker.util.ImageLoader;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

final class ZoomPagerAdapter extends PagerAdapter {

	final CMYImageZoomActivity activity;
	private List<ImageItem> items = new ArrayList<ImageItem>();
	private ArrayList<ImageView> imageViews;

	{
		imageViews = new ArrayList<ImageView>();
	}

	public ZoomPagerAdapter(final CMYImageZoomActivity a,
			final List<ImageItem> items) {
		activity = a;
		this.items = items;
		final int size = items.size();
		for (int i = 0; i != size; i++) {
			ImageView iv = new ImageView(a);
			ImageLoader.with(a).display(iv, null,
					items.get(i).sourcePath, false);
			iv.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageViews.add(iv);
		}
	}

	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		// Views are reused rather than created here, so position must be below imageViews.size().
		ImageView imgView = imageViews.get(position);
		((ViewPager) container).addView(imgView);
		return imgView;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		// The position may be past the end of imageViews after a delete, so the given view is removed.
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	public final void removeItem(final int pos) {
		// Positions past the end are ignored, e.g. pos 3 with 3 views.
		if (pos + 1 <= imageViews.size())
			imageViews.remove(pos);
	}

}
