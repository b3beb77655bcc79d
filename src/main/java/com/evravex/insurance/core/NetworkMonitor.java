/*
 * Lifecycle component whose register and unregister calls start and stop listening for
 * connectivity changes.
 */
package com.evravex.insurance.core;

import com.evravex.common.core.BaseLifecycle;

public abstract interface NetworkMonitor extends BaseLifecycle
{
  public abstract void register();

  public abstract void unregister();
}
