package com.evravex.insurance.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders.
 */
public final class CacheUtils {

	/**
	 * Bytes in a file, or in all files under a folder.
	 */
	public static double getSize(File file) {
		if (file == null || !file.exists())
			return 0;
		if (!file.isDirectory())
			return file.length();
		double size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children)
				size += getSize(child);
		}
		return size;
	}

	public static void clearCache(Context context) {
		deleteContents(context.getExternalCacheDir());
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		if (dir == null)
			return;
		File[] children = dir.listFiles();
		if (children == null)
			return;
		for (File child : children) {
			if (child.isDirectory())
				deleteContents(child);
			child.delete();
		}
	}
}
