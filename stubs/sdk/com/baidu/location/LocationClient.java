/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location), which no registry serves. There
 * is no positioning: start() answers on the main looper with the fix that the JVM settings
 * baidu.location.latitude, baidu.location.longitude, baidu.location.city and baidu.location.address
 * give (by default 30.315138, 120.265081, 杭州市, 浙江省杭州市), and repeats it every scan span (when
 * 1000 ms or more) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = new BDLocation(
					Double.parseDouble(System.getProperty("baidu.location.latitude", "30.315138")),
					Double.parseDouble(System.getProperty("baidu.location.longitude", "120.265081")),
					System.getProperty("baidu.location.city", "杭州市"),
					System.getProperty("baidu.location.address", "浙江省杭州市"));
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}
}
