/*
 * On each touch down in the order list it posts a Status event with value 4 and returns false, so
 * the list still handles the touch; CMYQuotationFragment's Status handler reacts only to value 1.
 */
package com.evravex.insurance.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.evravex.insurance.model.Status;

import de.greenrobot.event.EventBus;

final class OrderListTouchListener implements View.OnTouchListener {

	final CMYOrderAndProfitListFragment outerFragment;

	OrderListTouchListener(CMYOrderAndProfitListFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 事件按下
			EventBus.getDefault().post(new Status(4));
			break;
		}
		return false;
	}

}
