/*
 * Grid adapter for the chosen pictures plus one trailing add cell. getCount adds that cell while
 * fewer than three pictures are held, and getView recognises it by position equal to the list
 * size. Each picture cell shows its thumbnail and an upload-state label.
 */
package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageLoader;

import java.util.List;

/**
 * The chosen pictures, each with its upload state (R.array.upload_states by isupload), then an
 * "add" cell at position == size while fewer than MAX_IMAGES are held. PublishItemClickListener
 * opens the folder list from that cell.
 */
public final class PublishAdapter extends BaseAdapter {

	private static final int MAX_IMAGES = 3;

	private final Context context;
	private final List<ImageItem> items;

	public PublishAdapter(Context context, List<ImageItem> items) {
		this.context = context;
		this.items = items;
	}

	private int size() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getCount() {
		int size = size();
		// With 2 pictures the count is 3, and the last cell is the add cell; with 3 pictures the
		// count stays 3 and there is no add cell.
		return size < MAX_IMAGES ? size + 1 : size;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so it returns null.
		return position < size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upphoto_item_publish, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grid_image);
		TextView stateView = (TextView) convertView.findViewById(R.id.upload_state);
		if (position == size()) {
			// Clearing the tag makes a pending ImageLoader result for this cell's former picture
			// fail its tag check, so it can't cover the add icon.
			imageView.setTag(null);
			imageView.setImageResource(R.drawable.btn_add_pic);
			stateView.setText("");
		} else {
			ImageItem item = items.get(position);
			ImageLoader.with(context).display(imageView, item.thumbnailPath, item.sourcePath, true);
			// isupload indexes the string array directly, so it must stay inside the array's
			// range.
			stateView.setText(context.getResources().getStringArray(R.array.upload_states)[item.isupload]);
		}
		return convertView;
	}
}
