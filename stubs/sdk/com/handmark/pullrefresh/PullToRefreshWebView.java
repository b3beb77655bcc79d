/*
 * Stand-in for the pull-to-refresh library's web view (com.handmark.pullrefresh). As in the library,
 * a pull down reloads the page unless the app sets its own listener.
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView(Context context) {
		this(context, null);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		a(new m<WebView>() {
			@Override
			public void a() {
				g().reload();
			}

			@Override
			public void b() {
			}
		});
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
