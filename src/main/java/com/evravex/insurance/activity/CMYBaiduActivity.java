/*
 * Map screen base that, when a saved location exists, builds its MapView centred there before the
 * superclass onCreate runs. The location comes from the "location" preference, which the city
 * picker writes as Locationy + "," + Locationx after a station change. The marker icons and the
 * NORMAL location mode are set up as fields for subclasses to use.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;

public abstract class CMYBaiduActivity extends CMYMapActivity {
	protected MapView mapView;

	protected MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
	protected BitmapDescriptor iconNormal = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
	protected BitmapDescriptor iconFocused = BitmapDescriptorFactory.fromResource(R.drawable.location_marker_focused);
	protected BitmapDescriptor iconArrow = BitmapDescriptorFactory.fromResource(R.drawable.direction);
	protected boolean locationEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// With no saved location the empty default skips map creation here, leaving mapView null.
		String config = CMYApplication.getInstance().getPreferences().get("location", "");
		
		if (!TextUtils.isEmpty(config)) {
			// The text must hold two comma-separated numbers, or parsing throws. It is stored as
			// "latitude,longitude": "30.2,120.1" gives latitude 30.2, longitude 120.1.
			String[] parts = config.split(",");
			double x = Double.parseDouble(parts[0]);
			double y = Double.parseDouble(parts[1]);
			LatLng ll = new LatLng(x, y);
			MapStatus ms = new MapStatus.Builder().target(ll).build();
			// The map opens with this point as its target; all other options keep their defaults.
			mapView = new MapView(this, new BaiduMapOptions().mapStatus(ms));
		}

		// Runs after mapView is set, so code reached from the superclass onCreate can already use
		// it.
		super.onCreate(savedInstanceState);
	}
}
