/*
 * Adapter for the folder list. Each row shows a bucket's first image as its cover, the bucket's
 * name, its image count and a mark when it is selected. A row is inflated once and reused through
 * a Holder kept as the view's tag, and covers load through the shared ImageLoader at thumbnail
 * size.
 */
package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.adapter.BaseItemAdapter;
import com.ralvotro.multiphotopicker.model.ImageBucket;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageLoader;

import java.util.List;

/**
 * One row per image folder: its first picture, name, count, and a mark on the selected folder.
 */
public final class BucketAdapter extends BaseItemAdapter<ImageBucket> {

	public BucketAdapter(Context context, List<ImageBucket> buckets) {
		super(context);
		// The caller's list is kept by reference, so later edits to it change what the rows show.
		this.items = buckets;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upphoto_item_bucket_list, null);
			holder = new Holder();
			holder.coverView = (ImageView) convertView.findViewById(R.id.cover);
			holder.nameView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.selected_tag);
			convertView.setTag(holder);
		} else {
			// A recycled row still carries its Holder, so no findViewById lookups are repeated.
			holder = (Holder) convertView.getTag();
		}
		ImageBucket bucket = items.get(position);
		holder.nameView.setText(bucket.bucketName);
		holder.countView.setText(String.valueOf(bucket.count));
		// Both states are set on each bind because a recycled row may have shown a selected
		// folder.
		holder.selectedView.setVisibility(bucket.selected ? View.VISIBLE : View.GONE);
		if (bucket.imageList != null && bucket.imageList.size() > 0) {
			ImageItem cover = bucket.imageList.get(0);
			ImageLoader.with(context).display(holder.coverView, cover.thumbnailPath,
					cover.sourcePath, true);
		} else {
			// Calling display with nulls still clears the cover and its tag in the loader. Without
			// it, a recycled row could keep another folder's picture, or receive one later.
			ImageLoader.with(context).display(holder.coverView, null, null, true);
		}
		return convertView;
	}

	private static final class Holder {
		ImageView coverView;
		TextView nameView;
		TextView countView;
		ImageView selectedView;
	}
}
