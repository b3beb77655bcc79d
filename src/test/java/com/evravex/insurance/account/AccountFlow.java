package com.evravex.insurance.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.application.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The way this area's tests walk the app: from the main screen, screen by screen, as a user taps;
 * each test of the area extends it for its set-up and tear-down.
 */
abstract class AccountFlow {

	/** The backend stand-in up, and no screen of an earlier test left in the app's static stack. */
	@Before
	public void setUp() {
		AppTestSupport.startBackend();
		ActivityStack.getActivities().clear();
	}

	/**
	 * Destroys the screens a test left open, so their receivers and EventBus subscriptions (the
	 * stack and the bus are static) reach no later test.
	 */
	@After
	public void tearDown() {
		for (Activity screen : new ArrayList<Activity>(ActivityStack.getActivities())) {
			try {
				ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
			} catch (RuntimeException alreadyGone) {
				// a screen whose own onDestroy cannot run twice
			}
		}
		ActivityStack.getActivities().clear();
	}

	/** The main screen with the Mine tab open. */
	static CMYMainActivity mineTab() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		main.findViewById(R.id.ll_main_footBar_item_mine).performClick();
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		return main;
	}

	/** Launches the screen that the given one started last, checking that it is the expected one. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = AppTestSupport.nextStarted(from);
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return AppTestSupport.launch(type, next);
	}

	/** Clicks the first shown view with this id, as a tap on it. */
	static void click(Activity screen, int id) {
		View view = find(screen.getWindow().getDecorView(), id);
		assertNotNull("no shown view " + screen.getResources().getResourceEntryName(id), view);
		view.performClick();
	}

	private static View find(View view, int id) {
		if (!view.isShown()) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The list inside a view: a pull-to-refresh list, a dialog's options. */
	static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Types the text key by key at the cursor, as the soft keyboard does. */
	static void typeKeys(Activity screen, int id, String text) {
		EditText input = (EditText) screen.findViewById(id);
		for (char key : text.toCharArray()) {
			input.getText().insert(input.getSelectionEnd(), String.valueOf(key));
		}
	}

	/** Taps the confirm button of the dialog on screen. */
	static void confirmDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		dialog.findViewById(R.id.btn_confirm).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}
}
