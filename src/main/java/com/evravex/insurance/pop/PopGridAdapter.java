/*
 * Adapter for a grid of CMYOption items that shows each option's ServiceName in one text view of
 * the item_pop_grid layout.
 */
package com.evravex.insurance.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.adapter.BaseItemAdapter;
import com.evravex.insurance.adapter.TwoTextHolder;
import com.evravex.insurance.bean.CMYOption;

final class PopGridAdapter
		extends BaseItemAdapter<CMYOption> {
	final CMYPopGridActivity activity;

	public PopGridAdapter(CMYPopGridActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TwoTextHolder holder = null;
		// Inflates and caches a holder only when no recycled view is offered; otherwise it reuses
		// the holder stored in the view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_pop_grid, null);
			holder = new TwoTextHolder();
			holder.primaryText = (TextView) convertView
					.findViewById(R.id.two_item_primary);
			convertView.setTag(holder);
		} else {
			holder = (TwoTextHolder) convertView.getTag();
		}
		// With no items the recycled view is returned unchanged.
		if (items != null && items.size() > 0) {
			CMYOption option = items.get( position );
			holder.primaryText.setText(option.ServiceName);
		}
		return convertView;
	}
}
