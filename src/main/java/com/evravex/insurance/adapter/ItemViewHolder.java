/*
 * Caches the container, action button and title views of an account row, along with the adapter
 * that created it.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
	
	final ItemActionAdapter outerAdapter;
	
	ItemViewHolder(ItemActionAdapter outerAdapter){
		this.outerAdapter = outerAdapter;
	}

	RelativeLayout container;
	ImageButton actionButton;
	TextView titleView;
}
