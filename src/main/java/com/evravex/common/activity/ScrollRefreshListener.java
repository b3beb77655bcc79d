/*
 * Same flow as ListRefreshListener for an LXActivity's scroll refresh view, closing
 * scrollRefreshView when throttled or offline. b() also pages forward through loadNextPage, which
 * closes each refresh view that is set once pages run out.
 */
package com.evravex.common.activity;

import android.widget.ScrollView;

import com.evravex.common.application.LXApplication;
import com.handmark.pullrefresh.m;

final class ScrollRefreshListener implements m<ScrollView> {

	final LXActivity activity;

	ScrollRefreshListener(final LXActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void a() {
		// a pull within three seconds of the last one is closed right away
		if (System.currentTimeMillis() - this.activity.lastRefreshTime < 3000) {
			this.activity.completeLoadMore(this.activity.scrollRefreshView);
			return;
		} else {
			this.activity.lastRefreshTime = System.currentTimeMillis();
		}
		// When isLoading is already true, nothing happens; the flag stays set until
		// completeRefresh or completeLoadMore on the activity clears it.
		if (!this.activity.isLoading) {
			if (LXApplication.getInstance().getNetworkManager()
					.isNetworkAvailable()) {
				this.activity.isLoading = true;
				this.activity.resetPage();
			} else {
				this.activity.completeLoadMore(this.activity.scrollRefreshView);
			}
		}
	}

	@Override
	public void b() {
		this.activity.loadNextPage();

	}

}
