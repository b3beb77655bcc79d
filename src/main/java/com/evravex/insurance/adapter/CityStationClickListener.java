/*
 * On a tap on a station row, asks the adapter to rebind its rows so the check icons are
 * recomputed, then reports the CMYCityStation to cityListener.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.bean.CMYCityStation;

final class CityStationClickListener implements View.OnClickListener {

	final CityListAdapter adapter;
	final CMYCityStation station;

	CityStationClickListener(CityListAdapter adapter,
			CMYCityStation object) {
		this.adapter = adapter;
		this.station = object;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.notifyDataSetChanged();
		this.adapter.cityListener.onItemSelected(this.station);
	}
}
