/*
 * Robolectric tests of the launch sequence. afterSplash runs the splash's timer and returns the
 * Intent it starts: the guide on a first run, the main screen once first_enter is false. Other
 * tests check the guide's page dots and the push and location settings made at start. One test
 * checks that the splash waits for AppInitializer without blocking the main thread while it waits.
 */
package com.evravex.insurance.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.pushservice.PushManager;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYGuideActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYSplashActivity;
import com.evravex.insurance.application.AppInitializer;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.view.CMYFlowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The launch: the splash stays 3 s, then opens the guide on the first run, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Trace: after 2900 ms the splash has started nothing; 100 ms more, 3000 ms in all, finishes
	 * it and yields the Intent it started.
	 */
	private static Intent afterSplash() {
		CMYSplashActivity splash = Robolectric.buildActivity(CMYSplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(AppTestSupport.nextStarted(splash));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		return AppTestSupport.nextStarted(splash);
	}

	@Test
	public void firstRunShowsTheGuideWhoseEnterOpensTheMainScreen() {
		Intent guideIntent = afterSplash();
		assertEquals(CMYGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

		CMYGuideActivity guide = AppTestSupport.launch(CMYGuideActivity.class, guideIntent);
		((CMYFlowView) guide.findViewById(R.id.flowView)).setSelection(3);
		assertEquals(View.GONE, guide.findViewById(R.id.btn_get_start).getVisibility());
		guide.findViewById(R.id.ibtn_enter).performClick();
		assertEquals(CMYMainActivity.class.getName(), AppTestSupport.nextStarted(guide).getComponent().getClassName());
		assertFalse(CMYApplication.getInstance().getPreferences().getBoolean("first_enter", true));
	}

	@Test
	public void guideDotsKeepOneColourForTheActivePageAndOneForTheOthers() {
		CMYGuideActivity guide = AppTestSupport.launch(CMYGuideActivity.class, new Intent());
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.index_layout);
		// Dot 0 has the active colour and dot 1 the inactive one. After moving to page 1 they
		// swap, so exactly these two colours are in use.
		int active = colour(dots.getChildAt(0));
		int inactive = colour(dots.getChildAt(1));
		assertNotEquals(active, inactive);
		((CMYFlowView) guide.findViewById(R.id.flowView)).setSelection(1);
		assertEquals(active, colour(dots.getChildAt(1)));
		assertEquals(inactive, colour(dots.getChildAt(0)));
	}

	/**
	 * The dot's background must be a GradientDrawable; its colour is read as the default colour of
	 * the ColorStateList that getColor returns.
	 */
	private static int colour(View dot) {
		return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void launchSetsPushQuietHoursTagsAndADefaultLocation() {
		// The location preference is filled during start, so the test polls until it is no longer
		// empty before checking the default coordinates.
		AppTestSupport.waitFor(() -> !"".equals(CMYApplication.getInstance().getPreferences().get("location", "")));
		assertEquals("30.315138,120.265081", CMYApplication.getInstance().getPreferences().get("location"));
		assertArrayEquals(new int[] { 23, 0, 8, 30 }, PushManager.getNoDisturbMode());
		assertTrue(PushManager.getTags().contains("push_msg_sys"));
	}

	@Test
	public void splashWaitsForTheStartWorkWithoutHoldingTheMainThread() throws Exception {
		// first_enter is false, so once the start work ends the splash goes to the main screen,
		// not the guide.
		CMYApplication.getInstance().getPreferences().putBoolean("first_enter", false);
		// the start work (which holds AppInitializer's lock) is still running, and ends 2 s later
		CountDownLatch running = new CountDownLatch(1);
		// This thread plays the start work: it holds AppInitializer's class lock, marks
		// initialized false for 2 s, then marks it true and releases the lock.
		Thread startWork = new Thread(() -> {
			synchronized (AppInitializer.class) {
				AppInitializer.initialized.set(false);
				running.countDown();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				AppInitializer.initialized.set(true);
			}
		});
		startWork.start();
		// Waiting here guarantees the lock is held and initialized is false before the splash is
		// built; setup returning at all shows that creation did not block on the lock.
		running.await();
		CMYSplashActivity splash = Robolectric.buildActivity(CMYSplashActivity.class).setup().get();
		// The usual 3000 ms pass without the splash finishing, because initialization has not
		// ended yet.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertFalse(splash.isFinishing());
		// Once the start work has ended, 100 ms more lets the splash finish and open the main
		// screen.
		startWork.join();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		assertEquals(CMYMainActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
	}

	@Test
	public void laterRunOpensTheMainScreen() {
		CMYApplication.getInstance().getPreferences().putBoolean("first_enter", false);
		assertEquals(CMYMainActivity.class.getName(), afterSplash().getComponent().getClassName());
	}
}
