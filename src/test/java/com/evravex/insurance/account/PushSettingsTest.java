/*
 * Drives the push settings screen and its hours picker under Robolectric, then checks what the app
 * keeps and applies afterwards. pickHours opens the picker from the push screen, turns its wheels,
 * taps a button and hands the picker's result back to the push screen. applyAtStart stores an
 * hours string, runs app initialization again and compares PushManager's no-disturb mode. The
 * tests share state through the application's settings and preferences and through PushManager, so
 * hours or tags saved early in a test are what its later checks read.
 */
package com.evravex.insurance.account;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.baidu.android.pushservice.PushManager;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.setting.CMYPushSettingActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.AppInitializer;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.pop.CMYSelectPushTimeActivity;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.text;
import static com.evravex.insurance.account.AccountFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 6: which messages are pushed, and the hours they may arrive in. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest extends AccountFlow {

	/** Turns the picker's wheels to start-hour, start-minute, end-hour, end-minute. */
	private static void turn(Activity picker, int... values) {
		// The layout must hold exactly four wheels, so a changed layout fails here before a value
		// reaches the wrong wheel.
		ViewGroup wheels = picker.findViewById(R.id.wheel_container);
		assertEquals(4, wheels.getChildCount());
		// Values go to wheels in child order, so fewer than four values leave the later wheels as
		// they were; pickHours with no hours relies on this.
		for (int i = 0; i < values.length; i++) {
			((WheelView) wheels.getChildAt(i)).a(values[i]);
		}
	}

	/** Opens the hours picker from the push settings, turns it and leaves it with the given button. */
	private static void pickHours(CMYPushSettingActivity push, int button, int... hours) {
		click(push, R.id.time_limit_title);
		// The same intent is used to launch the picker and as the request matched by receiveResult
		// below.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(push).getNextStartedActivityForResult();
		CMYSelectPushTimeActivity picker = AppTestSupport.launch(CMYSelectPushTimeActivity.class, started.intent);
		turn(picker, hours);
		click(picker, button);
		// The picker's result is handed to the push screen by hand; the title checks after each
		// call read what this result leaves on the push screen.
		Shadows.shadowOf(push).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
	}

	/**
	 * The expected numbers are the no-disturb window, which runs from the end of the push hours to
	 * their start: for 07:15-22:45 they are 22, 45, 7, 15.
	 */
	private static void applyAtStart(String timeLimit, int... noDisturb) {
		CMYApplication.getInstance().getSettings().put("push_time_limit", timeLimit);
		AppInitializer.initialize(CMYApplication.getInstance());
		// Waited for rather than asserted once, so a mode applied after initialize returns still
		// passes.
		AppTestSupport.waitFor(() -> Arrays.equals(noDisturb, PushManager.getNoDisturbMode()));
	}

	@Test
	public void savesTagsAndPushHours() {
		// The push settings are reached the way a user does, through Mine and then the settings
		// screen.
		CMYSettingActivity settings = SettingsTest.settings(AccountFlow.mineTab());
		click(settings, R.id.setting_push);
		Intent opened = AppTestSupport.nextStarted(settings);
		assertEquals(CMYPushSettingActivity.class.getName(), opened.getComponent().getClassName());
		ActivityController<CMYPushSettingActivity> controller = Robolectric.buildActivity(CMYPushSettingActivity.class, opened).setup();
		CMYPushSettingActivity push = controller.get();
		// Turns one tag off; the checks after the screen closes expect push_msg_huodong to be gone
		// from PushManager's tags and recorded under push_tag_del.
		click(push, R.id.push_activities);
		// Cancelling with no wheel turned must leave the default hours unchanged.
		pickHours(push, R.id.cancel_button);
		assertEquals("08:30-23:00", text(push, R.id.time_limit_title));
		pickHours(push, R.id.confirm_button, 7, 15, 22, 45);
		assertEquals("07:15-22:45", text(push, R.id.time_limit_title));
		// The screen is destroyed before the preference and tag checks, which read what it left
		// when it closed.
		controller.pause().stop().destroy();

		assertEquals("push_msg_huodong", CMYApplication.getInstance().getPreferences().getString("push_tag_del", ""));
		assertFalse(PushManager.getTags().contains("push_msg_huodong"));
		assertTrue(PushManager.getTags().contains("push_msg_sys"));
		// The hours the picker saved are read back from preferences and applied as they would be
		// at app start.
		applyAtStart(CMYApplication.getInstance().getPreferences().getString("push_time_limit", ""), 22, 45, 7, 15);
	}

	@Test
	public void remembersAllTogglesOffAndThenAllOn() {
		// Every push toggle on the screen, in the order they are clicked.
		int[] toggles = { R.id.push_news, R.id.push_activities, R.id.push_message, R.id.push_update, R.id.push_promo, R.id.push_other };
		ActivityController<CMYPushSettingActivity> controller = Robolectric.buildActivity(CMYPushSettingActivity.class).setup();
		for (int id : toggles) {
			click(controller.get(), id);
		}
		controller.pause().stop().destroy();
		// A fresh screen shows whether the off state survived the destroyed one; each toggle must
		// come back unchecked and is then clicked on again.
		controller = Robolectric.buildActivity(CMYPushSettingActivity.class).setup();
		for (int id : toggles) {
			assertFalse(controller.get().getResources().getResourceEntryName(id) + " is on again",
					((ToggleButton) controller.get().findViewById(id)).isChecked());
			click(controller.get(), id);
		}
		controller.pause().stop().destroy();
		// With every toggle back on, no tag is left to delete, so push_tag_del is empty.
		assertEquals("", CMYApplication.getInstance().getPreferences().getString("push_tag_del", ""));
	}

	@Test
	public void refusesHoursThatEndBeforeTheyStart() {
		CMYSelectPushTimeActivity picker = AppTestSupport.launch(CMYSelectPushTimeActivity.class,
				new Intent().putExtra("intent_time", "08:30-23:00"));
		ViewGroup wheels = picker.findViewById(R.id.wheel_container);
		for (int i = 0; i < 4; i++) {
			// The wheels start at 8, 30, 23, 0, read in order from the intent_time string.
			assertEquals(new int[] { 8, 30, 23, 0 }[i], ((WheelView) wheels.getChildAt(i)).d());
		}
		// A start of 23:00 and an end of 08:30 end before they start, so confirm is refused with a
		// toast and the picker stays open.
		turn(picker, 23, 0, 8, 30);
		click(picker, R.id.confirm_button);
		assertEquals("开始时间必须早于结束时间", toast());
		assertFalse(picker.isFinishing());
		click(picker, R.id.cancel_button);
		// Cancelling after the refusal returns an empty intent_key_date.
		assertEquals("", Shadows.shadowOf(picker).getResultIntent().getStringExtra("intent_key_date"));
	}

	@Test
	public void appliesStoredHoursOrTheDefaultAtStart() {
		// Push hours of 22:00-07:30 give a no-disturb window of 07:30 to 22:00.
		applyAtStart("22:00-07:30", 7, 30, 22, 0);
		// An empty stored string falls back to 08:30-23:00, giving 23, 0, 8, 30.
		applyAtStart("", 23, 0, 8, 30);
	}
}
