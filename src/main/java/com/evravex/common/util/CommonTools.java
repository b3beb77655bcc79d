package com.evravex.common.util;

import android.content.Context;

import java.io.File;

/**
 * Folders the app writes to, each under its storage folder; each is made when first asked for.
 */
public class CommonTools {

	public static File getPhotoDir() {
		return BaseUtil.getDir("photo");
	}

	public static File getCacheDir() {
		return BaseUtil.getDir("cache");
	}

	public static File getTempDir() {
		return BaseUtil.getDir("temp");
	}

	public static String getDownloadDir() {
		return BaseUtil.getDir("download").getPath();
	}

	public static String getImageCacheDir() {
		return BaseUtil.getDir("images").getPath();
	}

	public static String getStoragePath(Context context) {
		return BaseUtil.getStoragePath(context);
	}

	public static String getUploadDirPath(Context context) {
		return BaseUtil.getDir(context, "upload").getPath();
	}
}
