/*
 * Touch listener for the vantages list that posts a Status(4) event on the default EventBus at
 * each ACTION_DOWN and returns false, so the touch still reaches the view's own handling.
 */
package com.evravex.insurance.fragment.vantages;

import android.view.MotionEvent;
import android.view.View;

import com.evravex.insurance.model.Status;

import de.greenrobot.event.EventBus;

final class ListTouchListener implements View.OnTouchListener {
	final CMYMineVantagesListFragment listFragment;

	ListTouchListener(CMYMineVantagesListFragment fragment) {
		super();
		listFragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			EventBus.getDefault().post(new Status(4));
			break;
		default:
			break;
		}
		return false;
	}
}
