/*
 * Base for activities that need the device location from the Baidu location client: startLocation
 * creates and configures the client once and starts it, with this activity as the listener. Each
 * fix stores the city name and, once its coordinates are non-zero, stores a "lat,lon" string in
 * the app preferences and stops the client.
 */
package com.evravex.insurance.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evravex.common.util.StringUtils;
import com.evravex.insurance.application.CMYApplication;

public abstract class CMYMapActivity extends CMYActivity implements BDLocationListener {
	protected LocationClient locationClient;
	protected BDLocation location;

	private boolean hasPoi = false;

	protected final void startLocation() {
		try {
			// The client is built and registered only on the first call; later calls just start it
			// again. GPS is off, coordinates use bd09ll, and a fix is requested every 1000 ms
			// until stopped.
			if (locationClient == null) {
				locationClient = new LocationClient(activityContext);
				LocationClientOption option = new LocationClientOption();
				option.setOpenGps(false);
				option.setCoorType("bd09ll");
				option.setScanSpan(1000);
				option.setAddrType("all");
				locationClient.setLocOption(option);
				locationClient.registerLocationListener(this);
			}
			// Any exception from creating or starting the client is ignored.
			locationClient.start();
		} catch (Exception e) {
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		this.location = location;
		if (this.location != null) {
			saveCurrentCity();
			double lat = this.location.getLatitude();
			double lon = this.location.getLongitude();
			// A zero latitude or longitude counts as no fix: the client keeps running, so the next
			// scan 1000 ms later tries again.
			if ((lat == 0) || (lon == 0)) {
				return;
			}
			String latitude = lat +"," + lon;
			CMYApplication.getInstance().getPreferences().put("location", latitude);
			if (locationClient != null) {
				locationClient.stop();
			}
		}
	}

	public void saveCurrentCity() {
		// Reads the field, so it must run only after location is set and non-null, as
		// onReceiveLocation ensures. Every 市 character is removed, e.g. 北京市 becomes 北京.
		String currentCity = location.getCity();
		if (!StringUtils.isEmpty(currentCity)) {
			currentCity = currentCity.replace("市", "");
			CMYApplication.getInstance().getPreferences().put("current_city", currentCity);
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		// hasPoi becomes true on the first non-null result and stays true.
		if (location != null && !hasPoi) {
			hasPoi = true;
		}
	}
}
