/*
 * Binds ScoreExpenseBean items into the score-expense row layout through a FourTextHolder. Each
 * row shows a title, subtitle and value, plus a status text looked up from string resources for
 * the two status codes held in the fields. Rows are inflated once and reused through the view tag;
 * a null or empty list returns the row unbound.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.insurance.R;

public final class StatusTextAdapter<T> extends BaseItemAdapter<T>{

	/**
	 * The same context the superclass receives, kept here to resolve the status strings.
	 */
	private Context statusContext;
	private String normalCode = "1";
	private String pendingCode = "2";

	public StatusTextAdapter(Context context) {
		super(context);
		statusContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FourTextHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.scoreexpense_item, null);
			holder = new FourTextHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.scoreexpense_title_view);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.scoreexpense_subtitle_view);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.scoreexpense_status_view);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.scoreexpense_value_view);
			convertView.setTag(holder);
		} else {
			holder = (FourTextHolder) convertView.getTag();
		}

		if (items == null || items.size() == 0)
			return convertView;

		// Items are cast to ScoreExpenseBean whatever T is. Status "1" maps to the status_normal
		// string and "2" to status_pending.
		ScoreExpenseBean bean = (ScoreExpenseBean) items.get(position);
		holder.titleView.setText(bean.getTitle());
		holder.subtitleView.setText(bean.getSubtitle());
		// A status other than "1" or "2" clears the status text.
		if (bean.getStatus().equals(normalCode)) {

			holder.statusView.setText(statusContext.getText(R.string.status_normal));
		} else if (bean.getStatus().equals(pendingCode)) {
			holder.statusView.setText(statusContext.getText(R.string.status_pending));
		} else {
			holder.statusView.setText("");
		}
		holder.valueView.setText(bean.getValue());

		return convertView;
	}
}
