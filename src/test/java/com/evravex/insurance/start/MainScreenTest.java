/*
 * Robolectric tests of the main activity, with the test backend started before each one. They
 * check that cover names from the backend appear in the content frame and that the footer tabs
 * change both by click and by an intent_url_to extra in a new Intent. They also check that the
 * quote tab's top bar text toggles the footer labels. Two back presses finish the activity, and a
 * dragged float button stores its new position in preferences.
 */
package com.evravex.insurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.application.CMYApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the quote tab's data from the backend, tabs and deep links, back, float button. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Runs before every test here, so each launch of the main screen loads its data from the test
	 * backend.
	 */
	@Before
	public void backend() {
		AppTestSupport.startBackend();
	}

	@Test
	public void quoteTabShowsTheBackendsInsuranceItems() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		AppTestSupport.waitFor(() -> AppTestSupport.texts(main.findViewById(R.id.fl_main_content)).contains("车辆损失险"));
		assertTrue(AppTestSupport.texts(main.findViewById(R.id.fl_main_content)).contains("交强险"));
	}

	@Test
	public void tabsSwitchByClickAndByDeepLink() {
		// The controller is kept so that later new Intents can be delivered to the same activity
		// instance through newIntent.
		ActivityController<CMYMainActivity> controller = Robolectric.buildActivity(CMYMainActivity.class).setup();
		CMYMainActivity main = controller.get();
		View quotation = main.findViewById(R.id.ll_main_footBar_item_quotation);
		View mall = main.findViewById(R.id.ll_main_footBar_item_mall);
		View mine = main.findViewById(R.id.ll_main_footBar_item_mine);

		// The quote button is shown only while the quotation tab is selected; switching to mall
		// hides it and the main deep link shows it again.
		View quoteButton = main.findViewById(R.id.btn_quote);
		assertTrue(quoteButton.isShown());

		mall.performClick();
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		assertTrue(mall.isSelected());
		assertFalse(quotation.isSelected());
		assertFalse(quoteButton.isShown());

		// intent_url_mine selects the mine tab and clears mall; intent_url_main then returns to
		// the quotation tab.
		controller.newIntent(new Intent().putExtra("intent_url_to", "intent_url_mine"));
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		assertTrue(mine.isSelected());
		assertFalse(mall.isSelected());

		controller.newIntent(new Intent().putExtra("intent_url_to", "intent_url_main"));
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		assertTrue(quotation.isSelected());
		assertFalse(mine.isSelected());
		assertTrue(quoteButton.isShown());
	}

	@Test
	public void quoteTabsActionSwitchesTheTabLabels() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		View quotationLabel = main.findViewById(R.id.tv_main_footBar_item_label_quotation);
		View mineLabel = main.findViewById(R.id.tv_main_footBar_item_label_mine);
		View content = main.findViewById(R.id.fl_main_content);
		// the banners have come: the next tap of the action shows the agent centre
		AppTestSupport.waitFor(() -> content.findViewById(R.id.tab_bar_view).getVisibility() == View.VISIBLE
				&& ((android.support.v4.view.ViewPager) content.findViewById(R.id.cmy_home_ad)).getAdapter() != null
				&& ((android.support.v4.view.ViewPager) content.findViewById(R.id.cmy_home_ad)).getAdapter().getCount() > 0);

		// The first tap on the top bar text hides the quotation label and shows the mine label;
		// the second tap reverses both.
		content.findViewById(R.id.rv_top_bar_text).performClick();
		assertEquals(View.GONE, quotationLabel.getVisibility());
		assertEquals(View.VISIBLE, mineLabel.getVisibility());

		content.findViewById(R.id.rv_top_bar_text).performClick();
		assertEquals(View.VISIBLE, quotationLabel.getVisibility());
		assertEquals(View.GONE, mineLabel.getVisibility());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		// The first back press only shows the cmy_str_once_more toast; the second press, sent
		// straight after it, finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.cmy_str_once_more), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void draggedFloatButtonKeepsItsPlace() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		main.initFloatButton();
		AppTestSupport.waitFor(() -> Boolean.TRUE);
		View button = main.findViewById(R.id.iv_main_float_button);
		int left = button.getLeft();
		int top = button.getTop();

		// Trace: the finger goes down at (100, 200) and moves to (80, 160), a shift of -20 and
		// -40. On release the button's left and top minus those amounts are stored as lastx and
		// lasty.
		touch(button, MotionEvent.ACTION_DOWN, 100, 200);
		touch(button, MotionEvent.ACTION_MOVE, 80, 160);
		touch(button, MotionEvent.ACTION_UP, 80, 160);
		assertEquals(left - 20, (int) CMYApplication.getInstance().getPreferences().getInt("lastx", -1));
		assertEquals(top - 40, (int) CMYApplication.getInstance().getPreferences().getInt("lasty", -1));
	}

	/**
	 * Builds a MotionEvent whose down time and event time are both now, with meta state 0, and
	 * dispatches it to the view. The event is recycled afterwards because MotionEvent.obtain takes
	 * it from a shared pool.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
