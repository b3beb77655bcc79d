/*
 * Connects an LXFragment's list refresh view to its paging. a() throttles repeat calls and may
 * start a reload from page one, and b() moves to the next page. isLoading and lastRefreshTime live
 * on the fragment and are shared with FragmentScrollListener.
 */
package com.evravex.common.activity;

import android.widget.ListView;

import com.evravex.common.application.LXApplication;
import com.handmark.pullrefresh.m;

final class FragmentListListener implements m<ListView> {

	final LXFragment fragment;

	FragmentListListener(final LXFragment _fragment) {
		this.fragment = _fragment;
	}

	@Override
	public void a() {
		// a pull within three seconds of the last one is closed right away
		if (System.currentTimeMillis() - this.fragment.lastRefreshTime < 3000) {
			this.fragment.completeLoadMore(this.fragment.listRefreshView);
			return;
		} else {
			// Only accepted calls move the mark, so the three seconds count from the last call
			// that got through. The field starts at 0, so the first call always passes.
			this.fragment.lastRefreshTime = System.currentTimeMillis();
		}
		if (!this.fragment.isLoading) {
			if (LXApplication.getInstance().getNetworkManager()
					.isNetworkAvailable()) {
				this.fragment.isLoading = true;
				this.fragment.resetPage();
			} else {
				this.fragment.completeLoadMore(this.fragment.listRefreshView);
			}
		}
	}

	@Override
	public void b() {
		this.fragment.loadNextPage();
	}
}
