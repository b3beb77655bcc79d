/*
 * Shows either the success panel or the failure panel, based on the result passed in the intent.
 * The check button opens the paid order, or the order list when no order id came with the intent,
 * and then closes this screen.
 */
package com.evravex.insurance.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;

/**
 * <p>
 * Title: 支付结果
 * </p>
 * key_intent_pay_result is "success" or "fail"; intent_OrderID names the paid order.
 */
public class CMYPayResultActivity extends CMYActivity {

	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_pay_result);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		setActionBar(R.string.cmy_str_pay_result, this);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("intent_OrderID");
		// Any other value, including a missing one, shows the failure panel.
		boolean success = "success".equals(intent.getStringExtra("key_intent_pay_result"));
		findViewById(R.id.pay_result_success_layout).setVisibility(success ? View.VISIBLE : View.GONE);
		findViewById(R.id.pay_result_fail_layout).setVisibility(success ? View.GONE : View.VISIBLE);
		findViewById(R.id.pay_result_check).setOnClickListener(this);
		findViewById(R.id.pay_result_repay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.pay_result_check: // 查看订单
			Intent intent = new Intent();
			// With no order id there is no detail to open, so the order list is shown.
			if (StringUtils.isEmpty(orderId)) {
				intent.setClass(activityContext, CMYOrderActivity.class);
			} else {
				intent.setClass(activityContext, CMYOrderDetailActivity.class);
				intent.putExtra("intent_data1", orderId);
			}
			startIntent(intent);
			finish();
			break;
		case R.id.pay_result_repay: // 重新支付: the pay screen stays open after a failure
			finish();
			break;
		default:
			break;
		}
	}
}
