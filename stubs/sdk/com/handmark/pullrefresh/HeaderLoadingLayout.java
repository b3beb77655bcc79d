/*
 * Stand-in for the pull-to-refresh library's header layout (com.handmark.pullrefresh): the strip
 * that a pull down shows above the content.
 */
package com.handmark.pullrefresh;

import android.content.Context;

public class HeaderLoadingLayout extends LoadingLayout {

	public HeaderLoadingLayout(Context context) {
		super(context);
	}

	@Override
	protected CharSequence hintFor(State state) {
		switch (state) {
		case RELEASE_TO_REFRESH:
			return "松开刷新";
		case REFRESHING:
			return "正在刷新...";
		case NO_MORE_DATA:
			return "没有更多数据了";
		default:
			return "下拉刷新";
		}
	}
}
