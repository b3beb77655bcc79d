/*
 * Pay screen for one order. The order arrives either as a serialized detail plus its type, as the
 * detail screen sends it, or as an id alone that is fetched with request code 41. Either way
 * unitePayId, status and price are filled before showDetail builds the view and the pay bar. Both
 * the pay button and the action item call pay(), which picks a channel and sends order/go (code
 * 96). The code-96 response starts Alipay, UnionPay or WeChat according to selectedPayIndex, or
 * reports success at once when the price is zero or less. State such as payOptions, payChannelIds,
 * unitePayId and requestCode comes from CMYPayActivity.
 */
package com.evravex.insurance.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.ValueUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.activity.pay.CMYPayActivity;
import com.evravex.insurance.activity.pay.CMYPayResultActivity;
import com.evravex.insurance.bean.CMYOrderInsuranceDetail;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.request.CMYOrderDetailOrDeleRequest;
import com.evravex.insurance.request.CMYOrderInsurancePayRequest;
import com.markupartist.ActionBar;
import com.markupartist.SimpleAction;

import java.util.HashMap;

public class CMYOrderPayAllActivity extends CMYPayActivity {

	private LinearLayout detailContainer;

	private TextView priceText;
	private Button payButton;
	private LinearLayout payBar;
	private CMYOrderInsuranceDetail insuranceDetail = null;
	private CMYOrderMallDetail mallDetail = null;

