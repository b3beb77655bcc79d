/*
 * Moves the manager's ad pager one page forward, with animation, each time message 101 arrives.
 */
package com.evravex.insurance.activity.core.impl;

import android.os.Handler;
import android.os.Message;

//广告页滚动处理
final class AdRotateHandler extends Handler {
	final CMYAdManager adManager;
	AdRotateHandler(CMYAdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			if (adManager.ads != null && adManager.ads.size() > 0) {
				int size = adManager.ads.size();
				int curItem = adManager.adPager.getCurrentItem();

				int nextItem = curItem + 1;
				// Wraps to the first page: with 3 ads, item 2 gives 3, which becomes 0.
				if (nextItem >= size) {
					nextItem = 0;
				}

				adManager.adPager.setCurrentItem(nextItem, true);
			}
			break;
		}
	}
}
