/*
 * Scanning screen: once the SurfaceView sfDecoder has a surface, its holder is passed to the zbar
 * library, a crop rectangle is derived from the on-screen scan area, and a capture handler is
 * created. handleDecode then beeps if allowed, returns the text to the caller as the "result"
 * extra with RESULT_OK and finishes. surfaceReady links onResume with the surface callbacks so
 * setup runs once per surface, and onPause drops the handler so the next resume builds a new one.
 * A beep player is prepared on resume only when the ringer is in normal mode.
 */
package com.evravex.insurance.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.zbar.lib.c.a;

import java.io.IOException;

public class CMYCaptureActivity extends CMYActivity implements SurfaceHolder.Callback, View.OnClickListener {

	private com.zbar.lib.c.f inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean surfaceReady;
	private boolean cameraStarted;

	private a captureHandler;

	/**
	 * Crop rectangle in the units of the point read in initCamera, scaled from the scan area's
	 * layout position.
	 */
	private int cropLeft = 0;
	private int cropTop = 0;
	private int cropWidth = 0;
	private int cropHeight = 0;
	private RelativeLayout cropLayout = null;
	private RelativeLayout scanAreaLayout = null;
	private boolean previewReady = false;

	/**
	 * The torch is off when the camera opens, so the first tap on ivLight turns it on.
	 */
	boolean flashOn = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so initLayout can find the scan views.
		setContentView(R.layout.activity_capture);
		super.onCreate(savedInstanceState);
		setActionBarWithAction(R.string.car_number, null, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivLight:
			if (!flashOn) {
				flashOn = true;
				// The flag only follows taps; it is never read back from the library.
				com.zbar.lib.b.c.a().g();
			} else {
				flashOn = false;
				com.zbar.lib.b.c.a().f();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The capture handler hands each decoded text here: it beeps and goes back with the text in
	 * "result".
	 */
	public void handleDecode(String result) {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		Intent data = new Intent();
		data.putExtra("result", result);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sfDecoder);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause is reused at once; otherwise setup waits for
		// surfaceCreated through the callback added below.
		if (surfaceReady) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		playBeep = true;
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Silent or vibrate mode turns the beep off for this resume.
		if (audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}

		// The player is built once and kept across resumes until onDestroy releases it.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				// Plays at half volume on both channels.
				beepPlayer.setVolume(0.50f, 0.50f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// A failed load drops the player, so handleDecode skips the beep.
				beepPlayer = null;
			}
		}
		cameraStarted = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// Cleared so initCamera creates a fresh handler on the next resume.
			captureHandler.a();
			captureHandler = null;
		}
		com.zbar.lib.b.c.a().c();
	}

	@Override
	protected void onDestroy() {
		// Runs before the player is released and before the superclass teardown.
		inactivityTimer.a();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder sh) {
		try {
			com.zbar.lib.b.c.a().a(sh);
			Point point = com.zbar.lib.b.c.a().b();
			// The point's y becomes the width and its x the height, swapping its axes against the
			// layout's.
			int width = point.y;
			int height = point.x;
			// Scales layout pixels to those units, with integer division truncating; e.g. point
			// (1280, 720), crop layout 1080×1920 and a 540×540 scan area at (270, 480) give left
			// 180, top 320, width 360, height 360.
			int x = scanAreaLayout.getLeft() * width / cropLayout.getWidth();
			int y = scanAreaLayout.getTop() * height / cropLayout.getHeight();
			int cwidth = scanAreaLayout.getWidth() * width / cropLayout.getWidth();
			int cheight = scanAreaLayout.getHeight() * height / cropLayout.getHeight();
			cropLeft = x;
			cropTop = y;
			cropWidth = cwidth;
			cropHeight = cheight;
			previewReady = true;
		} catch (IOException ioe) {
			// Either failure returns before the handler is created; a crop layout of zero width or
			// height throws ArithmeticException above and lands in the RuntimeException branch.
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new a(this);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Keeps a repeated surfaceCreated from setting up again while the surface lives;
		// surfaceDestroyed clears the flag.
		if (!surfaceReady) {
			surfaceReady = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
	}

	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds after each play so the next start beeps from the beginning.
			mediaPlayer.seekTo(0);
		}
	};

	@Override
	protected final void initLayout() {
		// Called from initLayout, which runs in onCreate before onResume and the surface callbacks
		// call com.zbar.lib.b.c.a().
		com.zbar.lib.b.c.a(getApplication());
		surfaceReady = false;
		inactivityTimer = new com.zbar.lib.c.f(this);

		TextView light = (TextView) findViewById(R.id.ivLight);
		light.setOnClickListener(this);

		cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_layout);
		scanAreaLayout = (RelativeLayout) findViewById(R.id.rlScanArea);
		ImageView scanLine = (ImageView) findViewById(R.id.ivScanLine);
		// The scan line moves from the top to 90% of the parent's height over 1.5 seconds, then
		// reverses, repeating forever at constant speed.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.9f);
		translateAnimation.setDuration(1500);
		translateAnimation.setRepeatCount(Animation.INFINITE);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		translateAnimation.setInterpolator(new LinearInterpolator());
		scanLine.setAnimation(translateAnimation);
	}
}
