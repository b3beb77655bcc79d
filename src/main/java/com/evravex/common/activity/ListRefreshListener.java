/*
 * Connects an LXActivity's list refresh view to its paging. a() throttles, then either marks the
 * activity loading and resets it to page one, or closes the view when offline. b() moves to the
 * next page. isLoading and lastRefreshTime belong to the activity and are shared with
 * ScrollRefreshListener.
 */
package com.evravex.common.activity;

import android.widget.ListView;

import com.evravex.common.application.LXApplication;
import com.handmark.pullrefresh.m;

final class ListRefreshListener implements m<ListView> {

	final LXActivity activity;

	ListRefreshListener(final LXActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void a() {
		// a pull within three seconds of the last one is closed right away
		if (System.currentTimeMillis() - this.activity.lastRefreshTime < 3000) {
			this.activity.completeLoadMore(this.activity.listRefreshView);
			return;
		} else {
			// The mark moves only on accepted calls: after one accepted at 10000 ms, a call at
			// 12500 ms is closed and leaves the mark at 10000, while one at 13000 ms passes.
			this.activity.lastRefreshTime = System.currentTimeMillis();
		}
		if (!this.activity.isLoading) {
			if (LXApplication.getInstance().getNetworkManager()
					.isNetworkAvailable()) {
				this.activity.isLoading = true;
				this.activity.resetPage();
			} else {
				this.activity.completeLoadMore(this.activity.listRefreshView);
			}
		}
	}

	@Override
	public void b() {
		this.activity.loadNextPage();
	}
}
