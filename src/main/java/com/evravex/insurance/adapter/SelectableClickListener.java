/*
 * Marks its row as selected and redraws the list so only that row shows as selected. It then tells
 * the adapter's listener, if one is set.
 */
package com.evravex.insurance.adapter;

import android.view.View;

final class SelectableClickListener implements View.OnClickListener {
	
	final SelectableListAdapter adapter;
	final int position;
	
	SelectableClickListener(SelectableListAdapter listAdapter, int itemPosition){
		adapter = listAdapter;
		position = itemPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
		if(adapter.listener != null)
			adapter.listener.onItemSelected(position);
	}

}