	/**
	 * A snapshot taken from whichever detail was loaded; price stays a string until the code-96
	 * response parses it as a double.
	 */
	private int orderType;
	private int status;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_noscroll);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initView() {
		SimpleAction actionItem = new SimpleAction(
				ActionBar.Action.ResType.RES_TV, R.string.cmy_insurance_pay);
		setActionBarItem(R.string.cmy_cancel, actionItem, this);

		showTitleBar = false;
		initContent();

		View detailView = LayoutInflater.from(this).inflate(
				R.layout.cmy_activity_order_pay_detail, null);
		contentContainer.addView(detailView);
		detailContainer = (LinearLayout) detailView
				.findViewById(R.id.order_pay_detail_container);

		Intent intent = getIntent();
		// First path: the full detail came with the intent, so no fetch is needed.
		if (intent != null && intent.getSerializableExtra("intent_data1") != null) {
			orderType = intent.getIntExtra("intent_data", 0);
			// Unlike the detail screen, any type other than 1 or 2 ends this screen with an error.
			if (orderType == 1) {
				insuranceDetail = (CMYOrderInsuranceDetail) intent
						.getSerializableExtra("intent_data1");
				unitePayId = insuranceDetail.getUnitePayID();
				status = insuranceDetail.getStatus();
				price = insuranceDetail.getPrice();
			} else if (this.orderType == 2) {
				mallDetail = (CMYOrderMallDetail) intent
						.getSerializableExtra("intent_data1");
				unitePayId = mallDetail.getUnitePayID();
				status = mallDetail.getStatus();
				price = mallDetail.getAntPrice();
			} else {
				finishWithError();
				return;
			}
			// orderId is read before showDetail so the menu-detail click can pass it on.
			orderId = intent.getStringExtra("intent_OrderID");
			showDetail();
			// super.initView runs only after order state is set up. An intent with neither extra
			// skips both showDetail and super.initView.
			super.initView();
		} else if (intent != null
				&& intent.getSerializableExtra("intent_OrderID") != null) {
			orderId = intent.getStringExtra("intent_OrderID");
			// Code 41 marks this fetch so onResponse parses it as order detail.
			sendRequest("order/show-order",
					new CMYOrderDetailOrDeleRequest(this.orderId), 41);
			super.initView();
		}
	}

	private void showDetail() {
		OrderPayViewBuilder orderPayDetailShowBuilder = new OrderPayViewBuilder(
				this);
		View orderPayDetailView;
		if (orderType == 1) {
			orderPayDetailView = orderPayDetailShowBuilder.buildInsuranceView(insuranceDetail);
		} else {
			orderPayDetailView = orderPayDetailShowBuilder.buildMallView(mallDetail);
		}
		detailContainer.addView(orderPayDetailView);

		// Looked up on each call, after the detail view has been added to the window.
		priceText = (TextView) findViewById(R.id.order_total_price);
		payButton = (Button) findViewById(R.id.order_pay_button);
		payBar = (LinearLayout) findViewById(R.id.cmy_btnbar);

		// only orders in status 3 can be paid
		if (status == 3) {
			payBar.setVisibility(View.VISIBLE);
			priceText.setText(getString(R.string.cmy_insurance_pay_money_sign) + price);
			payButton.setText(R.string.cmy_insurance_pay);
			payButton.setOnClickListener(this);
		} else {
			payBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.pay_order_menu_detail_cmy_container:
			Intent intent = new Intent(this, CMYInsuranceMenuDetailActivity.class);
			intent.putExtra("intent_data1", orderId);
			startActivity(intent);
			break;
		case R.id.order_pay_button:
			pay();
			break;
		default:
			break;
		}
	}

	@Override
	public final void refreshData() {
		super.refreshData();
	}

	@Override
	public final void onActionItemClick() {
		// The action item starts the same flow as the pay button.
		super.onActionItemClick();
		pay();
	}

	private void pay() {
		ActivityEventLogger.onEvent(context, "insurance_click_zhifu");
		// look for a selected pay option from index 1 on; fall back to index 1
		boolean isSelected = false;
		for (int i = 1; i < payOptions.length; i++) {
			if (payOptions[i].isSelected()) {
				selectedPayIndex = i;
				isSelected = true;
				break;
			}
		}
		if (!isSelected) {
			selectedPayIndex = 1;
			// The fallback is also marked as selected on screen.
			payOptions[1].setSelected(true);
		}

		// Without a unitePayId no request is sent, so the click has no further effect.
		if (!ValueUtils.isEmpty(unitePayId)) {
			String channelId = payChannelIds[selectedPayIndex - 1];
			sendRequest("order/go",
					new CMYOrderInsurancePayRequest(channelId, unitePayId), 96);
		}
	}

	/* Response */
	@Override
	public final void onResponse(JsonObject response) {
		super.onResponse(response);
		JsonObject responseData = response.getJsonNode("data");

		// A missing data node shows the same generic failure toast for every request code.
		if (responseData == null) {
			ToastManager.getInstance().show("未知原因导致失败！");
			return;
		}

		// Code 41 is the order fetch, 96 answers order/go and 109 carries a pay status.
		switch (requestCode) {

		case 41:
			// Type is parsed as on the detail screen, and any nonzero value other than 1 is
			// handled as a mall order.
			this.orderType = Integer.parseInt(responseData.optString("Type"));

			if (responseData == null || this.orderType == 0) {
				showLoading(true);
				return;
			}
			if (orderType == 1) {
				insuranceDetail = JsonUtils.fromJson(
						responseData.toString(), 
						CMYOrderInsuranceDetail.class);
				if (insuranceDetail == null)
					return;
				unitePayId = insuranceDetail.getUnitePayID();
				status = insuranceDetail.getStatus();
				price = insuranceDetail.getPrice();
			} else {
				mallDetail = JsonUtils.fromJson(responseData.toString(), 
						CMYOrderMallDetail.class);
				if (mallDetail == null)
					return;
				unitePayId = mallDetail.getUnitePayID();
				status = mallDetail.getStatus();
				price = mallDetail.getAntPrice();
			}
			showDetail();
			break;
		case 96:
			// For example, a price of "0" or "-1" is set to 0 and counts as paid without any
			// third-party payment.
			payAmount = Double.valueOf(price);
			if (payAmount <= 0.0D) {
				payAmount = 0.0D;
				ActivityEventLogger.onEvent(context, "click_zhifu_yue");
				onPaySuccess();
			} else {
				ActivityEventLogger.onEvent(context, "click_purchase_bzId_"
						+ unitePayId);
				HashMap<String, String> dataMap = new HashMap<String, String>();
				try {
					// Index 1 pays by Alipay with the NotifyUrl from the response, 2 by UnionPay
					// and 3 by WeChat; the last two both use CorePayData.
					if (selectedPayIndex == 1) {
						notifyUrl = responseData.optString("NotifyUrl");
						payWithAlipay();
					} else if (selectedPayIndex == 2) {
						payWithUnionPay(this,
								responseData.optString("CorePayData"), "00");
					} else if (selectedPayIndex == 3) {
						payWithWechat(responseData
								.optString("CorePayData"));
					}
				} catch (Exception e) {
					// Any exception while starting the payment sends a fail result to
					// CMYPayResultActivity; the logging below still runs.
					Intent intent = new Intent();
					intent.putExtra("key_intent_pay_result", "fail");
					intent.setClass(context, CMYPayResultActivity.class);
					sendResult(intent);
				}
				// Here payChannelIds is indexed by selectedPayIndex minus 1, as in pay(). The
				// channel id minus 1 then indexes goodTypes, so a channel id of "2" picks
				// goodTypes[1].
				dataMap.put(
						"goodType",
						goodTypes[Integer.valueOf(
								payChannelIds[selectedPayIndex - 1])
								- 1]);
				// Unlike the lookup above, payTypes is indexed by selectedPayIndex directly, not
				// minus one.
				dataMap.put(
						"payType",
						payTypes[selectedPayIndex]);
				ActivityEventLogger.onEvent(context, "click_purchase", dataMap);
			}
			break;
		case 109:
			// Only a PayStatus of "1" counts as success; other values leave the screen as it is.
			if (responseData.optString("PayStatus").equals("1")) {
				onPaySuccess();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void showConfirmDialog() {
		showDialog(
				CMYDialogManager.DialogType.CONFIRMPAY,
				R.string.cmy_insurance_pay_confirm, null);
	}

	@Override
	public final void onPaySuccess() {
		// The success result carries the order id, and finish then closes this pay screen.
		Intent intent = new Intent();
		intent.putExtra("key_intent_pay_result", "success");
		intent.putExtra("intent_OrderID", orderId);
		intent.setClass(context, CMYPayResultActivity.class);
		sendResult(intent);
		finish();
	}
}
