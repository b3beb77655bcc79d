/*
 * Stand-in for the Baidu map SDK's geocoder (com.baidu.mapapi.search.geocode): holds its listener
 * until destroyed; it does no network look-up.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}
}
