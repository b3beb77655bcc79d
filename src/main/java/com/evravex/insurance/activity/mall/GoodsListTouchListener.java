package com.evravex.insurance.activity.mall;

import android.view.MotionEvent;
import android.view.View;

import com.evravex.insurance.model.Status;

import de.greenrobot.event.EventBus;

/**
 * A touch on the goods list asks the mall page (Status 3) to leave the gesture to the list.
 */
final class GoodsListTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			EventBus.getDefault().post(new Status(3));
		}
		return false;
	}
}
