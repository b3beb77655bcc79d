package com.evravex.insurance.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.application.CMYApplication;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the Mine tests share: the main screen on its Mine tab, following a started screen,
 * waiting until a screen shows a text.
 */
final class MineFlow {
	private MineFlow() {
	}

	/** Signs the phone in (when given), starts the main screen and opens its Mine tab; signed in, waits for its summary. */
	static CMYMainActivity openMine(String phone) throws Exception {
		AppTestSupport.startBackend();
		if (phone != null) {
			AppTestSupport.signIn(phone);
		}
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		main.findViewById(R.id.ll_main_footBar_item_mine).performClick();
		AppTestSupport.waitFor(() -> main.findViewById(R.id.member_name_tv) != null);
		// signed in, the summary's answer fills the member name
		if (!CMYApplication.getInstance().getPreferences().getString("user_token", "").isEmpty()) {
			AppTestSupport.waitFor(() -> ((TextView) main.findViewById(R.id.member_name_tv)).length() > 0);
		}
		return main;
	}

	/** Taps a view of the screen and opens the screen it starts. */
	static <T extends Activity> T tap(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return follow(from, expected);
	}

	/** Opens the screen that the given one started last, which must be of the expected class. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = AppTestSupport.nextStarted(from);
		if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		return AppTestSupport.launch(expected, next);
	}

	/** Waits until the screen shows the text. */
	static void waitText(Activity screen, String text) {
		AppTestSupport.waitFor(() -> shows(screen, text));
	}

	/** Waits until the screen's reply arrived: the loading dialog shown while it waits is gone. */
	static void waitReply() {
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Whether the dialog shown last is showing and shows the text. */
	static boolean dialogShows(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing()
				&& AppTestSupport.texts(dialog.getWindow().getDecorView()).contains(text);
	}

	static boolean shows(Activity screen, String text) {
		return AppTestSupport.texts(screen.getWindow().getDecorView()).contains(text);
	}

	static void waitRows(ListView list, int rows) {
		AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	/** The row view at the position, laid out as the list shows it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Swipes the row to the left, as a finger does, and taps the item of its menu. */
	static void swipeMenu(ListView list, int position, String item) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		float x = list.getWidth() * 0.8f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x - 150, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x - 150, y, 0));
		withText(row, item).performClick();
	}

	/** The shown view of the tree whose text is the given one. */
	static View withText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Hands the screen the result of the screen it started last, as that screen set it. */
	static void returnResult(Activity caller, Activity started) {
		Shadows.shadowOf(caller).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
				Shadows.shadowOf(started).getResultIntent());
	}
}
