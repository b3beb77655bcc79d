/*
 * Stand-in for the zbar scanner's camera manager (com.zbar.lib.b, under the short names the app
 * uses), which no registry serves. There is no camera: a(holder) "opens" it by reading the image
 * file that the JVM setting zbar.camera.image names (an IOException when it is unset or unreadable),
 * b() is that image's size, c() closes it, g()/f() turn the torch on/off. decodeFrame() reads a
 * barcode or QR code from the image with ZXing.
 */
package com.zbar.lib.b;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class c {

	private static c instance;

	private final Context context;
	private int[] pixels;
	private int width;
	private int height;
	private boolean torchOn;

	private c(Context context) {
		this.context = context;
	}

	public static void a(Context context) {
		if (instance == null) {
			instance = new c(context);
		}
	}

	public static c a() {
		return instance;
	}

	public synchronized void a(SurfaceHolder holder) throws IOException {
		String path = System.getProperty("zbar.camera.image");
		if (path == null) {
			throw new IOException("no camera");
		}
		BufferedImage image = ImageIO.read(new File(path));
		if (image == null) {
			throw new IOException("unreadable image " + path);
		}
		width = image.getWidth();
		height = image.getHeight();
		pixels = image.getRGB(0, 0, width, height, null, 0, width);
	}

	public Point b() {
		return new Point(width, height);
	}

	public synchronized void c() {
		pixels = null;
		torchOn = false;
	}

	public void f() {
		torchOn = false;
	}

	public void g() {
		torchOn = true;
	}

	/** The text of the code in the current frame, or null when there is no frame or no code. */
	public synchronized String decodeFrame() {
		if (pixels == null) {
			return null;
		}
		try {
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
			return new MultiFormatReader().decode(bitmap).getText();
		} catch (NotFoundException e) {
			return null;
		}
	}
}
