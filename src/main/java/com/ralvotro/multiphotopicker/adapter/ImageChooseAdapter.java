/*
 * Adapter for the picture grid of one folder. Each cell loads its image through the shared
 * ImageLoader at thumbnail size and shows the selected mark from the item's isSelected. Cells are
 * reused through a Holder kept as the view's tag.
 */
package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evravex.insurance.R;
import com.evravex.insurance.adapter.BaseItemAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageLoader;

import java.util.List;

/**
 * Grid cells of one folder's pictures; a picked picture shows the selected mark.
 */
public final class ImageChooseAdapter extends BaseItemAdapter<ImageItem> {

	public ImageChooseAdapter(Context context, List<ImageItem> items) {
		super(context);
		// The list is held by reference, so toggling isSelected on an item shows on the next bind.
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upphoto_item_image_list, null);
			holder = new Holder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.selected_tag);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ImageItem item = items.get(position);
		// display prefers the thumbnail file when it exists and otherwise decodes the source file.
		ImageLoader.with(context).display(holder.imageView, item.thumbnailPath, item.sourcePath, true);
		// Set in both directions because a recycled cell may still show the mark of an earlier
		// picture.
		holder.selectedView.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private static final class Holder {
		ImageView imageView;
		ImageView selectedView;
	}
}
