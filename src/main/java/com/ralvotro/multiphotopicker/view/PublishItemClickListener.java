/*
 * Routes taps on the publish grid. The position just past the last image opens the bucket chooser
 * with the remaining slots, and any other position opens the zoom viewer at that image.
 */
package com.ralvotro.multiphotopicker.view;

import android.view.View;
import android.widget.AdapterView;

import com.evravex.insurance.application.CMYApplication;

final class PublishItemClickListener implements AdapterView.OnItemClickListener {

	final CMYPublishActivity activity;

	PublishItemClickListener(final CMYPublishActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		int size = (CMYPublishActivity.selectedImages == null) ? 0
				: CMYPublishActivity.selectedImages.size();
		// Example: with 2 images, positions 0 and 1 open the viewer and position 2 opens the
		// chooser.
		if (position == size) {
			CMYApplication.getInstance().getSettings().put("can_add_image_size",activity.remainingSlots());
			activity.openActivity(CMYImageBucketChooseActivity.class);
		} else {
			CMYApplication.getInstance().getSettings().put("current_img_position",position);
			activity.openActivity(CMYImageZoomActivity.class);
		}

	}

}
