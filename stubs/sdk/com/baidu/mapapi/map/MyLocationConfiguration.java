/*
 * Stand-in for the Baidu map SDK's my-location settings (com.baidu.mapapi.map); the app uses only
 * the location mode.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}
}
