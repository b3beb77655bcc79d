/*
 * Stand-in for the UnionPay payment plugin's pay screen (com.unionpay.uppay), which no registry
 * serves. There is no bank to pay with: it answers at once with pay_result "fail", unless a test's
 * own call to setPaid(true) makes it answer "success" until setPaid(false).
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

	private static volatile boolean paid = false;

	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "fail"));
		finish();
	}
}
