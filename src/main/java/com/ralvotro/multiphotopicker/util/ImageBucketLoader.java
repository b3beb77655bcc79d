/*
 * Builds the folder list for the picker from two MediaStore queries: image id to thumbnail file,
 * then every image newest first. Images are grouped into buckets by bucket id in a LinkedHashMap,
 * and each image picks up its thumbnail through the first map. A single instance is shared and
 * keeps only the application's ContentResolver.
 */
package com.ralvotro.multiphotopicker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralvotro.multiphotopicker.model.ImageBucket;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images from MediaStore and groups them by folder (bucket).
 */
public final class ImageBucketLoader {

	private static ImageBucketLoader instance;

	private final ContentResolver resolver;

	private ImageBucketLoader(Context context) {
		resolver = context.getContentResolver();
	}

	public static synchronized ImageBucketLoader getInstance(Context context) {
		if (instance == null) {
			// The application context is held, so an Activity passed in is not kept alive by the
			// singleton.
			instance = new ImageBucketLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Queries MediaStore again on every call, so new pictures show up. Folders keep the order of
	 * their newest image.
	 */
	public List<ImageBucket> load() {
		// Loaded first so each image row can look up its thumbnail by id.
		HashMap<String, String> thumbnails = loadThumbnails();
		LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		String[] columns = new String[] { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATA };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String id = cursor.getString(0);
					String bucketId = cursor.getString(1);
					String bucketName = cursor.getString(2);
					String path = cursor.getString(3);
					// Rows without a file path are dropped, so they are neither counted nor shown.
					if (TextUtils.isEmpty(path)) {
						continue;
					}
					// Images sharing a bucket id go to one bucket, named from the first row seen
					// for it.
					ImageBucket bucket = buckets.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = bucketName;
						bucket.imageList = new ArrayList<ImageItem>();
						buckets.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = id;
					item.sourcePath = path;
					// Null when MediaStore has no thumbnail; display then falls back to
					// sourcePath.
					item.thumbnailPath = thumbnails.get(id);
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		// Returns a new list each call, so the caller may change it freely.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	/**
	 * Image id to thumbnail file, for the images that have one.
	 */
	private HashMap<String, String> loadThumbnails() {
		HashMap<String, String> thumbnails = new HashMap<String, String>();
		String[] columns = new String[] { MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				columns, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// A later row with the same image id replaces an earlier one, so only one
					// thumbnail per image remains.
					thumbnails.put(cursor.getString(0), cursor.getString(1));
				}
			} finally {
				cursor.close();
			}
		}
		return thumbnails;
	}
}
