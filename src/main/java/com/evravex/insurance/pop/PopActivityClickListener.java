/*
 * Opens the web screen for one activity item on click. It logs a click event and passes the item's
 * title, URL, content and image URL as extras. It then starts CMYWebActivity and closes the popup
 * activity.
 */
package com.evravex.insurance.pop;

import android.content.Intent;
import android.view.View;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.bean.ActivityItem;

final class PopActivityClickListener implements View.OnClickListener {
	final CMYPopActivitiesActivity activity;
	final ActivityItem item;

	PopActivityClickListener(CMYPopActivitiesActivity activity,
			ActivityItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActivityEventLogger.onEvent(activity.activityContext, "click_pop_enter");
		Intent intent = new Intent(activity.activityContext,
				CMYWebActivity.class);
		intent.putExtra("key_intent_title", item.getTitle());
		intent.putExtra("key_intent_url", item.getUrl());
		intent.putExtra("key_intent_content", item.getContent());
		intent.putExtra("key_intent_image_url", item.getImageUrl());
		activity.startActivity(intent);
		// Finishing after startActivity removes the popup, so it is not left beneath the web
		// screen.
		activity.finish();
	}
}
