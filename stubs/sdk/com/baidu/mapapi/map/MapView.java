/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map): an empty view that keeps the
 * status it was opened with; no tiles are drawn or fetched. The lifecycle calls only mark it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final MapStatus mapStatus;
	private boolean resumed;
	private boolean destroyed;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		mapStatus = options == null ? null : options.mapStatus;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		destroyed = true;
	}
}
