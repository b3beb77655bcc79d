/*
 * Shows the user's messages as a list, lets the user open one, and marks unread ones read on the
 * server before opening them. A "message/index" request (request code 34) fills messageList.
 * resetPage empties the list first, and later loads append to it; the adapter is handed the whole
 * list each time. Clicking a message stores it in the application cache under "msg_details" for
 * CMYMessageDetailActivity to read. A message with Status "0" first goes through a
 * "message/update" request (code 35), whose reply flips the local copy to "1" before the detail
 * page opens.
 */
package com.evravex.insurance.activity.msg;

import android.content.Intent;
import android.os.Bundle;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.adapter.MessageAdapter;
import com.evravex.insurance.adapter.OnMessageClickListener;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYMessage;
import com.evravex.insurance.request.CMYMsgRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页
 * 
 */
public class CMYMessageActivity extends CMYActivity implements OnMessageClickListener {

	/** 存储消息的列表 */
	private List<CMYMessage> messageList = null;

	/** 消息适配器 */
	private MessageAdapter adapter = null;

	/** 当前点击的消息ID */
	private String selectedMessageId = "";

	/** 当前点击的消息 */
	private CMYMessage selectedMessage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_base_lv);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initLayout() {
		setActionBar(R.string.cmy_str_message, this);
		initListView();
		listRefreshView.setLoadMoreEnabled(true);
		// The list must exist before resetPage runs below, because resetPage clears it.
		messageList = new ArrayList<CMYMessage>();
		adapter = new MessageAdapter(activityContext);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setCacheColorHint(0);
		adapter.setOnMessageClickListener(this);
		resetPage();
	}
	
	@Override
	public final void trackPageStart() {
		Intent intent = new Intent();
		// Hands the caller the number of messages loaded so far as the activity result, e.g. after
		// 3 messages are loaded the extra is 3; messageList must already have been created by
		// initLayout.
		intent.putExtra("intent_select_type", messageList.size());
		this.setResult(RESULT_OK, intent);
		super.trackPageStart();
	}

	@Override
	public final void loadData() {
		loadMessages();
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// Clearing first keeps a refresh from appending the same messages a second time.
		messageList.clear();
		loadMessages();
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		// Load-more requests nothing here; it only shows the empty view.
		showEmptyView(true);
	}

	/** 请求消息列表 */
	private void loadMessages() {
		// Both empty strings go to buildRequest unchanged; the reply is routed by code 34 in
		// onDataChanged.
		sendRequest("message/index", buildRequest("", ""), 34);
	}

	@Override
	public final void onDataChanged(JsonObject result) {
		switch (requestCode) {
		case 34:
			JsonObject data = result.getObject("data");
			// total_count goes to the base paging logic; rows are appended, not replaced, so a
			// second load adds to the first.
			setPageCount(data.getInt("total_count"));
			ApiJsonArray msgs = data.getArray("message_detail");
			if (msgs.length() > 0) {
				for (int i = 0; i < msgs.length(); i++) {
					CMYMessage message = JsonUtils.fromJson(msgs.getObject(i).toString(), CMYMessage.class);
					messageList.add(message);
				}
				adapter.setMessages(messageList);
			} else {
				// An empty page shows the empty view and leaves both the list and the adapter as
				// they were.
				showEmptyView(true);
			}
			break;
		case 35:
			for (int i = 0; i < messageList.size(); i++) {
				CMYMessage msg = messageList.get(i);
				// Only the first message with the clicked ID is updated, since the loop stops at
				// the first match.
				if (msg.MessageID.equals(selectedMessageId)) {
					msg.Status = "1";
					messageList.set(i, msg);
					break;
				}
			}
			adapter.setMessages(messageList);
			// 消息已标记为已读，跳转到详情页面
			Intent intent = new Intent();
			// 消息对象存入缓存
			CMYApplication.getInstance().getCache().put("msg_details", selectedMessage);
			intent.setClass(activityContext, CMYMessageDetailActivity.class);
			startIntent(intent);
			break;
		}
	}

	@Override
	public final void onMessageClick(CMYMessage msg) {
		if (msg == null) {
			ToastManager.getInstance().show(R.string.cmy_str_error_appfack);
			return;
		}
		selectedMessage = msg;
		selectedMessageId = selectedMessage.MessageID;
		// Any status other than "0" counts as read and opens the detail page straight away; "0"
		// waits for the update reply.
		boolean isRead = !msg.Status.equals("0");
		if (isRead) {
			Intent intent = new Intent();
			// 消息对象存入缓存
			CMYApplication.getInstance().getCache().put("msg_details", selectedMessage);
			intent.setClass(activityContext, CMYMessageDetailActivity.class);
			startIntent(intent);
		} else {
			// 标记为已读
			CMYMsgRequest request = new CMYMsgRequest(selectedMessageId, "1");
			sendRequest("message/update", request, 35);
		}
	}

}
