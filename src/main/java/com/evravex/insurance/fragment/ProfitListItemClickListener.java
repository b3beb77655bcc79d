/*
 * Row click listener for the list of CMYProfitOrderListFragment; onItemClick has an empty body, so
 * tapping a row has no effect.
 */
package com.evravex.insurance.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ProfitListItemClickListener implements AdapterView.OnItemClickListener {

	final CMYProfitOrderListFragment outerFragment;

	ProfitListItemClickListener(CMYProfitOrderListFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
	}

}
