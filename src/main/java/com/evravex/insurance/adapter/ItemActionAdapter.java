/*
 * Lists UserAccount entries by name, and each row carries two click targets: the row container
 * fires the primary action and the action button the secondary one. getView creates both click
 * listeners on every bind with that row's account. Those listeners call whatever
 * ItemActionListener the adapter holds at click time, so setListener must be called before any row
 * is clicked.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.db.module.UserAccount;

/**
 * 该适配器为列表界面提供了两个可点击的操作按钮
 *
 */
public final class ItemActionAdapter extends BaseItemAdapter<UserAccount>{
	
	public ItemActionAdapter(Context context){
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if(convertView == null){
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.item_swipe_list,null);
			holder.actionButton = (ImageButton)convertView.findViewById(R.id.item_swipe_list_action_button);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_swipe_list_title_view);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.item_swipe_list_container);
			convertView.setTag(holder);
		}else{
			holder = (ItemViewHolder) convertView.getTag();
		}
		final UserAccount item = items.get(position);
		holder.titleView.setText(item.getName());
		holder.container.setOnClickListener(new ItemPrimaryClickListener(this, item));
		holder.actionButton.setOnClickListener(new ItemSecondaryClickListener(this, item));
		
		return convertView;
	}
	
	/**
	 * Public so the click listener classes in this package can read it at the moment a click
	 * happens.
	 */
	public ItemActionListener listener;
	
	public void setListener(ItemActionListener listener){
		this.listener = listener;
	}

}
