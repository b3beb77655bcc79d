/*
 * Robolectric tests of paying an order from its detail and of the result screens, built on
 * OrdersTest's helpers for creating and opening orders. PayTask and PayActivity carry a paid
 * setting that a test may switch on through static setPaid; unpaidAgain switches both off after
 * every test so the next starts unpaid. openPay reaches the pay screen and waits for its layout,
 * and payAndWait taps pay and returns the intent of whatever screen the reply starts.
 */
package com.evravex.insurance.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.activity.order.CMYOrderPayActivity;
import com.evravex.insurance.activity.order.CMYOrderResultActivity;
import com.evravex.insurance.activity.pay.CMYPayResultActivity;
import com.evravex.insurance.activity.quotes.CMYFillCarInfoActivity;
import com.evravex.insurance.bean.CMYResultBean;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying an unpaid order from its detail, on the payment stand-ins (which answer unpaid unless a
 * test sets them paid), and the result pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Same scheme as OrdersTest with prefix 1370551, so the first account here is 13705510001.
	 */
	private static int users = 0;

	String token;

	@Before
	public void signIn() throws Exception {
		AppTestSupport.startBackend();
		token = AppTestSupport.signIn("1370551" + String.format("%04d", ++users));
	}

	@After
	public void unpaidAgain() {
		PayTask.setPaid(false);
		PayActivity.setPaid(false);
	}

	/** The pay screen of the user's only order: order list, its detail, the pay button. */
	static CMYOrderPayActivity openPay(String detailText) {
		CMYOrderDetailActivity detail = OrdersTest.openFirstOrder(detailText);
		detail.findViewById(R.id.cmy_order_detail_pay_btn).performClick();
		CMYOrderPayActivity pay = OrdersTest.follow(detail, CMYOrderPayActivity.class);
		// Waits for payLayout to be visible before any test reads the price or taps a method.
		AppTestSupport.waitFor(() -> pay.findViewById(R.id.payLayout).getVisibility() == View.VISIBLE);
		return pay;
	}

	/** Taps the pay button and follows the screen it leads to once order/go has answered. */
	static Intent payAndWait(CMYOrderPayActivity pay) {
		pay.findViewById(R.id.pay_btn).performClick();
		// The next screen starts on the order/go reply, not on the click, so this polls for it.
		AppTestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		return AppTestSupport.nextStarted(pay);
	}

	static String price(CMYOrderPayActivity pay) {
		return OrdersTest.shown(pay.findViewById(R.id.product_money));
	}

	@Test
	public void payUnpaidOrderEndsOnFailurePage() {
		String orderId = OrdersTest.insuranceOrder(token, "13", OrdersTest.CAR_DAMAGE);
		CMYOrderPayActivity pay = openPay("浙A12345");
		assertTrue(OrdersTest.shown(pay), OrdersTest.shown(pay).contains("车辆损失险"));
		// the order's 1759.50 less the cut of 100
		assertEquals("[￥1659.50]", price(pay));

		Intent result = payAndWait(pay);
		assertEquals(CMYPayResultActivity.class.getName(), result.getComponent().getClassName());
		// With PayTask unpaid the result page gets "fail", the order ID and the unite ID, which is
		// "U" plus the order ID; the pay screen stays open, and the result page's repay button
		// only finishes itself.
		assertEquals("fail", result.getStringExtra("key_intent_pay_result"));
		assertEquals(orderId, result.getStringExtra("intent_OrderID"));
		assertEquals("U" + orderId, result.getStringExtra("intent_unite_ID"));
		assertFalse(pay.isFinishing());

		CMYPayResultActivity page = AppTestSupport.launch(CMYPayResultActivity.class, result);
		assertTrue(OrdersTest.shown(page).contains("支付失败，请重新支付"));
		assertEquals(View.GONE, page.findViewById(R.id.pay_result_success_layout).getVisibility());
		page.findViewById(R.id.pay_result_repay).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void paidAnswerEndsOnSuccessPage() {
		String orderId = OrdersTest.insuranceOrder(token, "12", OrdersTest.CAR_DAMAGE);
		PayTask.setPaid(true);
		CMYOrderPayActivity pay = openPay("浙A12345");
		Intent result = payAndWait(pay);
		assertEquals("success", result.getStringExtra("key_intent_pay_result"));
		// On success the pay screen finishes, unlike the failure case.
		assertTrue(pay.isFinishing());

		CMYPayResultActivity page = AppTestSupport.launch(CMYPayResultActivity.class, result);
		assertTrue(OrdersTest.shown(page).contains("支付成功"));
		page.findViewById(R.id.pay_result_check).performClick();
		Intent detail = AppTestSupport.nextStarted(page);
		assertEquals(CMYOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Checking the order from the success page opens its detail with the order ID in
		// intent_data1.
		assertEquals(orderId, detail.getStringExtra("intent_data1"));
	}

	@Test
	public void cutAmountHasFloorOfOneCent() {
		// the driver's cover at 1万 costs 36.00 at company 13, less than its cut of 100
		OrdersTest.insuranceOrder(token, "13", "[{\"InsuranceID\":4,\"Category\":\"BaseInsurance\",\"Range\":\"1万\",\"NoEven\":\"0\"}]");
		CMYOrderPayActivity pay = openPay("浙A12345");
		// 36.00 less the cut of 100 would be -64.00; the amount is held at 0.01, and with PayTask
		// unpaid that still fails.
		assertEquals("[￥0.01]", price(pay));
		assertEquals("fail", payAndWait(pay).getStringExtra("key_intent_pay_result"));
	}

	@Test
	public void amountOfZeroCountsAsPaid() {
		// no cut at company 12; the driver's cover at a range of 0 costs 0.00
		OrdersTest.insuranceOrder(token, "12", "[{\"InsuranceID\":4,\"Category\":\"BaseInsurance\",\"Range\":\"0\",\"NoEven\":\"0\"}]");
		CMYOrderPayActivity pay = openPay("浙A12345");
		// With no cut the cover costs 0.00, and a zero amount counts as paid without
		// PayTask.setPaid, so the pay screen finishes.
		assertEquals("[￥0.00]", price(pay));
		assertEquals("success", payAndWait(pay).getStringExtra("key_intent_pay_result"));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void payTypesSendTheirCodes() {
		String orderId = OrdersTest.insuranceOrder(token, "12", OrdersTest.CAR_DAMAGE);
		CMYOrderPayActivity pay = openPay("浙A12345");

		// 银联: code 2; the plugin stand-in answers "fail"
		pay.findViewById(R.id.uppay_layout).performClick();
		// Tapping a method's row selects its radio button.
		assertTrue(pay.findViewById(R.id.uppay_rb).isSelected());
		Intent plugin = payAndWait(pay);
		// tn is "tn", "U" plus the order ID, then "-2" for this method's code: for order 57 that
		// is "tnU57-2"; mode "00" goes with it.
		assertEquals("tnU" + orderId + "-2", plugin.getStringExtra("tn"));
		assertEquals("00", plugin.getStringExtra("mode"));
		Activity pluginScreen = AppTestSupport.launch(PayActivity.class, plugin);
		// Robolectric does not deliver activity results, so the plugin screen's result code and
		// intent are handed to the pay screen by hand, which then starts the failure page.
		shadowOf(pay).receiveResult(plugin, shadowOf(pluginScreen).getResultCode(), shadowOf(pluginScreen).getResultIntent());
		assertEquals("fail", AppTestSupport.nextStarted(pay).getStringExtra("key_intent_pay_result"));

		// 招商银行: code 3, paid in the bank's page
		pay.findViewById(R.id.zhpay_layout).performClick();
		// The bank method, code 3, opens a web page whose URL carries the unite pay ID.
		Intent bank = payAndWait(pay);
		assertEquals(CMYWebActivity.class.getName(), bank.getComponent().getClassName());
		assertEquals("http://wap.service.example/#/cmbpay?UnitePayID=U" + orderId, bank.getStringExtra("key_intent_url"));
		assertEquals(orderId, bank.getStringExtra("intent_OrderID"));
	}

	@Test
	public void changeCityStationOfMallOrder() {
		OrdersTest.mallOrder(token);
		CMYOrderPayActivity pay = openPay("小保养套餐");
		pay.findViewById(R.id.selectinsurance_changecity).performClick();
		Intent choose = AppTestSupport.nextStarted(pay);
		// The city change opens the chooser in "mall" mode; the station at row 1 is picked and its
		// result fed back, after which the pay screen shows that station.
		assertEquals("mall", choose.getStringExtra("intent_select_type"));
		CMYChangeCityActivity chooser = AppTestSupport.launch(CMYChangeCityActivity.class, choose);
		ListView stations = (ListView) chooser.findViewById(R.id.city_list);
		AppTestSupport.waitFor(() -> stations.getChildCount() > 1);
		stations.performItemClick(stations.getChildAt(1), 1, 1);
		AppTestSupport.waitFor(() -> chooser.isFinishing());
		shadowOf(pay).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals("[上海站]", OrdersTest.shown(pay.findViewById(R.id.selectinsurance_city)));
	}

	@Test
	public void quoteFlowResultPage() {
		// as the car-model screen of the quote flow starts it when no model fits
		Intent intent = new Intent().putExtra("intent_data", new CMYResultBean(R.string.select_car_model,
				R.string.select_car_model_tip1, R.string.select_car_model_tip2, R.string.select_car_model_tip3,
				CMYFillCarInfoActivity.class, 1, true));
		CMYOrderResultActivity page = AppTestSupport.launch(CMYOrderResultActivity.class, intent);
		String texts = OrdersTest.shown(page);
		assertTrue(texts, texts.contains("没有找到您的车型？"));
		assertTrue(texts, texts.contains("填写车辆信息"));
		page.findViewById(R.id.cmy_result_action).performClick();
		// The action button finishes the result page with result code 2.
		assertEquals(2, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
	}
}
