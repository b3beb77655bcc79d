/*
 * Shared loader that shows local image files in ImageViews. display picks the thumbnail or source
 * path, serves it from an LruCache sized by kilobytes, and otherwise decodes on a pool of two
 * threads. The result is posted back to the main thread and set only while the view's tag still
 * names the same path and size. decode subsamples by powers of two so the picture stays near the
 * requested size.
 */
package com.ralvotro.multiphotopicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local image files into ImageViews off the main thread, with a memory cache. A view is
 * tagged with the file it waits for, so a recycled grid cell never shows an older picture.
 */
public final class ImageLoader {

	private static final int THUMBNAIL_SIZE = 200;

	private static ImageLoader instance;

	private final LruCache<String, Bitmap> cache;
	/**
	 * Two worker threads, so at most two decodes run at a time and the rest queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int screenSize;

	private ImageLoader(Context context) {
		// The cache uses an eighth of the heap in KB: a 64 MB heap gives 8192 KB.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Measured in KB to match the cache limit set in the constructor.
				return value.getByteCount() / 1024;
			}
		};
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
	}

	public static synchronized ImageLoader with(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Shows thumbPath when that file exists, else sourcePath. With thumbnail set the picture is
	 * decoded at grid-cell size, otherwise at screen size.
	 */
	public void display(final ImageView imageView, String thumbPath, String sourcePath,
			boolean thumbnail) {
		// A thumbnail path that is set but whose file is gone falls back to the source path.
		final String path = !TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()
				? thumbPath : sourcePath;
		if (TextUtils.isEmpty(path)) {
			imageView.setTag(null);
			imageView.setImageBitmap(null);
			return;
		}
		final int size = thumbnail ? THUMBNAIL_SIZE : screenSize;
		// The size is part of the key, so grid and full-screen decodes of one file are cached
		// apart.
		final String key = path + "#" + size;
		// Tagged before any decode starts, so a later display call on the same view replaces the
		// claim.
		imageView.setTag(key);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Clears the old picture while loading, so a reused cell doesn't briefly show another
		// image.
		imageView.setImageBitmap(null);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path, size);
				if (bitmap == null) {
					// A file that can't be decoded leaves the view empty and is not cached.
					return;
				}
				cache.put(key, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been rebound to another file while this decode ran;
						// only a matching tag gets the bitmap.
						if (key.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample doubles while both halved sides stay at least size. A 3000×4000 image at 200
		// stops at 8, since 3000/16 = 187, and decodes at 375×500.
		while (options.outWidth / (sample * 2) >= size
				&& options.outHeight / (sample * 2) >= size) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
