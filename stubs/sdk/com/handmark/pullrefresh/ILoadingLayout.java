/*
 * Stand-in for the pull-to-refresh library's loading-layout contract (com.handmark.pullrefresh),
 * which no registry serves. Only the state names are used by the app.
 */
package com.handmark.pullrefresh;

public interface ILoadingLayout {

	enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
	}
}
