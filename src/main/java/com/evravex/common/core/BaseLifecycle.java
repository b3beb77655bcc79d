package com.evravex.common.core;

/**
 * A part the application starts once and asks whether the network can be reached.
 */
public interface BaseLifecycle {

	public boolean isNetworkAvailable();

	public void start();
}
