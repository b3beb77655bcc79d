/*
 * Opens the clicked ad's url in CMYWebActivity through the manager's context, then drops the
 * pending message 101 that AdRotateHandler uses to advance the pager, so that rotation step does
 * not happen.
 */
package com.evravex.insurance.activity.core.impl;

import android.content.Intent;
import android.view.View;

import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.util.TextUtils2;

//广告图片点击事件处理
final class AdClickListener implements View.OnClickListener {
	final CMYAdManager adManager;
	final String url;

	AdClickListener(CMYAdManager manager, String url) {
		adManager = manager;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		if (!TextUtils2.isEmptyJsonArray(url)) {
			Intent intent = new Intent();
			intent.setClass(adManager.context, CMYWebActivity.class);
			intent.putExtra("key_intent_url", url);
			adManager.context.startActivity(intent);

			adManager.handler.removeMessages(101);
		}
	}

}
