/*
 * Starts each popup picker directly with the extras or preferences it reads, then confirms or
 * taps. The result each picker sets is checked through result(), which requires the screen to be
 * finishing with RESULT_OK. The booking tests build their date text the way the picker formats it.
 * The grid and promotion tests hand their lists in through the app preferences under
 * intent_select_type.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.ActivityItem;
import com.evravex.insurance.bean.CMYOption;
import com.evravex.insurance.pop.CMYPopActivitiesActivity;
import com.evravex.insurance.pop.CMYPopGridActivity;
import com.evravex.insurance.pop.CMYSelectBookDateActivity;
import com.evravex.insurance.pop.CMYSelectOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/** The pickers and popups that nothing in the app starts yet, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class PopScreensTest {

	@Test
	public void bookingTimeComesBackAsPicked() {
		// The date is written year-month-day with no zero padding. Calendar months start at 0, so
		// March (2) is written 3.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		String date = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-"
				+ tomorrow.get(Calendar.DATE);
		CMYSelectBookDateActivity picker = AppTestSupport.launch(CMYSelectBookDateActivity.class,
				new Intent().putExtra("intent_key_date", date + " 14:30"));
		picker.findViewById(R.id.confirm_button).performClick();
		assertEquals(date + " 14:30", result(picker).getStringExtra("intent_key_date"));
	}

	/**
	 * The same round trip as above, at the last day the picker offers and at another time of day.
	 */
	@Test
	public void lastBookingDayComesBackAsPicked() {
		Calendar last = Calendar.getInstance();
		last.add(Calendar.DATE, 1 + 14); // the range runs from tomorrow to 14 days later
		String date = last.get(Calendar.YEAR) + "-" + (last.get(Calendar.MONTH) + 1) + "-" + last.get(Calendar.DATE);
		CMYSelectBookDateActivity picker = AppTestSupport.launch(CMYSelectBookDateActivity.class,
				new Intent().putExtra("intent_key_date", date + " 10:30"));
		picker.findViewById(R.id.confirm_button).performClick();
		assertEquals(date + " 10:30", result(picker).getStringExtra("intent_key_date"));
	}

	@Test
	public void optionComesBackAsPicked() {
		CMYSelectOptionActivity picker = AppTestSupport.launch(CMYSelectOptionActivity.class,
				new Intent().putExtra("intent_select_type", new String[] { "年检", "保养", "洗车" }));
		// Confirming with no option touched returns the first of the three, 年检.
		picker.findViewById(R.id.confirm_button).performClick();
		assertEquals("年检", result(picker).getStringExtra("intent_key_option"));
	}

	@Test
	public void gridReturnsThePickedService() throws Exception {
		// The options reach the grid through the preferences map, under the same key that the
		// grid's result later uses.
		CMYApplication.getInstance().getPreferences().put("intent_select_type", Arrays.asList(
				new CMYOption(new JsonObject("{\"ServiceID\":\"1\",\"ServiceName\":\"道路救援\"}")),
				new CMYOption(new JsonObject("{\"ServiceID\":\"2\",\"ServiceName\":\"代办年检\"}"))));
		CMYPopGridActivity grid = AppTestSupport.launch(CMYPopGridActivity.class, new Intent());
		GridView view = (GridView) grid.findViewById(R.id.grid_view);
		assertTrue(AppTestSupport.texts(view).contains("代办年检"));
		// The grid returns the clicked position, not the ServiceID: position 1 holds ServiceID
		// "2", yet the result is 1.
		view.performItemClick(null, 1, 1);
		assertEquals(1, result(grid).getIntExtra("intent_select_type", -1));
	}

	@Test
	public void promotionOpensItsPageAndCloses() {
		// With a single promotion item, tapping the first child of ad_container must open its Url
		// in CMYWebActivity and finish the popup.
		ActivityItem item = new ActivityItem();
		item.Title = "双十二";
		item.Url = "http://promo.example/active/20151212/index.html";
		item.ImageUrl = "http://promo.example/active/20151212/banner.png";
		CMYApplication.getInstance().getPreferences().put("intent_select_type", Arrays.asList(item));
		CMYPopActivitiesActivity pop = AppTestSupport.launch(CMYPopActivitiesActivity.class, new Intent());
		((LinearLayout) pop.findViewById(R.id.ad_container)).getChildAt(0).performClick();
		Intent page = AppTestSupport.nextStarted(pop);
		assertEquals(CMYWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(item.Url, page.getStringExtra("key_intent_url"));
		assertTrue(pop.isFinishing());

		// A fresh popup is opened to check the close button.
		CMYPopActivitiesActivity again = AppTestSupport.launch(CMYPopActivitiesActivity.class, new Intent());
		again.findViewById(R.id.close_app).performClick();
		assertTrue(again.isFinishing() || AppTestSupport.nextStarted(again) != null);
	}

	/**
	 * Asserts that the picker finished with RESULT_OK before handing back its result intent, so
	 * each caller fails on a cancelled or still-open picker.
	 */
	private static Intent result(Activity picker) {
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent();
	}
}
