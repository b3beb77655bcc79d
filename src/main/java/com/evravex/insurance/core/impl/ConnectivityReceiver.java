/*
 * Broadcast receiver that, on each connectivity broadcast, fetches the Wi-Fi network info from the
 * system connectivity service and keeps it in a field.
 */
package com.evravex.insurance.core.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver {
	final NetworkMonitorImpl owner;
	/**
	 * Replaced on every broadcast, so after the first one it holds the Wi-Fi state from the latest
	 * connectivity change.
	 */
	private NetworkInfo networkInfo;

	ConnectivityReceiver(NetworkMonitorImpl monitor){
		this.owner = monitor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Network type 1 is Wi-Fi
		this.networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		this.networkInfo.isConnected();
	}
}
