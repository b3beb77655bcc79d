package com.evravex.insurance.fragment;

import android.view.View;
import android.widget.AdapterView;

final class OrderListItemClickListener implements AdapterView.OnItemClickListener {

	final CMYOrderAndProfitListFragment outerFragment;

	OrderListItemClickListener(CMYOrderAndProfitListFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
	}

}
