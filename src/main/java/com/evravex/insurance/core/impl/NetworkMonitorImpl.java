/*
 * Registers a ConnectivityReceiver for the CONNECTIVITY_CHANGE broadcast on the given context, and
 * unregisters it again. Calls must be paired, because Android throws IllegalArgumentException when
 * unregistering a receiver that is not registered.
 */
package com.evravex.insurance.core.impl;

import android.content.Context;
import android.content.IntentFilter;

import com.evravex.common.core.impl.BaseReceiverComponent;
import com.evravex.insurance.core.NetworkMonitor;

public final class NetworkMonitorImpl extends BaseReceiverComponent implements NetworkMonitor {
	private ConnectivityReceiver receiver;
	private Context context;

	public NetworkMonitorImpl(Context pContext) {
		super(pContext);
		this.context = pContext;
		// Created once per monitor, so repeated register and unregister calls reuse the same
		// receiver.
		this.receiver = new ConnectivityReceiver(this);
	}

	@Override
	public final void register() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.context.registerReceiver(this.receiver, filter);
	}

	@Override
	public final void unregister() {
		if(this.receiver != null)
			this.context.unregisterReceiver(this.receiver);
	}
}
