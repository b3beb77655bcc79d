/*
 * Robolectric tests of the scan screen. A QR code is written into a temporary PNG, whose path is
 * passed in the zbar.camera.image system property; the property is cleared after each test.
 * Creating the preview surface by hand must decode the code, play a sound, and finish with the
 * decoded text as the result. Media players are tracked through ShadowMediaPlayer's create
 * listener, so the sound's player can be checked.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Scanning with the camera: the preview opens on the surface, a decoded code beeps and goes back. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

	@After
	public void tearDown() {
		System.clearProperty("zbar.camera.image");
	}

	@Test
	public void decodedCodeBeepsAndGoesBack() throws Exception {
		System.setProperty("zbar.camera.image", qrImage("LSVAU2180N2183294").getPath());
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Every media source reports a 300 ms duration with no preparation delay, and each player
		// created is collected, so the beep's state can be checked at the end.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		CMYCaptureActivity scan = Robolectric.buildActivity(CMYCaptureActivity.class, new Intent()).setup().get();
		// Tapping the light button must not end the scan screen.
		scan.findViewById(R.id.ivLight).performClick();
		assertFalse(scan.isFinishing());

		SurfaceView preview = (SurfaceView) scan.findViewById(R.id.sfDecoder);
		// The fake surface holder's callbacks are called by hand, because surfaceCreated is what
		// starts the preview and the decoding.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// Idling the main looper delivers the decoded result, which finishes the screen with
		// RESULT_OK and the text under result.
		ShadowLooper.idleMainLooper();
		assertTrue(scan.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
		assertEquals("LSVAU2180N2183294", shadowOf(scan).getResultIntent().getStringExtra("result"));
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	/**
	 * Encodes the text as a 240 by 240 QR code, paints set modules black and the rest white, and
	 * writes it as a PNG temp file that is deleted when the JVM exits.
	 */
	private static File qrImage(String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		File file = File.createTempFile("scan", ".png");
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		return file;
	}
}
