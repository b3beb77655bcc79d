/*
 * Deletes the shown image from the zoom viewer unless its isupload is 1 or 2, in which case a
 * toast is shown instead. Otherwise the image is removed from the application's list and from the
 * pager adapter's views at currentPosition, and the pager is refreshed.
 */
package com.ralvotro.multiphotopicker.view;

import android.view.View;

import com.evravex.insurance.application.CMYApplication;

final class ZoomDeleteClickListener implements View.OnClickListener {

	final CMYImageZoomActivity activity;

	ZoomDeleteClickListener(final CMYImageZoomActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		// Deleting the only image, when it has not been sent, empties the list and closes the viewer.
		if (CMYApplication.getInstance().getImages().size() == 1
				&& CMYApplication.getInstance().getImages().get(0).isupload != 1
				&& CMYApplication.getInstance().getImages().get(0).isupload != 2) {
			CMYApplication.getInstance().getImages().clear();
			activity.finish();
		} else {
			int uploadState = CMYApplication.getInstance().getImages()
					.get(activity.currentPosition).isupload;
			if (uploadState != 1 && uploadState != 2) {
				// Removes only when currentPosition is below the list size, e.g. 2 with 3 images.
				if (activity.currentPosition + 1 <= CMYApplication
						.getInstance().getImages().size()) {
					CMYApplication.getInstance().getImages()
							.remove(activity.currentPosition);
				}
				activity.viewPager.removeAllViews();
				activity.pagerAdapter.removeItem(activity.currentPosition);
				activity.pagerAdapter.notifyDataSetChanged();
			} else {
				activity.showToast("该图片已上传过不能删除");
			}
		}
	}
}
