/*
 * Base for activities that advance a list selection on a timer through the inherited handler:
 * message 101 moves currentIndex forward modulo itemCount and selects that list row. Every touch
 * event that reaches the activity is consumed.
 */
package com.evravex.insurance.activity;

import android.os.Message;
import android.view.MotionEvent;

import java.util.List;

public abstract class CMYScheduleJobActivity<T> extends CMYActivity {
	private final int whatSwitch;
	private final long intervalMillis;

	List<T> items;
	protected int currentIndex;
	protected int itemCount;

	public CMYScheduleJobActivity() {
		// Index and count start at 1; with the default itemCount of 1 the index always wraps to 0.
		currentIndex = 1;
		itemCount = 1;
		whatSwitch = 101;
		intervalMillis = 3000;
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = true;
		switch (msg.what) {
		case 101:
			// With zero or one items nothing advances and the message is reported unhandled; a
			// null list still advances.
			if (items != null && items.size() <= 1)
				return false;
			currentIndex++;
			// Example: itemCount 3 and currentIndex 2 gives 3 % 3 = 0, wrapping back to the first
			// row.
			currentIndex = currentIndex % itemCount;
			listView.setSelection(currentIndex);
			// If another 101 is already queued it is removed and none is scheduled; otherwise the
			// next advance is queued 3000 ms out.
			if (handler.hasMessages(whatSwitch)) {
				handler.removeMessages(whatSwitch);
			} else {
				handler.sendEmptyMessageDelayed(whatSwitch, intervalMillis);
			}
			break;
		default:
			break;
		}
		return handled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true reports every touch on the activity as consumed.
		return true;
	}
}
