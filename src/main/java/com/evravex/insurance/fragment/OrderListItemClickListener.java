/*
 * Row click listener for the order list of CMYOrderAndProfitListFragment; onItemClick has an empty
 * body, so tapping a row has no effect.
 */
package com.evravex.insurance.fragment;

import android.view.View;
import android.widget.AdapterView;

final class OrderListItemClickListener implements AdapterView.OnItemClickListener {

	final CMYOrderAndProfitListFragment outerFragment;

	OrderListItemClickListener(CMYOrderAndProfitListFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
	}

}
