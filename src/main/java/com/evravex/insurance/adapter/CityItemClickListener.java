/*
 * Forwards a tap on a city row to the adapter's cityListener, passing the Area that this row was
 * bound to.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.common.area.Area;

final class CityItemClickListener implements View.OnClickListener {

	final CityListAdapter adapter;
	final Area item;

	CityItemClickListener(CityListAdapter adapter, Area item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.cityListener.onItemSelected(this.item);
	}
}
