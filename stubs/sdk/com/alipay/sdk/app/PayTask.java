/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. There is no
 * Alipay to pay with, so pay(orderInfo) answers at once, in the SDK's result format, that the order
 * was not paid (resultStatus 4000), unless a test's own call to setPaid(true) makes it answer paid
 * (9000) until setPaid(false).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean paid = false;

	public PayTask(Activity activity) {
	}

	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={4000};memo={订单支付失败};result={}";
	}
}
