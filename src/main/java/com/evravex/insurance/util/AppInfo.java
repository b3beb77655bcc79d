package com.evravex.insurance.util;

import android.content.Context;

import com.evravex.common.util.PackageUtils;
import com.evravex.insurance.application.CMYApplication;

/**
 * The installed version of the app, as sent to the server and compared with its version.
 */
public final class AppInfo {

	public static int getVersionCode(Context context) {
		return PackageUtils.getVersionCode(context);
	}

	public static String getVersionName() {
		return PackageUtils.getVersionName(CMYApplication.getInstance());
	}

	/**
	 * The digits of a version ("12", "1.2.3") read as one number; no digits give 0.
	 */
	public static int parseVersion(String version) {
		String digits = version == null ? "" : version.replaceAll("[^0-9]", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}
}
