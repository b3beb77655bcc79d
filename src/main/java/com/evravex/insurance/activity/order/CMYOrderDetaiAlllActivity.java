/*
 * Shows one order's details. It reads the order id from the intent and requests order/show-order.
 * The response's Type decides whether the data is parsed as an insurance or a mall detail, and
 * OrderDetailViewBuilder turns that into the view. A coloured status label follows, plus a pay bar
 * when the order can be paid. orderType and the parsed detail stay in fields so the pay button can
 * pass them on to CMYOrderPayAllActivity. initView sets up detailContainer before it calls
 * refreshData, which clears that container.
 */
package com.evravex.insurance.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.ValueUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.bean.CMYGiftProduct;
import com.evravex.insurance.bean.CMYOrderInsuranceDetail;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.request.CMYOrderDetailOrDeleRequest;
import com.markupartist.ActionBar;
import com.markupartist.SimpleAction;

/**
 * 订单详情
 */

public class CMYOrderDetaiAlllActivity extends CMYActivity {

	private LayoutInflater inflater;

	private TextView statusText;
	private View statusLayout;

	private LinearLayout detailContainer;
	private TextView priceText;
	private Button payButton;
	private LinearLayout payBar;

	/**
	 * Stays 0 until a response arrives, then holds the parsed Type: 1 means insurance, and any
	 * other nonzero value is handled as a mall order.
	 */
	private int orderType;

	private String orderId;

