/*
 * Backs a list of selectable tabs: rows for CMYGoodsProperty items show the property name and a
 * selected state that follows selectedPosition. Clicks go through SelectableClickListener, which
 * updates selectedPosition, redraws the list and notifies the OnItemSelectListener.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.goods.CMYGoodsProperty;

import java.util.List;

/**
 * 选项卡适配器
 *
 */
public final class SelectableListAdapter<T> extends BaseAdapter {
	
	/**
	 * getView inflates and binds rows only while this is true; it starts true and this class has
	 * no setter for it.
	 */
	private boolean selectable = true;
	
	private List<T> items;
	
	private Context context;
	
	private LayoutInflater inflater;
	
	public SelectableListAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// getCount reports zero until setItems supplies a list, so the list asks for rows only
		// once one exists.
		T object = items.get(position);
		
		if(selectable){
			SelectableViewHolder holder = null;
			if(convertView == null){
				convertView = inflater.inflate(R.layout.selectable_list_item, null);
				holder = new SelectableViewHolder();
				holder.labelView = (TextView) convertView.findViewById(R.id.label_view);
				holder.frameView = (FrameLayout) convertView.findViewById(R.id.frame);
				convertView.setTag(holder);
			}else{
				holder = (SelectableViewHolder) convertView.getTag();
			}
			if(object instanceof CMYGoodsProperty){
				CMYGoodsProperty property = (CMYGoodsProperty)object;
				holder.labelView.setText(property.PropertyName);
				
				// -1 means nothing has been chosen yet, and the first property row drawn claims
				// the selection. On a fresh list drawn from the top, row 0 becomes selected.
				if (selectedPosition == -1)
				{
					selectedPosition = position;
					holder.labelView.setSelected(true);
				}else
				{
					holder.labelView.setSelected(position == selectedPosition);
				}
			}
			// Items of other types get no label or selection state but still get the click
			// listener.
			holder.frameView.setOnClickListener(new SelectableClickListener(this, position));
		}
		return convertView;
	}
	
	/**
	 * Replacing the list keeps selectedPosition, so the new list starts with the same index
	 * selected.
	 */
	public void setItems(List<T> items){
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * Package-visible so SelectableClickListener can set it directly.
	 */
	int selectedPosition = -1;
	
	public int getSelectedPosition(){
		return selectedPosition;
	}
	
	public OnItemSelectListener listener;
	
	public void setOnItemSelectListener(OnItemSelectListener l){
		listener = l;
	}
	
}
