/*
 * Stand-in for the Baidu map SDK's geocoder listener (com.baidu.mapapi.search.geocode). The app
 * registers it but starts no geocoding, so no result callback is declared.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
}
