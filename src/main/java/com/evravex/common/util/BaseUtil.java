package com.evravex.common.util;

import android.content.Context;

import com.evravex.common.application.LXApplication;

import java.io.File;

/**
 * The app's own storage folder and the cache folder in it.
 */
public class BaseUtil {

	/**
	 * The app's folder on external storage, or its private files folder when there is none.
	 */
	public static String getStoragePath(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			dir = context.getFilesDir();
		return dir.getPath();
	}

	public static String getCachePath() {
		return CommonTools.getCacheDir().getPath();
	}

	static File getDir(Context context, String name) {
		File dir = new File(getStoragePath(context), name);
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	static File getDir(String name) {
		return getDir(LXApplication.getInstance(), name);
	}
}
