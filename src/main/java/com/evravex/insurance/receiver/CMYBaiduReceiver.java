/*
 * Handles Baidu push service callbacks. Binding results store the push user id, channel id and a
 * bound flag in the application config. A clicked notification is routed by the "type" field of
 * its custom JSON to the main, web or message screen. sendAdStatistic posts a signed statistic
 * request through a PushResponseHandler that holds this receiver, and that handler calls
 * sendAdStatistic again on a qualifying reply. When statType is 44, that path reads the context
 * saved by the most recent notification click.
 */
package com.evravex.insurance.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.msg.CMYMessageActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.PushMessageTypes;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.request.ad.CMYAdStatisticRequst;
import com.evravex.insurance.util.AppHelper;

import java.util.List;

/**
 * 
 * 推送接收类
 * 
 */
public class CMYBaiduReceiver extends PushMessageReceiver implements PushMessageTypes {
	/**
	 * Set only in onNotificationClicked; sendAdStatistic passes it to the IMEI lookup.
	 */
	private Context context;

	/** 统计类型 */
	protected int statType = 0;
	
	/**
	 * One handler per receiver instance, reused by every statistic post, so each reply comes back
	 * to this receiver's sendAdStatistic.
	 */
	JsonResponseHandler responseHandler = new PushResponseHandler(this);

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId;
		// Both ids are stored whatever errorCode is; only the bound flag below waits for errorCode
		// 0.
		CMYApplication.getInstance().getConfig().put("push_user_id", userId);
		CMYApplication.getInstance().getConfig().put("push_channel_id", channelId);

		if (errorCode == 0) {
			CMYApplication.getInstance().getConfig().put("baidu_binded", true);
		}
	}

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// Null or empty custom content is ignored; a parse failure is caught and printed rather
		// than thrown out of the callback.
		if (!TextUtils.isEmpty(customContentString)) {
			JsonObject customJson = null;
			try {
				customJson = new JsonObject(customContentString);
				customJson.isNull("mykey");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
		// Kept so a later sendAdStatistic call has a context for the IMEI lookup.
		this.context = context;

		// Without custom content, the click just opens the main screen in the else branch.
		if (!TextUtils.isEmpty(customContentString)) {
			JsonObject customJson = null;
			try {
				customJson = new JsonObject(customContentString);
				// Both keys are read before the switch, so if either read throws, the catch below
				// swallows it and no screen opens, even for type 1, which never uses value.
				int type = customJson.getInt("type");
				String value = customJson.getString("value");

				Intent intent = new Intent();
				// Only the type 3 branch uses this intent; a receiver's context is not an
				// Activity, so starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				switch (type) {
				// Type 1 opens the main screen; SINGLE_TOP reuses that activity if it is already
				// on top of its task.
				case 1: {
					Intent mainIntent = new Intent(this.context, CMYMainActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					this.context.startActivity(mainIntent);
				}
					break;
				// Type 3 opens the web screen with value passed under key_intent_url, e.g.
				// {"type":3,"value":...}.
				case 3: {
					intent.setClass(context, CMYWebActivity.class);
					intent.putExtra("key_intent_url", value);
					context.startActivity(intent);
				}
					break;
				// Every other type, such as 2, opens the message screen from the application
				// context and ignores value.
				default: {
					Intent messageIntent = new Intent();
					messageIntent.setClass(context.getApplicationContext(), CMYMessageActivity.class);
					messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(messageIntent);
				}
					break;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Intent intent = new Intent(this.context, CMYMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.context.startActivity(intent);
		}
	}

	/**
	 * Builds a description of the result and takes no further action; the other two tag callbacks
	 * below do the same.
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId=" + requestId;

	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId=" + requestId;

	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;

		// Only a successful unbind clears the bound flag that onBind set.
		if (errorCode == 0) {
			CMYApplication.getInstance().getConfig().put("baidu_binded", false);
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title, String description, String customContentString) {

	}

	/**
	 * 发送统计
	 */
	public final void sendAdStatistic(JsonObject content) {
		// Null or empty content returns here, before statType is checked.
		if (null == content || 0 == content.length()) {
			return;
		}

		switch (statType) {
		case 44:
			String imei = AppHelper.getImei(context);
			// The IMEI is passed as both constructor arguments of the statistic request.
			CMYAdStatisticRequst request = new CMYAdStatisticRequst(imei, imei);
			// The request is signed by the app storage before posting; the reply goes to
			// responseHandler, which calls back here on status 200 with a flag of zero or more.
			HttpApi.post("v2/ad-statistic/statistic", CMYApplication.getInstance().getStorage().signRequest(request), responseHandler);
			break;

		default:
			break;
		}

	}
	
}
