/*
 * Tests the province, city and district wheel picker, both reached from the add-mailing-address
 * screen and launched on its own. Wheels are turned by row index and the confirm button is tapped;
 * the result intent carries the area names joined by spaces in intent_key_addr and their codes
 * joined by hyphens in key_intent_extras. An intent_select_type of 3 comes from the address screen
 * and gives three wheels, while 2 gives only province and city.
 */
package com.evravex.insurance.quotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.mine.CMYAddMailAddressActivity;
import com.evravex.insurance.activity.mine.CMYMineInsuranceMenuAddressActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceOrderActivity;
import com.evravex.insurance.pop.CMYSelectPcdActivity;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The province / city / district picker on the region table of the car database asset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuoteRegionTest {

	/**
	 * column is the child index inside wheel_container, 0 for province, and index is the row
	 * passed to the WheelView's a.
	 */
	private static void turn(Activity picker, int column, int index) {
		((WheelView) ((ViewGroup) picker.findViewById(R.id.wheel_container)).getChildAt(column)).a(index);
	}

	@Test
	public void newMailingAddressTakesProvinceCityAndDistrict() throws Exception {
		// No address is posted for this member, so the form shows the add-address entry instead of
		// an address.
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm("13900005201", "C52010", false);
		form.findViewById(R.id.cmy_quotes_insurance_order_fill_add_address).performClick();
		CMYActivity addresses = QuoteSteps.follow(AppTestSupport.nextStarted(form), CMYMineInsuranceMenuAddressActivity.class);
		QuoteSteps.action(addresses);
		CMYAddMailAddressActivity add = QuoteSteps.follow(AppTestSupport.nextStarted(addresses), CMYAddMailAddressActivity.class);
		add.findViewById(R.id.address_btn).performClick();
		Intent pick = AppTestSupport.nextStarted(add);
		// The address screen asks the picker for type 3, the three-wheel form.
		assertEquals(3, pick.getIntExtra("intent_select_type", 0));

		CMYSelectPcdActivity picker = QuoteSteps.follow(pick, CMYSelectPcdActivity.class);
		// Province row 2 and district row 1 are chosen with the city wheel left at row 0, giving
		// the names and codes asserted below.
		turn(picker, 0, 2);
		turn(picker, 2, 1);
		picker.findViewById(R.id.confirm_button).performClick();
		Intent result = Shadows.shadowOf(picker).getResultIntent();
		assertEquals("浙江 杭州 西湖区", result.getStringExtra("intent_key_addr"));
		assertEquals("33-3301-330106", result.getStringExtra("key_intent_extras"));
		// The result is handed back by hand, and the address screen shows the names as given.
		Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals("浙江 杭州 西湖区", QuoteSteps.text(add, R.id.area_view));
	}

	@Test
	public void wheelsShowTheAreaNames() {
		CMYSelectPcdActivity picker = AppTestSupport.launch(CMYSelectPcdActivity.class, new Intent());
		turn(picker, 0, 2);
		List<String> shown = new ArrayList<String>();
		// This Canvas records every string passed to drawText instead of drawing it, so the labels
		// each wheel paints can be checked; a 1x1 bitmap is enough to back it.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				shown.add(text);
			}
		};
		for (int i = 0; i < 3; i++) {
			((ViewGroup) picker.findViewById(R.id.wheel_container)).getChildAt(i).draw(canvas);
		}
		// containsAll allows other visible rows to be drawn as well.
		assertTrue(shown.toString(), shown.containsAll(List.of("浙江", "杭州", "西湖区")));
	}

	@Test
	public void provinceAndCityOnlyWhenAskedForTwoColumns() {
		CMYSelectPcdActivity picker = AppTestSupport.launch(CMYSelectPcdActivity.class,
				new Intent().putExtra("intent_select_type", 2));
		// Type 2 builds only two wheels, and the result has a name and code for province and city
		// only.
		assertEquals(2, ((ViewGroup) picker.findViewById(R.id.wheel_container)).getChildCount());
		turn(picker, 0, 3);
		turn(picker, 1, 1);
		picker.findViewById(R.id.confirm_button).performClick();
		Intent result = Shadows.shadowOf(picker).getResultIntent();
		assertEquals("广东 深圳", result.getStringExtra("intent_key_addr"));
		assertEquals("44-4403", result.getStringExtra("key_intent_extras"));
	}
}
