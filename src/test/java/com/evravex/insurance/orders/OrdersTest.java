/*
 * Robolectric tests of the order list and order detail. Before each test, signIn starts the
 * backend and signs in a new account; insuranceOrder and mallOrder then create orders over
 * AppTestSupport.post, and screens are reached as a user reaches them, through openOrders and
 * openFirstOrder, with follow checking and launching each started screen. shown flattens a view's
 * texts into one string for contains checks. PayTest reuses the static helpers and CAR_DAMAGE.
 */
package com.evravex.insurance.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.order.CMYInsuranceMenuDetailActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.adapter.OrderAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYOrderInfo;
import com.evravex.insurance.fragment.order.CMYMineOrderFragment;
import com.evravex.insurance.fragment.order.CMYMineOrderListFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The order jobs from the main screen on the backend stand-in: browse, delete, detail with its links,
 * insurance breakdown, gift-code sharing. Payment is in PayTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/** Company 13 of the stand-in's catalogue carries a promotion: cut, tow-service activity, prize. */
	static final String CAR_DAMAGE = "[{\"InsuranceID\":1,\"Category\":\"BaseInsurance\",\"Range\":\"\",\"NoEven\":\"1\"}]";

	/**
	 * Counts sign-ins so each test gets its own number: the first is "1370550" + "0001" =
	 * 13705500001. PayTest uses prefix 1370551, so the two classes' accounts do not collide while
	 * the counter stays below 10000.
	 */
	private static int users = 0;

	String token;

	@Before
	public void signIn() throws Exception {
		AppTestSupport.startBackend();
		token = AppTestSupport.signIn("1370550" + String.format("%04d", ++users));
	}

	/** An insurance order placed at the stand-in as the quote flow places it; answers its SafeOrderID. */
	static String insuranceOrder(String token, String companyId, String insurances) {
		// A car and an address are created first because the order form refers to both by the IDs
		// the backend returns; data() fails the test at once if either call is refused.
		String car = data(AppTestSupport.post("car/add-car-info", "Token=" + token
				+ "&CarPlate=浙A12345&CarInfo=大众 朗逸&Name=张三&SaliStartTime=2016-01-01&BussinessStartTime=2016-01-01"))
				.optString("SafeCarID");
		String addr = data(AppTestSupport.post("address/add", "Token=" + token
				+ "&Receiver=张三&Mobile=13800000000&Area=浙江 杭州&Addr=西湖路1号")).optString("AddrID");
		StringBuilder form = new StringBuilder("Token=" + token + "&SafeCarID=" + car + "&AddrID=" + addr
				+ "&City=383&Price=10&InsuranceCompanyID=" + companyId + "&Insurances=" + insurances);
		// Car owner, insured and applicant are all the same person, each given Name, Mobile and
		// IdCard fields.
		for (String who : new String[] {"CarOwner", "Insurancer", "Applicant"}) {
			form.append("&" + who + "Name=张三&" + who + "Mobile=13800000000&" + who + "IdCard=330100199001011234");
		}
		return data(AppTestSupport.post("order/creatOrder", form.toString())).optString("SafeOrderID");
	}

	static String mallOrder(String token) {
		return data(AppTestSupport.post("order/generate-order", "Token=" + token + "&ProductID=201&City=北京"))
				.optString("SafeOrderID");
	}

	/**
	 * Any answer whose flag is not 1 fails the test, carrying the whole answer in the error so a
	 * refused setup call shows why.
	 */
	private static JSONObject data(JSONObject answer) {
		if (answer.optInt("flag") != 1) {
			throw new AssertionError(answer.toString());
		}
		return answer.optJSONObject("data");
	}

	static String shown(View view) {
		return AppTestSupport.texts(view).toString();
	}

	static String shown(Activity activity) {
		return shown(activity.getWindow().getDecorView());
	}

	static void waitShown(Activity activity, String text) {
		AppTestSupport.waitFor(() -> shown(activity).contains(text));
	}

	/** Follows the screen that the given one started, checking its kind. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Robolectric records a started activity without running it: this takes the next started
		// intent, checks its target class and launches that class with the intent.
		Intent next = AppTestSupport.nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return AppTestSupport.launch(type, next);
	}

	/** The order list as the user reaches it: main screen, Mine tab, "all orders". */
	static CMYOrderActivity openOrders() {
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		main.findViewById(R.id.ll_main_footBar_item_mine).performClick();
		// Waits for the Mine tab's content to contain all_order before tapping it.
		AppTestSupport.waitFor(() -> main.findViewById(R.id.all_order) != null);
		main.findViewById(R.id.all_order).performClick();
		return follow(main, CMYOrderActivity.class);
	}

	static CMYMineOrderFragment tabs(CMYOrderActivity orders) {
		return (CMYMineOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** The page of the order tabs at the given position: its list fragment's view. */
	static View page(CMYOrderActivity orders, int position) {
		// Goes through the tab fragment's adapter; a fragment's getView is null until that
		// fragment has created its view.
		return tabs(orders).adapter.getItem(position).getView();
	}

	static ListView list(View page) {
		return (ListView) ((com.handmark.pullrefresh.PullToRefreshListView) page.findViewById(R.id.ptr_lv)).g();
	}

	/** Opens the detail of the first order of the "all" tab, as a tap on its row does. */
	static CMYOrderDetailActivity openFirstOrder(String waitFor) {
		CMYOrderActivity orders = openOrders();
		// getChildAt reaches only laid-out rows, so the wait is on child count, not adapter count.
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getChildCount() > 0);
		ListView list = list(page(orders, 0));
		list.performItemClick(list.getChildAt(0), 0, 0);
		CMYOrderDetailActivity detail = follow(orders, CMYOrderDetailActivity.class);
		waitShown(detail, waitFor);
		return detail;
	}

	@Test
	public void browseOrdersInTabsPageByPage() {
		for (int i = 0; i < 10; i++) {
			mallOrder(token);
		}
		insuranceOrder(token, "12", CAR_DAMAGE);
		CMYOrderActivity orders = openOrders();
		// Ten mall orders plus one insurance order make 11, one more than the first load shows, so
		// the list holds 10 until loadNextPage adds the 11th.
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getCount() == 10);
		assertTrue(shown(page(orders, 0)).contains("张三-浙A12345"));
		assertTrue(shown(page(orders, 0)).contains("小保养套餐"));
		// the next page comes when the list is pulled up at its end
		((CMYMineOrderListFragment) tabs(orders).adapter.getItem(0)).loadNextPage();
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getCount() == 11);

		List<String> tabs = AppTestSupport.texts(orders.findViewById(R.id.tab_bar));
		assertEquals("[全部, 无效, 有效]", tabs.toString());
		// fourth_tab selects pager position 1, whose page shows nd_layout for this account;
		// second_tab then brings position 2 to 10 rows.
		orders.findViewById(R.id.fourth_tab).performClick();
		assertEquals(1, tabs(orders).viewPager.getCurrentItem());
		AppTestSupport.waitFor(() -> page(orders, 1).findViewById(R.id.nd_layout).getVisibility() == View.VISIBLE);
		orders.findViewById(R.id.second_tab).performClick();
		AppTestSupport.waitFor(() -> list(page(orders, 2)).getCount() == 10);
	}

	@Test
	public void orderStatusLabels() {
		List<CMYOrderInfo> rows = new ArrayList<CMYOrderInfo>();
		// With Type 1, statuses 1 to 4 map in order to the four labels below.
		for (int status = 1; status <= 4; status++) {
			CMYOrderInfo row = new CMYOrderInfo();
			row.Type = 1;
			row.Status = status;
			rows.add(row);
		}
		OrderAdapter adapter = new OrderAdapter(RuntimeEnvironment.getApplication(), rows);
		String[] labels = {"已取消", "取消中", "待使用", "已使用"};
		for (int i = 0; i < labels.length; i++) {
			View row = adapter.getView(i, null, new ListView(RuntimeEnvironment.getApplication()));
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.order_status)).getText().toString());
		}
	}

	@Test
	public void deleteOrderAfterConfirm() {
		mallOrder(token);
		CMYOrderActivity orders = openOrders();
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getChildCount() == 1);
		ListView list = list(page(orders, 0));
		// a long press on the row
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		// Success shows the deleted toast and nd_layout on an empty list; the backend's total for
		// all statuses (-1) must also be 0, so the deletion reached the server and not just the
		// adapter.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(shown(confirm.getWindow().getDecorView()).contains("确定删除该订单吗？"));
		confirm.findViewById(R.id.btn_confirm).performClick();
		AppTestSupport.waitFor(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
		AppTestSupport.waitFor(() -> page(orders, 0).findViewById(R.id.nd_layout).getVisibility() == View.VISIBLE);
		assertEquals(0, list.getCount());
		assertEquals(0, AppTestSupport.post("order/list", "Token=" + token + "&OrderStatus=-1").optJSONObject("data")
				.optInt("Total"));
	}

	@Test
	public void deleteOnPageTwoReloadsFromTheFirstPage() {
		for (int i = 0; i < 11; i++) {
			mallOrder(token);
		}
		CMYOrderActivity orders = openOrders();
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getCount() == 10);
		((CMYMineOrderListFragment) tabs(orders).adapter.getItem(0)).loadNextPage();
		AppTestSupport.waitFor(() -> list(page(orders, 0)).getCount() == 11);
		ListView list = list(page(orders, 0));
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		AppTestSupport.waitFor(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
		// 11 orders across two pages minus the deleted one leave exactly 10 rows.
		AppTestSupport.waitFor(() -> list.getCount() == 10);
	}

	@Test
	public void seeOrderDetailWithGiftsPrizeAndLinks() {
		// Company 13 carries the promotion, so its detail shows the tow-service offer, the share
		// prize and the fuel-card gift checked below.
		String orderId = insuranceOrder(token, "13", CAR_DAMAGE);
		CMYOrderDetailActivity detail = openFirstOrder("浙A12345");
		String texts = shown(detail);
		assertTrue(texts, texts.contains("待支付"));
		assertTrue(texts, texts.contains("下单即送全年免费拖车服务，点击领取更多"));
		assertTrue(texts, texts.contains("分享得洗车券"));
		assertTrue(texts, texts.contains("加油卡"));

		detail.findViewById(R.id.cmy_order_detail_gift_item).performClick();
		// the gift's product page shows the product
		waitShown(follow(detail, CMYProductDetailActivity.class), "100元加油卡");
		// The gift link and the tow link each open a web screen with its URL in key_intent_url.
		detail.findViewById(R.id.cmy_order_detail_gift_link).performClick();
		Intent help = AppTestSupport.nextStarted(detail);
		assertEquals(CMYWebActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("http://wap.carapp.example/#/convert", help.getStringExtra("key_intent_url"));
		detail.findViewById(R.id.more_trailer_service).performClick();
		Intent tow = AppTestSupport.nextStarted(detail);
		assertEquals("http://promo.example/active/20151212/index.html", tow.getStringExtra("key_intent_url"));
		// After these taps the application cache holds this order's SafeOrderID.
		assertEquals(orderId, CMYApplication.getInstance().getCache().get("SafeOrderID"));
	}

	@Test
	public void aValidGiftCodeOffersToSendIt() {
		insuranceOrder(token, "13", CAR_DAMAGE);
		CMYOrderDetailActivity detail = openFirstOrder("加油卡");
		// btn_get_prize also exists inside ll_prize_container, so the gift card's button is looked
		// up inside tv_order_exchange_product; a bare lookup could hit the prize card instead.
		View send = detail.findViewById(R.id.tv_order_exchange_product).findViewById(R.id.btn_get_prize);
		assertEquals("发送兑换码", ((TextView) send).getText().toString());
	}

	@Test
	public void orderDetailLabelsThePolicyHolder() {
		insuranceOrder(token, "12", CAR_DAMAGE);
		String texts = shown(openFirstOrder("浙A12345"));
		// The label and name appear as "投保人, 张三" because shown joins adjacent texts with ", ", as
		// List.toString does.
		assertTrue(texts, texts.contains("投保人, 张三"));
	}

	@Test
	public void seeMallOrderDetail() {
		mallOrder(token);
		CMYOrderDetailActivity detail = openFirstOrder("小保养套餐");
		String texts = shown(detail);
		assertTrue(texts, texts.contains("北京"));
		assertTrue(texts, texts.contains("标准"));
		// A mall order has no exchange-product section.
		assertFalse(texts, texts.contains("兑换商品"));
	}

	@Test
	public void seeInsuranceItemBreakdown() {
		insuranceOrder(token, "12", CAR_DAMAGE);
		CMYOrderDetailActivity detail = openFirstOrder("浙A12345");
		// Tapping the insurance block opens the breakdown with company, category and the
		// no-deductible line for the CAR_DAMAGE cover, whose NoEven is "1".
		detail.findViewById(R.id.cmy_mine_order_layout).performClick();
		CMYInsuranceMenuDetailActivity breakdown = follow(detail, CMYInsuranceMenuDetailActivity.class);
		waitShown(breakdown, "车辆损失险");
		String texts = shown(breakdown);
		assertTrue(texts, texts.contains("人保车险"));
		assertTrue(texts, texts.contains("基本险"));
		assertTrue(texts, texts.contains("不计免赔(车辆损失险)"));
	}

	@Test
	public void shareGiftCodeAndPrize() {
		insuranceOrder(token, "13", CAR_DAMAGE);
		CMYOrderDetailActivity detail = openFirstOrder("加油卡");
		// The code is read from the backend so the SMS text is checked against the real value.
		String code = data(AppTestSupport.post("safe-gift/get-my-safe-gift-list", "Token=" + token))
				.optJSONArray("list").optJSONObject(0).optString("ExchangeCode");
		detail.findViewById(R.id.tv_order_exchange_product).findViewById(R.id.btn_get_prize).performClick();
		CMYShareActivity share = follow(detail, CMYShareActivity.class);
		// A gift-code share shows the chat button and hides btnSina; the message button starts an
		// intent whose sms_body carries the code.
		assertEquals(View.VISIBLE, share.findViewById(R.id.btnWxChat).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.btnSina).getVisibility());
		share.findViewById(R.id.btnMessage).performClick();
		Intent sms = AppTestSupport.nextStarted(share);
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("兑换码：" + code));

		// the prize card's button shares the order for its prize, with the prize's picture
		detail.findViewById(R.id.ll_prize_container).findViewById(R.id.btn_get_prize).performClick();
		// Polls for the started screen instead of reading it right after the click.
		AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals("我在太平洋车险买了车险", follow(detail, CMYShareActivity.class).getIntent().getStringExtra("key_intent_title"));
	}
}
