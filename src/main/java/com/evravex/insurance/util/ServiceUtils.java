/*
 * Returns true when a running service's component class name equals className exactly.
 * Integer.MAX_VALUE asks for the whole list, and a null list counts as not running.
 */
package com.evravex.insurance.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ServiceUtils {

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo service : services) {
				if (service.service.getClassName().equals(className))
					return true;
			}
		}
		return false;
	}
}
