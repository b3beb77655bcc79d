/*
 * Stand-in for the pull-to-refresh library's web view (com.handmark.pullrefresh).
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView(Context context) {
		super(context);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View a(Context context, AttributeSet attrs) {
		return new WebView(context);
	}

	@Override
	protected boolean a() {
		WebView webView = g();
		return webView.getScrollY() + webView.getHeight() >= (int) (webView.getContentHeight() * webView.getScale());
	}

	@Override
	protected boolean b() {
		return g().getScrollY() == 0;
	}
}
