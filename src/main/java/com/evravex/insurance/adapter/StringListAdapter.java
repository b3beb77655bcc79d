/*
 * Shows a fixed list of strings, one per row in the single-text item layout; the list is given at
 * construction and cannot be replaced. A null list yields zero rows. Views are inflated from the
 * stored context when no recycled view is offered, and their SingleTextHolder is reused after
 * that.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evravex.insurance.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {
	private List<String> items;

	private Context context;

	public StringListAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not derived from the strings.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SingleTextHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.cmy_single_text_list_item, null);
			holder = new SingleTextHolder();
			holder.textView = (TextView) view.findViewById(R.id.content);
			view.setTag(holder);
		}else {
			holder = (SingleTextHolder) view.getTag();
		}
		if (items != null) {
			holder.textView.setText(items.get(position));
		}
		return view;
	}
}
