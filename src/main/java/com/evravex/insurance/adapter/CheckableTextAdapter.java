/*
 * Binds each CMYCommonBean to a row of the search-result item layout, showing its content as the
 * label and its state as the check box. A CheckableViewHolder is created when a row is first
 * inflated and stored as the view's tag, so recycled rows skip the findViewById lookups.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYCommonBean;

public final class CheckableTextAdapter extends BaseItemAdapter<CMYCommonBean> {

	public CheckableTextAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableViewHolder holder = null;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.item_insurance_search_result_view, null);
			holder = new CheckableViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check_box);
			holder.labelView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		}else{
			holder = (CheckableViewHolder) convertView.getTag();
		}
		// A recycled row is rebound from the bean at its position. With a null or empty list the
		// row comes back as inflated or as last bound.
		if(items != null && items.size() > 0){
			CMYCommonBean bean = items.get(position);
			holder.labelView.setText(bean.getContent());
			holder.checkBox.setChecked(bean.isState());
		}
		return convertView;
	}

}
