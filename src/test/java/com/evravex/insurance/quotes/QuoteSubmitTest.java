/*
 * Tests the order form: the default mailing address, the owner, insured person and policy holder
 * fields, their validation toasts, and the page shown after submitting. Most tests reach the form
 * through QuoteSteps.orderForm, which registers the car and can post a default address first.
 * submit taps the action, waits until a screen is started and follows it to the service screen.
 * The order it created is read back from order/show-order through the SafeOrderID in that screen's
 * "data" extra.
 */
package com.evravex.insurance.quotes;

import android.content.Intent;
import android.view.View;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceInfoActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceOrderActivity;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesDetailActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesServiceActivity;
import com.evravex.insurance.bean.CMYCreateOrderResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order form: owner, policy holder, insured person, mailing address; the submitted order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuoteSubmitTest {

	/**
	 * Fails unless the form finishes itself once the order is accepted.
	 */
	private static CMYQuotesServiceActivity submit(CMYFillInsuranceOrderActivity form) {
		QuoteSteps.action(form);
		// Submission does not start the next screen right away, so this waits until one has been
		// started.
		AppTestSupport.waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
		assertTrue(form.isFinishing());
		return QuoteSteps.follow(AppTestSupport.nextStarted(form), CMYQuotesServiceActivity.class);
	}

	@Test
	public void submitsOwnerAndPolicyHolderWithTheDefaultAddress() throws Exception {
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm("13900005001", "C50010", true);
		assertEquals("李四", QuoteSteps.text(form, R.id.cmy_quotes_insurance_order_address_receriver));
		assertEquals("浙江杭州西湖区文三路1号", QuoteSteps.text(form, R.id.cmy_quotes_insurance_order_address_addr));
		// The insured person fields are hidden until the same-as-owner box is tapped.
		assertEquals(View.GONE, form.findViewById(R.id.cmy_quotes_insurance_order_layout_insurer_info).getVisibility());

		QuoteSteps.owner(form, "张三", "13912345678", "330102199001011234");
		// Tapping the box shows the insured person fields, so that person differs from the owner
		// while the policy holder stays the owner, as the stored order shows.
		form.findViewById(R.id.cmy_quotes_insurance_order_fill_insurer_same_as_carowner).performClick();
		QuoteSteps.type(form, R.id.cmy_quotes_insurance_order_fill_insurer_name, "王五");
		QuoteSteps.type(form, R.id.cmy_quotes_insurance_order_fill_insurer_mobile, "13712345678");
		QuoteSteps.type(form, R.id.cmy_quotes_insurance_order_fill_insurer_idcard, "33010219900101123X");
		// Ticking transfer makes the stored IsTransfer "1".
		form.findViewById(R.id.cmy_quotes_insurance_order_fill_transfered).performClick();
		CMYQuotesServiceActivity done = submit(form);

		String orderId = ((CMYCreateOrderResult) done.getIntent().getSerializableExtra("data")).SafeOrderID;
		JSONObject order = AppTestSupport.post("order/show-order", "Token=" + AppTestSupport.signIn("13900005001")
				+ "&SafeOrderID=" + orderId).getJSONObject("data");
		assertEquals("张三", order.getString("CarOwnerName"));
		assertEquals("王五", order.getString("InsurancerName"));
		assertEquals("张三", order.getString("ApplicantName"));
		assertEquals("浙C50010", order.getString("CarPlate"));
		assertEquals("平安车险", order.getString("InsuranceCompany"));
		assertEquals("1", order.getString("IsTransfer"));
		// quoted for the quote tab's default city
		assertEquals("杭州", order.getString("InsuranceCity"));
		assertEquals("李四", order.getJSONObject("Address").getString("Receiver"));
	}

	@Test
	public void orderWithEveryAddOnCostsWhatTheCompanyPageShowed() throws Exception {
		// Registration and address are posted here instead of using orderForm because this test
		// takes company row 1, not row 0.
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13900005003");
		AppTestSupport.post("car/add-car-info", "Token=" + token + "&CarPlate=浙C50030&CarInfo=大众 朗逸");
		AppTestSupport.post("address/add", "Token=" + token + "&Receiver=李四&Mobile=13800000000&Area=浙江杭州西湖区&Addr=文三路1号");
		CMYQuotesDetailActivity detail = QuoteSteps.detail(QuoteSteps.list("10"), 1);
		String base = QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text);
		View all = detail.findViewById(R.id.activity_quotes_detail_select_all_checkbox);
		// Tapping select-all twice must bring the total back to the price without add-ons.
		all.performClick();
		all.performClick();
		assertEquals(base, QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text));
		// The third tap leaves every add-on selected; that total is what the order must cost.
		all.performClick();
		String shown = QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text);
		QuoteSteps.action(detail);
		CMYFillInsuranceInfoActivity info = QuoteSteps.follow(AppTestSupport.nextStarted(detail), CMYFillInsuranceInfoActivity.class);
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm(QuoteSteps.models(QuoteSteps.plateCheck(info, "C50030")), 0);
		QuoteSteps.owner(form, "张三", "13912345678", "330102199001011234");
		String orderId = ((CMYCreateOrderResult) submit(form).getIntent().getSerializableExtra("data")).SafeOrderID;
		// The stored Price has no currency sign, so "￥" is prefixed to compare it with the shown
		// text.
		assertEquals(shown, "￥" + AppTestSupport.post("order/show-order", "Token=" + token + "&SafeOrderID=" + orderId)
				.getJSONObject("data").getString("Price"));
	}

	@Test
	public void eachBadFieldIsRefusedWithItsMessage() throws Exception {
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm("13900005002", "C50020", true);
		// Each row holds name, mobile, id card and the expected toast; the first failing field
		// gives the message, so name is checked before mobile and mobile before id card.
		String[][] cases = {
				{"", "13912345678", "330102199001011234", "名字不能为空"},
				{"123", "13912345678", "330102199001011234", "名字不能为数字"},
				{"张三", "", "330102199001011234", "手机号不能为空"},
				{"张三", "1391234", "330102199001011234", "手机号输入不正确"},
				{"张三", "12912345678", "330102199001011234", "手机号输入不正确"},
				{"张三", "13912345678", "", "身份证号不能为空"},
				{"张三", "13912345678", "x", "身份证号不能为纯字母"},
				{"张三", "13912345678", "张", "身份证号不能为汉字"},
				{"张三", "13912345678", "33010219900101", "身份证号填写错误"},
				{"张三", "13912345678", "3301021990010112345", "身份证号填写错误"},
		};
		// The same form is reused, and each pass overwrites all three owner fields.
		for (String[] bad : cases) {
			QuoteSteps.owner(form, bad[0], bad[1], bad[2]);
			QuoteSteps.action(form);
			assertEquals(bad[0] + "/" + bad[1] + "/" + bad[2], bad[3], QuoteSteps.toast());
		}
		// a policy holder other than the owner is checked too
		QuoteSteps.owner(form, "张三", "13912345678", "330102199001011234");
		// Tapping this box gives a separate policy holder whose fields are still empty, so the
		// empty-name toast appears even though the owner is valid.
		form.findViewById(R.id.cmy_quotes_insurance_order_fill_applicant_same_as_insurer).performClick();
		QuoteSteps.action(form);
		assertEquals("名字不能为空", QuoteSteps.toast());
		AppTestSupport.waitFor(() -> true);
		// No refused submission may start a screen.
		assertNull(AppTestSupport.nextStarted(form));
	}

	@Test
	public void submittedOrderPageLeadsToTheOrderOrBackToTheList() throws Exception {
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm("13900005101", "C51010", true);
		QuoteSteps.owner(form, "张三", "13912345678", "330102199001011234");
		CMYQuotesServiceActivity done = submit(form);
		assertTrue(AppTestSupport.texts(done.getWindow().getDecorView()).contains("订单已提交"));

		// The list button restarts the quote list with exactly CLEAR_TOP and SINGLE_TOP set.
		done.findViewById(R.id.activity_quotes_service_list_button).performClick();
		Intent list = AppTestSupport.nextStarted(done);
		assertEquals(CMYInsuranceQuotesListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, list.getFlags());

		// The order button opens the order detail, passes the new SafeOrderID as intent_data1 and
		// finishes this page.
		done.findViewById(R.id.activity_quotes_service_order_button).performClick();
		Intent order = AppTestSupport.nextStarted(done);
		assertEquals(CMYOrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(((CMYCreateOrderResult) done.getIntent().getSerializableExtra("data")).SafeOrderID,
				order.getStringExtra("intent_data1"));
		assertTrue(done.isFinishing());
	}
}
