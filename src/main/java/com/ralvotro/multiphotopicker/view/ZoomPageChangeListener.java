/*
 * Keeps the zoom activity's currentPosition equal to the selected page, so delete acts on the
 * shown image. The scroll callbacks do nothing.
 */
package com.ralvotro.multiphotopicker.view;

import android.support.v4.view.ViewPager;

final class ZoomPageChangeListener implements ViewPager.OnPageChangeListener {
	final CMYImageZoomActivity activity;

	ZoomPageChangeListener(final CMYImageZoomActivity a) {
		activity = a;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float f, int k) {
	}

	@Override
	public final void onPageSelected(int i) {
		activity.currentPosition = i;
	}
}
