/*
 * Handles a tap in the bucket list. It marks only the tapped bucket as selected and refreshes the
 * list. It then hands that bucket's images, its name and the activity's image limit to the image
 * chooser through the application settings, and opens the chooser.
 */
package com.ralvotro.multiphotopicker.view;

import android.view.View;
import android.widget.AdapterView;

import com.evravex.insurance.application.CMYApplication;

final class BucketItemClickListener implements AdapterView.OnItemClickListener {

	final CMYImageBucketChooseActivity activity;

	BucketItemClickListener(final CMYImageBucketChooseActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> view, View v, final int pos, long id) {
		final int size = activity.imageBuckets.size();
		for(int i = 0; i != size; i++){
			if (i == pos) {
				activity.imageBuckets.get(i).selected = true;
			}else{
				activity.imageBuckets.get(i).selected = false;
			}
		}
		activity.bucketAdapter.notifyDataSetChanged();
		// CMYImageChooseActivity reads these three keys in onCreate and removes them in
		// initLayout, so they must be put before openActivity.
		CMYApplication.getInstance().getSettings().put("image_list", activity.imageBuckets.get(pos).imageList);
		CMYApplication.getInstance().getSettings().put("buck_name", activity.imageBuckets.get(pos).bucketName);
		CMYApplication.getInstance().getSettings().put("can_add_image_size", activity.maxImageCount);
		activity.openActivity(CMYImageChooseActivity.class);
	}

}
