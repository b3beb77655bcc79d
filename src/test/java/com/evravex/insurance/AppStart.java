package com.evravex.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evravex.insurance.activity.CMYSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app (not a test: `mvn test -Dtest=AppStart`): starts the backend
 * stand-in, launches the launcher screen after CMYApplication, lets the looper run, follows each
 * screen that is started to the next, and prints each screen's activity and visible texts. On the
 * guide it taps "enter", as a user would. Where native graphics load it saves target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		AppTestSupport.startBackend();
		Activity screen = Robolectric.buildActivity(CMYSplashActivity.class).setup().get();
		for (int step = 1; screen != null && step <= 4; step++) {
			ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
			AppTestSupport.waitFor(() -> Boolean.TRUE);
			Thread.sleep(1500);
			ShadowLooper.idleMainLooper();
			show(step, screen);
			Intent next = AppTestSupport.nextStarted(screen);
			if (next == null) {
				View enter = screen.findViewById(R.id.ibtn_enter);
				if (enter != null) {
					enter.performClick();
					next = AppTestSupport.nextStarted(screen);
				}
			}
			if (next == null || next.getComponent() == null) {
				break;
			}
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, next).setup().get();
		}
	}

	private static void show(int step, Activity screen) {
		View root = screen.getWindow().getDecorView();
		System.out.println("== screen " + step + ": " + screen.getClass().getName());
		for (String text : AppTestSupport.texts(root)) {
			System.out.println("   " + text);
		}
		try {
			int width = root.getWidth() > 0 ? root.getWidth() : 480;
			int height = root.getHeight() > 0 ? root.getHeight() : 800;
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			File file = new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("   (picture: " + file.getPath() + ")");
		} catch (Throwable e) {
			System.out.println("   (no picture: " + e + ")");
		}
	}
}
