package com.evravex.insurance.account;

import android.content.Intent;
import android.view.View;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYMineFriendActivity;
import com.evravex.insurance.activity.msg.CMYMessageActivity;
import com.evravex.insurance.activity.msg.CMYMessageDetailActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.follow;
import static com.evravex.insurance.account.AccountFlow.text;
import static com.evravex.insurance.account.AccountFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 8: my messages, one message read, and the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AccountFlow {

	@Test
	public void readsAMessageAndOpensItsScreen() throws Exception {
		// The list loads only for a session, so the sign-in comes before the screen opens.
		String token = AppTestSupport.signIn("13800000061");
		CMYMainActivity main = AccountFlow.mineTab();
		click(main, R.id.rv_top_bar_text);
		CMYMessageActivity messages = follow(main, CMYMessageActivity.class);
		// The rows arrive asynchronously; waiting for one known title means the adapter is filled.
		AppTestSupport.waitFor(() -> AppTestSupport.texts(messages.getWindow().getDecorView()).contains("邀请好友得积分"));
		View first = AccountFlow.list(messages.findViewById(R.id.ptr_lv)).getChildAt(0);
		// The first row still shows its unread marker before it is opened.
		assertEquals(View.VISIBLE, first.findViewById(R.id.message_is_read).getVisibility());
		first.findViewById(R.id.message_item_lay).performClick();
		// The tap starts the detail screen only after an asynchronous step, so the test waits for
		// the started intent.
		AppTestSupport.waitFor(() -> Shadows.shadowOf(messages).peekNextStartedActivity() != null);

		CMYMessageDetailActivity detail = follow(messages, CMYMessageDetailActivity.class);
		assertEquals("邀请好友得积分", text(detail, R.id.msg_title));
		click(detail, R.id.msg_submit_btn);
		follow(detail, CMYMineFriendActivity.class);
		// Read back as a second client: the first row is message 2, and after the detail was
		// opened its Status is "1".
		JSONArray rows = AppTestSupport.post("message/index", "Token=" + token).getJSONObject("data")
				.getJSONArray("message_detail");
		assertEquals("2", rows.getJSONObject(0).getString("MessageID"));
		assertEquals("1", rows.getJSONObject(0).getString("Status"));

		messages.loadNextPage();
		// Every message fits on the first page, so asking for the next one only brings the
		// end-of-list toast.
		assertEquals("没有更多数据了", toast());
	}

	@Test
	public void detailWithNoCachedMessageClosesWithItsToast() {
		// With an empty intent there is no message to show, so the screen toasts and finishes
		// during its creation.
		CMYMessageDetailActivity detail = AppTestSupport.launch(CMYMessageDetailActivity.class, new Intent());
		assertEquals("消息不存在", toast());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void welcomeMessageShowsTheOpenMainScreensMineTab() throws Exception {
		AppTestSupport.signIn("13800000062");
		CMYMainActivity main = AccountFlow.mineTab();
		click(main, R.id.rv_top_bar_text);
		CMYMessageActivity messages = follow(main, CMYMessageActivity.class);
		// The main screen is moved off Mine first, so that the assertion at the end proves the
		// message switched it back.
		main.findViewById(R.id.ll_main_footBar_item_quotation).performClick();
		AppTestSupport.waitFor(() -> AppTestSupport.texts(messages.getWindow().getDecorView()).contains("欢迎使用"));
		// The welcome message is the second row.
		AccountFlow.list(messages.findViewById(R.id.ptr_lv)).getChildAt(1).findViewById(R.id.message_item_lay).performClick();
		AppTestSupport.waitFor(() -> Shadows.shadowOf(messages).peekNextStartedActivity() != null);

		CMYMessageDetailActivity detail = follow(messages, CMYMessageDetailActivity.class);
		click(detail, R.id.msg_submit_btn);
		// The main screen is single-task, so the started intent reaches the open instance through
		// onNewIntent instead of a new screen.
		assertSame(main, AppTestSupport.startAsHost(AppTestSupport.nextStarted(detail)));
		assertTrue(main.findViewById(R.id.ll_main_footBar_item_mine).isSelected());
	}
}
