/*
 * Stand-in for the Baidu map SDK's map options (com.baidu.mapapi.map): the status a new map starts
 * with.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	MapStatus mapStatus;

	public BaiduMapOptions mapStatus(MapStatus status) {
		mapStatus = status;
		return this;
	}
}
