package com.evravex.common.core.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evravex.common.core.BaseLifecycle;

/**
 * A lifecycle part built around a broadcast receiver: start() registers it, and the network
 * state is read from the connectivity service.
 */
public abstract class BaseReceiverComponent implements BaseLifecycle {
	private final Context context;

	public BaseReceiverComponent(Context context) {
		this.context = context;
	}

	public abstract void register();

	public abstract void unregister();

	@Override
	public void start() {
		register();
	}

	@Override
	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
