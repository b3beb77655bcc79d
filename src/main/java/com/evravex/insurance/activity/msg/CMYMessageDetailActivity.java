/*
 * Shows one message taken from the application cache and, for certain message types, a next-step
 * button that jumps to the screen that type names. onCreate copies the cached "msg_details" object
 * into message; if the cache holds nothing, the page toasts and finishes. initLayout fills the
 * title, content and time from message and shows the button only for types 2, 4–9 and 19, the same
 * types onClick handles. Several targets receive the message's CoreData as an extra.
 */
package com.evravex.insurance.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYAuthToAgentActivity;
import com.evravex.insurance.activity.mine.CMYMineFriendActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.activity.mine.CMYMineVantagesActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYMessage;
import com.evravex.insurance.util.DateUtil;

/**
 * 消息详细内容页
 *
 */
public class CMYMessageDetailActivity extends CMYActivity {

	/** 标题 */
	private TextView titleView = null;

	/** 内容 */
	private TextView contentView = null;

	/** 时间 */
	private TextView timeView = null;

	/** 消息对象 */
	private CMYMessage message = null;

	/** 下一步按钮 */
	private Button actionButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_messagedetail);
		Object data = CMYApplication.getInstance().getCache()
				.get("msg_details");
		// A missing entry shows a toast and finishes, and message stays null; initLayout checks
		// for that before filling any text.
		if (data == null) {
			ToastManager.getInstance().show(R.string.cmy_str_error_appfack);
			finish();
		} else {
			message = (CMYMessage) data;
		}
		super.onCreate(savedInstanceState);
		// actionButton is only assigned in initLayout, so this line needs initLayout to have run
		// by the time super.onCreate returns.
		actionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		switch (id) {
		case R.id.msg_submit_btn:
			// Type must be a decimal integer string; for example "19" selects the guess-or-draw
			// branch below.
			int type = Integer.valueOf(message.Type);
			switch (type) {
			// 查看订单详情
			case 2:
				Intent orderIntent = new Intent();
				orderIntent.putExtra("intent_data1", message.CoreData);
				orderIntent.setClass(activityContext, CMYOrderDetailActivity.class);
				startIntent(orderIntent);
				break;
			// 分享网页
			case 4:
				Intent shareIntent = new Intent();
				// The share flag, the title and CoreData used as the address all ride on the
				// intent handed to openWebActivity.
				shareIntent.putExtra("key_intent_share", true);
				shareIntent.putExtra("key_intent_title", message.Title);
				shareIntent.putExtra("key_intent_url", message.CoreData);
				openWebActivity(shareIntent);
				break;
			//我的特权
			case 5:
				Intent privilegeIntent = new Intent(activityContext, CMYMineVantagesActivity.class);
				privilegeIntent.putExtra("intent_data", message.CoreData);
				startIntent(privilegeIntent);
				break;
			//邀请好友
			case 6:
				Intent friendIntent = new Intent(activityContext, CMYMineFriendActivity.class);
				friendIntent.putExtra("intent_data", message.CoreData);
				startIntent(friendIntent);
				break;
			//我的礼品
			case 7:
				Intent giftIntent = new Intent(activityContext, CMYMineGiftActivity.class);
				startIntent(giftIntent);
				break;
			//代理认证
			case 8:
				Intent agentIntent = new Intent(activityContext, CMYAuthToAgentActivity.class);
				startIntent(agentIntent);
				break;
			//跳转到首页的我的页面
			case 9:
				Intent receiveIntent = new Intent(activityContext, CMYMainActivity.class);
				receiveIntent.putExtra("intent_url_to", "intent_url_mine");
				// The main page is single-task: it is brought forward and gets this intent in
				// onNewIntent, instead of a new main page stacking on top of this page.
				receiveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startIntent(receiveIntent);
				break;
				//竞猜或抽奖时打开礼品页
			case 19:
				// Only a CoreData of "guessStar" or "draw" opens the gift page; any other value,
				// or an empty one, leaves the button doing nothing.
				if(!TextUtils.isEmpty(message.CoreData) && 
					(message.CoreData.equals("guessStar") || message.CoreData.equals("draw"))){
					openActivity(CMYMineGiftActivity.class);
				}
				break;
			}
			break;
		}
	}

	@Override
	public final void initLayout() {
		setActionBar(R.string.cmy_str_msgdetail, this);
		titleView = (TextView) findViewById(R.id.msg_title);
		contentView = (TextView) findViewById(R.id.msg_content);
		timeView = (TextView) findViewById(R.id.msg_time);
		actionButton = (Button) findViewById(R.id.msg_submit_btn);
		// Views are looked up even without a message so the references exist; the texts and the
		// button are then left as the layout defines them.
		if (message == null) {
			return;
		}
		timeView.setText(DateUtil.formatTimestamp(message.Instime));
		contentView.setText(message.Content);
		titleView.setText(message.Title);

		// 特定的消息类型，存在下一步按钮
		int type = Integer.valueOf(message.Type);
		// Types outside this list keep the button as the layout sets it, so this list has to stay
		// in step with the types handled in onClick.
		switch (type) {
		case 2://订单详情
		case 4://分享网页
		case 5://我的特权
		case 6://邀请好友
		case 7://我的礼品
		case 8://代理认证
		case 9://我的页面
		case 19://竞猜或抽奖
			actionButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public final void onDataChanged(JsonObject result) {
		switch (requestCode) {

		}
	}

}
