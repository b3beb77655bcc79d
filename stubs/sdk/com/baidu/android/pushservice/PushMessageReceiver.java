/*
 * Stand-in for the Baidu push SDK's receiver base (com.baidu.android.pushservice). The app's
 * receiver implements the callbacks; the push service's broadcasts (ACTION_RECEIVE with method
 * "method_bind" or "method_unbind", ACTION_MESSAGE, ACTION_CLICK) are turned into them, with
 * their values in the extras named below.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	/**
	 * Only bind, unbind, message and click broadcasts reach a callback here, so onSetTags,
	 * onDelTags, onListTags and onNotificationArrived are never called by this stub, whereas the
	 * Baidu SDK calls them for tag results and for arriving notifications.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = String.valueOf(intent.getAction());
		int errorCode = intent.getIntExtra("error_code", 0);
		String requestId = intent.getStringExtra("request_id");
		String custom = intent.getStringExtra("custom_content");
		if (action.equals(ACTION_RECEIVE) && "method_bind".equals(intent.getStringExtra("method"))) {
			onBind(context, errorCode, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
					intent.getStringExtra("channel_id"), requestId);
		} else if (action.equals(ACTION_RECEIVE) && "method_unbind".equals(intent.getStringExtra("method"))) {
			onUnbind(context, errorCode, requestId);
		} else if (action.equals(ACTION_MESSAGE)) {
			onMessage(context, intent.getStringExtra("message"), custom);
		} else if (action.equals(ACTION_CLICK)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"), custom);
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);
}