	/**
	 * Only the detail that matches orderType is filled, and that one is sent to the pay screen as
	 * a serializable extra.
	 */
	private CMYOrderInsuranceDetail insuranceDetail = null;
	private CMYOrderMallDetail mallDetail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_noscroll);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initView() {
		Intent intent = getIntent();
		// Without an order id nothing can be requested, so the screen shows an error toast and
		// closes; the return stops the rest of the setup.
		if (intent == null
				|| ValueUtils.isEmpty(intent.getStringExtra("intent_data1"))) {
			ToastManager.getInstance().show(R.string.cmy_bad_request_param);
			finish();
			return;
		}
		orderId = intent.getStringExtra("intent_data1");

		SimpleAction actionItem = new SimpleAction(
				ActionBar.Action.ResType.RES_IV,
				R.drawable.cmy_icon_question);
		// The question-icon item is registered with this activity as its listener.
		setActionBarItem(R.string.cmy_menu_detail, actionItem, this);
		inflater = LayoutInflater.from(this);
		initContent();

		View v = inflater.inflate(R.layout.cmy_activity_order_detail, null);
		contentContainer.addView(v);

		statusText = (TextView) v.findViewById(R.id.order_status_text);
		statusLayout = v.findViewById(R.id.order_status_layout);
		detailContainer = (LinearLayout) v.findViewById(R.id.content);

		// These three are looked up on the whole window rather than on v, so they are not limited
		// to the inflated detail layout.
		priceText = (TextView) findViewById(R.id.order_total_price);
		payButton = (Button) findViewById(R.id.order_pay_button);
		payBar = (LinearLayout) findViewById(R.id.cmy_btnbar);
		// Runs last because refreshData needs detailContainer, which is assigned above.
		refreshData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		// The action item and the exchange-info title both open the same help page in
		// CMYWebActivity.
		case R.id.action_button:
		case R.id.cmy_order_exchange_info_title:
			intent.putExtra("key_intent_title", "兑换码使用说明");
			intent.putExtra("key_intent_url", "http://wap.carinsure.example/#/convert");
			intent.setClass(context, CMYWebActivity.class);
			startActivity(intent);
			break;
		case R.id.order_pay_button:
			// The pay screen gets orderType under "intent_data", the parsed detail for that type
			// under "intent_data1", and the order id under "intent_OrderID".
			intent = new Intent();
			intent.setClass(this, CMYOrderPayAllActivity.class);
			intent.putExtra("intent_data", orderType);
			// The detail is present here because payButton only gets this listener after
			// onResponse has parsed a detail with status 3.
			if (orderType == 1)
				intent.putExtra("intent_data1", insuranceDetail);
			else
				intent.putExtra("intent_data1", mallDetail);
			intent.putExtra("intent_OrderID", orderId);
			startActivity(intent);
			break;
		case R.id.cmy_mallorder_nogift_mine_goodfriend:
			intent.setClass(this, CMYMineGiftActivity.class);
			startActivity(intent);
			break;
		case R.id.cmy_mallorder_gift_detail_share:
			// The clicked view's tag must hold a CMYGiftProduct. The format string is filled with
			// name, price, exchange code, expiry, property name and the help link, in that order.
			CMYGiftProduct product = (CMYGiftProduct) v.getTag();
			String giftContent = String.format(
					getString(R.string.cmy_order_gift_share_content),
					product.getProductName(), product.getPrice(),
					product.getExchangeCode(), product.getExpireTime(),
					product.getPropertyName(), "http://wap.carinsure.example/#/convert");
			intent = new Intent();
			intent.putExtra("key_intent_title", "兑换码使用");
			intent.putExtra("key_intent_content", giftContent);
			intent.putExtra("key_intent_url", "http://wap.carinsure.example/#/convert");
			intent.putExtra("key_intent_share_channel", "1,4,5");
			intent.setClass(context, CMYShareActivity.class);
			startActivity(intent);
			break;
		case R.id.pay_order_menu_detail_cmy_container:
			intent = new Intent(this, CMYInsuranceMenuDetailActivity.class);
			intent.putExtra("intent_data1", orderId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public final void refreshData() {
		super.refreshData();
		// Clearing first stops a repeated refresh from stacking a second detail view under the old
		// one.
		detailContainer.removeAllViews();
		// the current order type is passed as the request code
		sendRequest(
				"order/show-order",
				new CMYOrderDetailOrDeleRequest(this.orderId),
				this.orderType);
	}

	@Override
	public final void showEmptyState() {
		super.showEmptyState();
		showLoading(true);
	}

	@Override
	public final void onResponse(JsonObject response) {
		super.onResponse(response);
		JsonObject responseData = response.getJsonNode("data");
		// Type arrives as a string; for example "1" leads to the insurance branch and "2" to the
		// mall branch below.
		if (responseData != null)
			this.orderType = Integer.parseInt(responseData.optString("Type"));

		// With no data or a type of 0, the loading state stays and nothing is built.
		if (responseData == null || this.orderType == 0) {
			showLoading(true);
			return;
		}
		OrderDetailViewBuilder orderDetailShowBuilder = new OrderDetailViewBuilder(
				this, this);
		View orderDetailView;
		int status;
		String totalPrice;
		if (this.orderType == 1) {
			insuranceDetail = JsonUtils.fromJson(responseData.toString(),
					CMYOrderInsuranceDetail.class);
			// If the JSON does not map to the bean, the method returns before the status label or
			// pay bar change.
			if (insuranceDetail == null)
				return;
			status = insuranceDetail.getStatus();
			totalPrice = insuranceDetail.getPrice();
			orderDetailView = orderDetailShowBuilder
					.buildInsuranceView(insuranceDetail);
		} else {
			mallDetail = JsonUtils.fromJson(responseData.toString(),
					CMYOrderMallDetail.class);
			if (mallDetail == null)
				return;
			status = mallDetail.getStatus();
			// For mall orders the total shown is AntPrice, not a Price field.
			totalPrice = mallDetail.getAntPrice();
			orderDetailView = orderDetailShowBuilder
					.buildMallView(mallDetail);
		}
		detailContainer.addView(orderDetailView);

		// Status 1 shows success in blue, 2 waiting in yellow, 3 failure in red and 4 cancelled in
		// grey. Any other value leaves the text unchanged, but the layout below is still shown.
		if (status == 3)
			showStatusText(R.string.cmy_order_pay_fail, R.color.cmy_base_red);
		else if (status == 4)
			showStatusText(R.string.cmy_order_pay_cancel, R.color.cmy_base_grey);
		else if (status == 2)
			showStatusText(R.string.cmy_order_pay_wait, R.color.cmy_base_yellow);
		else if (status == 1)
			showStatusText(R.string.cmy_order_pay_success, R.color.cmy_base_blue);

		statusLayout.setVisibility(View.VISIBLE);

		// only orders in status 3 can be paid
		if (status == 3) {
			payBar.setVisibility(View.VISIBLE);
			// For example, a totalPrice of "99.00" appears as the money-sign string followed by
			// 99.00.
			priceText.setText(getString(R.string.cmy_insurance_pay_money_sign) + totalPrice);
			payButton.setOnClickListener(this);
		} else {
			payBar.setVisibility(View.GONE);
		}
	}

	private void showStatusText(int text, int color) {
		statusText.setText(text);
		statusText.setTextColor(getResources().getColor(color));
	}

	@Override
	public final void onActionItemClick() {
		super.onActionItemClick();
		// After the base handling, the title changes to the order-info detail title.
		setActionBarTitle(getString(R.string.cmy_mine_order_info_detail_title));
	}
}
