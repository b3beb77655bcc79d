/*
 * Base map fragment that, when its view is created, may build a Baidu MapView centred on a
 * position saved in preferences. It also creates a GeoCoder that reports back to this fragment.
 * Marker icons and the NORMAL location mode are prepared when each instance is constructed. The
 * class is abstract and does not define the location and geocoding callbacks, so subclasses must
 * implement them. mapView stays null when no usable position is stored.
 */
package com.evravex.insurance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.TextUtils2;

public abstract class CMYBaiduFragment extends CMYFragment implements BDLocationListener,OnGetGeoCoderResultListener{

	protected MapView mapView;

	protected LocationMode locationMode;
	
	protected BitmapDescriptor normalIcon;
	protected BitmapDescriptor locationIcon;
	protected BitmapDescriptor focusedIcon;
	
	protected boolean locateOnce = false;
	private boolean geoLocated = false;
	protected boolean followLocation = true ;
	
	GeoCoder geoCoder = null;
	
	{
		// Instance initializer: runs during construction, so these fields are set before
		// onCreateView can use them.
		locationMode = LocationMode.NORMAL;
		normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow_normal);
		focusedIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_yellow_pressed);
		locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_location);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The "location" preference holds the saved position. An empty value leaves mapView null
		// and the map unbuilt.
		String loc_pos = CMYApplication.getInstance().getPreferences().getString("location", "");
		if (!TextUtils.isEmpty(loc_pos)) {
			String[] t = loc_pos.split(",");
			if(!TextUtils2.isEmptyJsonArray(t[0]) && !TextUtils2.isEmptyJsonArray(t[1])){
				// The stored value is "lat,lng". Example: "30.25,120.5" becomes
				// LatLng(30.25, 120.5), because LatLng takes latitude first.
				double lng = Double.parseDouble(t[1]);
				double lat = Double.parseDouble(t[0]);
				LatLng latlng = new LatLng(lat, lng);
				BaiduMapOptions options = new BaiduMapOptions();
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(latlng);
				options.mapStatus(builder.build());
				// The MapView opens centred on the saved point through the map status in its
				// options.
				mapView = new MapView(activity,options);
			}
		}
		// A new GeoCoder is made on every view creation, and CMYMapFragment destroys it in
		// onDestroyView.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		return super .onCreateView(inflater,container, savedInstanceState);
	}
	

}
