/*
 * Toggles the tapped grid image in and out of the chooser's selectedImages. Once the limit is
 * reached, new picks are refused with a toast. It then updates the finish label's count and
 * redraws the grid.
 */
package com.ralvotro.multiphotopicker.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvotro.multiphotopicker.model.ImageItem;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final CMYImageChooseActivity activity;

	ImageItemClickListener(final CMYImageChooseActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, final int pos,
			final long id) {
		ImageItem item = activity.imageItems.get(pos);
		if (item.isSelected) {
			item.isSelected = false;
			activity.selectedImages.remove(item.imageId);
		} else {
			if (activity.selectedImages.size() >= activity.maxSelectCount) {
				Toast.makeText(activity, "最多选择" + activity.maxSelectCount + "张图片",
						Toast.LENGTH_SHORT).show();
				return;
			}
			item.isSelected = true;
			// A new pick is reset to 0, so the publish screen treats it as not yet sent.
			item.isupload = 0;
			activity.selectedImages.put(item.imageId, item);
		}
		activity.actionBar.setActionLabel("完成("+activity.selectedImages.size()+"/"+activity.maxSelectCount+")");
		activity.imageAdapter.notifyDataSetChanged();
	}
}
