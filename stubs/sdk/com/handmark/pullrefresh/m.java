/*
 * Stand-in for the pull-to-refresh library's refresh listener (com.handmark.pullrefresh, under the
 * short name the app uses): a() runs when a pull down is released past the threshold, b() when the
 * view asks for the next page (pull up at the end, or the list coming to rest at its end).
 */
package com.handmark.pullrefresh;

import android.view.View;

public interface m<T extends View> {

	void a();

	void b();
}
