/*
 * Connects an LXFragment's scroll refresh view to its paging in the same way as the list listener,
 * but closes scrollRefreshView instead. It shares the fragment's isLoading and lastRefreshTime, so
 * a call on either view throttles the other.
 */
package com.evravex.common.activity;

import android.widget.ScrollView;

import com.evravex.common.application.LXApplication;
import com.handmark.pullrefresh.m;

final class FragmentScrollListener implements m<ScrollView> {

	final LXFragment fragment;

	FragmentScrollListener(final LXFragment _fragment) {
		this.fragment = _fragment;
	}

	@Override
	public void a() {
		// a pull within three seconds of the last one is closed right away
		if (System.currentTimeMillis() - this.fragment.lastRefreshTime < 3000) {
			this.fragment.completeLoadMore(this.fragment.scrollRefreshView);
			return;
		} else {
			this.fragment.lastRefreshTime = System.currentTimeMillis();
		}
		// With no load running and a network available, the fragment is marked loading and reset
		// to page one; the flag stays set until completeRefresh or completeLoadMore clears it.
		// Offline, the view is closed straight away.
		if (!this.fragment.isLoading) {
			if (LXApplication.getInstance().getNetworkManager()
					.isNetworkAvailable()) {
				this.fragment.isLoading = true;
				this.fragment.resetPage();
			} else {
				this.fragment
						.completeLoadMore(this.fragment.scrollRefreshView);
			}
		}
	}

	@Override
	public void b() {
	}
}
