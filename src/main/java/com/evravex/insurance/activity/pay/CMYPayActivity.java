package com.evravex.insurance.activity.pay;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.evravex.insurance.util.AppHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <p>
 * Title: 支付基类
 * </p>
 * Holds the pay method choice and starts the gateways. payType counts from 1 (支付宝, 银联,
 * 招商银行); the subclass sends payTypeCodes[payType - 1] to the server and reports the outcome
 * through onPayResult.
 */
public abstract class CMYPayActivity extends CMYActivity {

	protected String orderId;
	protected String uniteId;
	/** 支付的商品名称 */
	protected String payTitle;
	/** 支付宝通知地址 */
	protected String tradeNo;
	protected double amount;
	/** 当前的支付方式，从 1 开始 */
	protected int payType = 1;
	/**
	 * The selectable pay rows by payType. Index 0 is the balance, which has no row: it is used
	 * only when nothing is left to pay.
	 */
	protected View[] payRadios;
	/** 支付方式编码，按 payType - 1 */
	protected String[] payTypeCodes = new String[] { "1", "2", "3" };
	/** 支付方式名称，按编码 - 1 */
	protected String[] payTitles;
	/** 统计用的支付方式名称，按 payType */
	protected String[] payTypeNames = new String[] { "yue", "alipay", "unionpay", "cmbpay" };

	/**
	 * Finds the pay rows of the content view and selects 支付宝. The subclass calls this once its
	 * content is in place.
	 */
	@Override
	public void initLayout() {
		payTitles = new String[] { getString(R.string.cmy_str_alipay),
				getString(R.string.dtd_str_uppay), getString(R.string.dtd_str_zhpay) };
		payRadios = new View[] { null, findViewById(R.id.alipay_rb),
				findViewById(R.id.uppay_rb), findViewById(R.id.zhpay_rb) };
		findViewById(R.id.alipay_layout).setOnClickListener(this);
		findViewById(R.id.uppay_layout).setOnClickListener(this);
		findViewById(R.id.zhpay_layout).setOnClickListener(this);
		selectPayType(payType);
	}

	private void selectPayType(int type) {
		payType = type;
		for (int i = 1; i < payRadios.length; i++) {
			payRadios[i].setSelected(i == type);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.alipay_layout:
			selectPayType(1);
			break;
		case R.id.uppay_layout:
			selectPayType(2);
			break;
		case R.id.zhpay_layout:
			selectPayType(3);
			break;
		default:
			break;
		}
	}

	/**
	 * The amount as the gateways take it, e.g. 0.01 or 1280.00.
	 */
	protected final String getAmountText() {
		return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Hands the order to the Alipay SDK. PayTask.pay blocks until the payment ends, so it runs off
	 * the main thread; its answer, e.g. "resultStatus={9000};memo={};result={...}", comes back to
	 * onPayResult on the main thread: 9000 is paid, anything else is not.
	 */
	protected void payByAlipay() {
		final String orderInfo = AppHelper.buildPayOrder(payTitle, payTitle, getAmountText(), uniteId, tradeNo);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = new PayTask(CMYPayActivity.this).pay(orderInfo);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onPayResult(result != null && result.contains("resultStatus={9000}"));
					}
				});
			}
		}).start();
	}

	/**
	 * Hands the UnionPay trade number to the UnionPay plugin, which answers in onActivityResult.
	 * Without the plugin the INSTALLUNIONPAY dialog offers to install it.
	 */
	protected void payByUnionPay(String tn, String mode) {
		if (com.unionpay.a.a(this, null, null, tn, mode) == -1) {
			showDialog(DialogType.INSTALLUNIONPAY, getString(R.string.cmy_str_confirm_install_hint), null);
		}
	}

	/**
	 * 招商银行支付在网页中完成。The page ends with cx:pay-success, which CmyWebViewClient turns into
	 * the result page using the order and unite IDs passed here.
	 */
	protected void startBankPay(String url) {
		Intent intent = new Intent();
		intent.putExtra("key_intent_url", url);
		intent.putExtra("key_intent_title", getString(R.string.dtd_str_zhpay));
		intent.putExtra("intent_OrderID", orderId);
		intent.putExtra("intent_unite_ID", uniteId);
		openWebActivity(intent);
	}

	/**
	 * 支付结果
	 */
	public abstract void onPayResult(boolean isSuccess);

	/**
	 * The UnionPay plugin answers pay_result "success", "fail" or "cancel"; a cancelled payment
	 * leaves the screen as it is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String result = data == null ? null : data.getStringExtra("pay_result");
		if ("success".equalsIgnoreCase(result)) {
			onPayResult(true);
		} else if ("fail".equalsIgnoreCase(result)) {
			onPayResult(false);
		}
	}
}
