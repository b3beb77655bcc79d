/*
 * Static helpers that encode Android Bitmaps to PNG or JPEG files, decode image files at reduced
 * sample sizes, add a white background, download a bitmap over HTTP, and name images by timestamp.
 * compressImageFile and compressBitmap pick an inSampleSize directly from file size or pixel
 * count. decodeSampledBitmap instead reads the image bounds first and hands them to
 * calculateInSampleSize. The methods share no state and write to paths built from caller input,
 * getStoragePath or InsuranceTools.getImageCacheDir. Failures are mostly reported through the
 * return value rather than thrown, for example null from downloadBitmap, false from
 * compressImageFile and an empty string from saveBitmapToFile.
 */
package com.evravex.insurance.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.evravex.common.util.BaseUtil;
import com.evravex.insurance.application.CMYApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageUtils extends BaseUtil {

	/**
	 * 保存位图对象为png图片
	 */
	public static File saveBitmapAsPng(Context context, Bitmap bitmap) {
		// Returns null when the storage path is empty or the download folder cannot be created.
		// Otherwise it returns the File named by the current millisecond time, and it does so
		// whether or not the write below succeeded.
		File imageFile = null;

		String directory = getStoragePath(context);
		if (TextUtils.isEmpty(directory)) {
			return imageFile;
		}

		File downloadDir = new File(directory + "/download");
		if (!downloadDir.exists()) {
			if (!downloadDir.mkdirs()) {
				return imageFile;
			}
		}

		/* Convert bitmap to byte array. */
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		// The whole PNG is encoded in memory before any file is opened, and the quality value 100
		// is ignored by the lossless PNG encoder.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		byte[] byteArray = outStream.toByteArray();
		imageFile = new File(downloadDir.getAbsolutePath(),
				"/" + System.currentTimeMillis() + ".png");
		FileOutputStream fos = null;
		try {
			/* Write the PNG bytes to the file. */
			fos = new FileOutputStream(
					imageFile.getAbsolutePath());
			fos.write(byteArray);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

		return imageFile;
	}

	/**
	 * 描述：按采样率压缩图片并保存到指定路径.
	 * 
	 * @param sourcePath
	 *            源图片路径
	 * @param recPath
	 *            保存路径
	 * @return 是否成功
	 */
	public static final boolean compressImageFile(String sourcePath,
			String recPath) {
		// Output is always JPEG at quality 100, whatever extension recPath has. If decodeFile
		// returns null for an unreadable source, result.compress throws NullPointerException,
		// which the outer catch turns into a false result.
		Bitmap result = null;
		boolean success = false;
		FileOutputStream fileOut = null;

		try {
			File file = new File(sourcePath);
			long fileSize = file.length() / 1024;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This gives one sample step per MiB of file size, and the decoder rounds it down to a
			// power of two. A 3 MiB file gives 3 and is decoded at 1/2 per side. Files under
			// 1 MiB give 0 and decode at full size.
			int mySampleSize = (int) (fileSize / 1024);
			options.inSampleSize = mySampleSize;
			options.inJustDecodeBounds = false;
			try {
				result = BitmapFactory.decodeFile(sourcePath, options);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				return success;
			} catch (Exception e) {
				e.printStackTrace();
				return success;
			}
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			result.compress(Bitmap.CompressFormat.JPEG, 100, byteOut);
			byte[] bytes = byteOut.toByteArray();
			// success is set only when the write succeeds.
			try {
				fileOut = new FileOutputStream(recPath);
				fileOut.write(bytes);
				fileOut.close();
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException e) {
			}

			// The decoded bitmap is never returned, so it is recycled here once its JPEG bytes
			// exist or the attempt has failed.
			if (result != null) {
				result.recycle();
			}
		}
		return success;
	}

	/**
	 * 给图片加上白色背景
	 */
	public static Bitmap withWhiteBackground(Bitmap bmp) {

		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);

		// The copy has the source's size and config. Filling it white and then drawing the source
		// on top turns transparent pixels white. The source bitmap is left untouched and the
		// caller owns both bitmaps.
		Bitmap backgroundImage = Bitmap.createBitmap(bmp.getWidth(),
				bmp.getHeight(), bmp.getConfig());

		Canvas canvas = new Canvas(backgroundImage);
		canvas.drawRect(0, 0, bmp.getWidth(), bmp.getHeight(), paint);
		canvas.drawBitmap(bmp, 0, 0, paint);
		return backgroundImage;
	}

	// 通过HttpURLConnection下载图片，失败时返回null
	public static Bitmap downloadBitmap(String url) {
		try {
			// Only the connect timeout is set, at 5000 ms. Any status other than 200, or any
			// exception, gives null, and decodeStream also yields null when the body is not a
			// decodable image.
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			int responseCode = conn.getResponseCode();
			if (responseCode == 200) {
				InputStream inputstream = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(inputstream);
				} finally {
					inputstream.close();
					conn.disconnect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 压缩bitmap，存到一个临时文件夹下，然后按采样率取出来进行显示，并删除临时文件
	 */
	public static Bitmap compressBitmap(Bitmap image) {
		BitmapFactory.Options optionsimage = new BitmapFactory.Options();
		// Aims at about 25 × 1024 pixels after sampling. For 1600×1200: 1,920,000 / 1024 = 1875
		// (integer division), then / 25.0 = 75, sqrt ≈ 8.66 and ceil gives 9. The decoder rounds 9
		// down to 8, yielding 200×150.
		int widthRatio = (int) Math.ceil(Math.sqrt(image.getWidth()
				* image.getHeight() / 1024 / 25.0));
		optionsimage.inSampleSize = widthRatio;
		optionsimage.inJustDecodeBounds = false;
		CMYApplication.getInstance();
		String storagePath = InsuranceTools.getImageCacheDir();
		File file = new File(storagePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		// The image goes through a temporary file: JPEG bytes are written under a .png name,
		// decoded again with the sample size, and then deleted. If the write failed, decodeFile
		// finds no usable file and the method returns null.
		String sathpath = storagePath + "/" + System.currentTimeMillis()
				+ ".png";
		file = new File(sathpath);
		FileOutputStream fos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			fos = new FileOutputStream(sathpath);
			fos.write(bytes);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {

			}
		}
		Bitmap bitmap = BitmapFactory.decodeFile(sathpath, optionsimage);
		// 同时删除临时文件夹下面的转码图片
		file.delete();
		return bitmap;
	}

	public static String saveBitmapToFile(Bitmap bitmap, String _file,
			String fileName) {
		String savePath = "";
		if (bitmap != null) {
			// The path is plain concatenation, so _file must end with a separator. The result is
			// an empty string when bitmap is null or an IOException occurs, and the output is JPEG
			// at quality 100.
			savePath = _file + fileName;
			File file = new File(savePath);
			try {
				OutputStream outStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				outStream.flush();
				outStream.close();
			} catch (IOException e) {
				savePath = "";
			}
		}

		return savePath;
	}

	/**
	 * 生成图片名称
	 */
	public static String generateImageName() {
		// Uses the default locale and time zone. Names have one-second resolution, so two calls in
		// the same second return the same name.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * 加载指定的图片到指定大小
	 */
	public static Bitmap decodeSampledBitmap(String image, int targetWidth,
			int targetHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels. The second
		// decode runs for real with the computed sample size. The pixel budget is targetWidth ×
		// targetHeight, computed in int.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(image, options);
		int inSampleSize = calculateInSampleSize(options, targetWidth
				* targetHeight);
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(image, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private static int calculateInSampleSize(
			BitmapFactory.Options bitmapOptions, int maxNumOfPixels) {
		// Example: a 4000×3000 image with a budget of 800×600 gives sqrt(12,000,000 / 480,000) =
		// 5, which rounds up to 8. An initialSize of 10 becomes 16. A budget of -1 means no limit
		// and yields 1.
		double w = bitmapOptions.outWidth, h = bitmapOptions.outHeight;
		int initialSize = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		if (128 >= initialSize && maxNumOfPixels == -1) {
			initialSize = 1;
		}

		// 不超过8时取不小于它的2的幂，否则向上取8的倍数
		int roundedSize = 1;
		if (initialSize <= 8) {
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}
}
