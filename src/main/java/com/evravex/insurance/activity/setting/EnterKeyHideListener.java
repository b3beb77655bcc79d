/*
 * Hides the soft keyboard when Enter is pressed and consumes that key; every other key passes
 * through unhandled.
 */
package com.evravex.insurance.activity.setting;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EnterKeyHideListener implements View.OnKeyListener {
	final CMYFeedBackActivity feedBackActivity;

	EnterKeyHideListener(CMYFeedBackActivity activity) {
		feedBackActivity = activity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			final InputMethodManager inputMethodManager = (InputMethodManager) view
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isActive()) {
				inputMethodManager.hideSoftInputFromWindow(
						view.getApplicationWindowToken(), 0);
			}
			// Enter is consumed even when the input method is not active, so the view never
			// receives it.
			return true;
		}
		return false;
	}
}
