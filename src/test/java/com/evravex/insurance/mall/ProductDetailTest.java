/*
 * Opens a product's detail screen by id against a backend started before each test and checks its
 * price text, its models and the order a purchase creates. Each test signs in and keeps the token,
 * which buy() uses to fetch the created order through the backend's order/show-order call after
 * following the detail to the pay screen. Cities are set through preferences before the detail
 * opens: current_city is where the phone was located and select_city_station is the mall's
 * station, used when that city has no station.
 */
package com.evravex.insurance.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.order.CMYOrderPayActivity;
import com.evravex.insurance.application.CMYApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A product's detail (as a product row or an order's gift row opens it): its price, its models,
 * and buying it, also from a city without a city station.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
	/**
	 * Set by start() before each test; buy() needs it to read the created order.
	 */
	private String token;

	@Before
	public void start() throws Exception {
		AppTestSupport.startBackend();
		token = AppTestSupport.signIn("13800000072");
	}

	@Test
	public void buysTheChosenModelAndGoesToPay() {
		// The phone was located in 北京, a city with a station.
		CMYApplication.getInstance().getPreferences().put("current_city", "北京");
		// Product 203 shows its name, price, rebate, description and both models.
		CMYProductDetailActivity detail = open("203");
		List<String> shown = AppTestSupport.texts(detail.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(List.of("精致洗车", "价格：39元", "返积分:3%", "内外精洗", "单次", "十次卡")));

		// Choosing the ten-time card changes the shown price from 39 to 350.
		model(detail, "十次卡").performClick();
		assertEquals("价格：350元", ((TextView) detail.findViewById(R.id.goods_detail_price)).getText().toString());
		JSONObject order = buy(detail);
		assertEquals("十次卡", order.optString("PropertyName"));
		// The order's city is the located city, since 北京 has a station.
		assertEquals("北京", order.optString("InsuranceCity"));
	}

	@Test
	public void cityWithoutStationAsksThenBuysAtTheMallStation() {
		// Located in 杭州, which has no city station; the mall's station is 上海站.
		CMYApplication.getInstance().getPreferences().put("current_city", "杭州");
		CMYApplication.getInstance().getPreferences().put("select_city_station", "上海站");
		CMYProductDetailActivity detail = open("201");
		// Buying first brings up a CMYDialog, as 杭州 has no station.
		detail.findViewById(R.id.goods_detail_buy).performClick();
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CMYDialog);
		CMYDialog differ = (CMYDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppTestSupport.texts(differ.getWindow().getDecorView()).toString().contains("尚未开通城市站"));
		// The dialog's confirm button is what leads on to paying here.
		JSONObject order = buy(differ.findViewById(R.id.btn_confirm), detail);
		// The order's city comes from the mall's station, and the order carries the model 标准
		// though no model was tapped.
		assertEquals("上海", order.optString("InsuranceCity"));
		assertEquals("标准", order.optString("PropertyName"));
	}

	@Test
	public void depositProductShowsItsDeposit() {
		CMYProductDetailActivity detail = open("202");
		// Product 202 shows a deposit in place of a price.
		assertEquals("订金：100元", ((TextView) detail.findViewById(R.id.goods_detail_price)).getText().toString());
		assertEquals("返积分:6%", ((TextView) detail.findViewById(R.id.goods_detail_rebate)).getText().toString());
	}

	private static CMYProductDetailActivity open(String productId) {
		Intent intent = new Intent().putExtra("key_intent_goods_id", productId);
		CMYProductDetailActivity detail = AppTestSupport.launch(CMYProductDetailActivity.class, intent);
		// The screen counts as loaded once its models are shown.
		AppTestSupport.waitFor(() -> ((RadioGroup) detail.findViewById(R.id.goods_detail_properties)).getChildCount() > 0);
		return detail;
	}

	private static View model(CMYProductDetailActivity detail, String name) {
		RadioGroup models = (RadioGroup) detail.findViewById(R.id.goods_detail_properties);
		for (int i = 0; i < models.getChildCount(); i++) {
			if (name.equals(((TextView) models.getChildAt(i)).getText().toString())) {
				return models.getChildAt(i);
			}
		}
		// The failure message names the model that was not found.
		throw new AssertionError(name);
	}

	private JSONObject buy(CMYProductDetailActivity detail) {
		return buy(detail.findViewById(R.id.goods_detail_buy), detail);
	}

	/** Taps the button, follows to the pay screen and reads the order the stand-in stored. */
	private JSONObject buy(View button, CMYProductDetailActivity detail) {
		button.performClick();
		// A one-element array lets the lambda keep the intent it finds.
		Intent[] pay = new Intent[1];
		AppTestSupport.waitFor(() -> (pay[0] = AppTestSupport.nextStarted(detail)) != null);
		assertEquals(CMYOrderPayActivity.class.getName(), pay[0].getComponent().getClassName());
		String orderId = pay[0].getStringExtra("intent_OrderID");
		// Reads the created order back by the order id handed to the pay screen and returns its
		// data object.
		return AppTestSupport.post("order/show-order", "Token=" + token + "&SafeOrderID=" + orderId).optJSONObject("data");
	}
}
