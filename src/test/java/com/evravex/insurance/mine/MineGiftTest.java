/*
 * Robolectric tests of the gift list reached from the Mine tab. The first two tests start the
 * backend, sign in and add gifts through AppTestSupport.post, then open the screen through
 * MineFlow and check rows, clipboard, toasts and started intents. The third builds one GiftAdapter
 * row straight from JSON with no screen, and the last opens the list for an account without gifts.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.adapter.GiftAdapter;
import com.evravex.insurance.bean.CMYMyGift;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Job 9: my gifts, copying and sharing their codes, page by page. */
@RunWith(RobolectricTestRunner.class)
public class MineGiftTest {

	/**
	 * Looks the ListView up again on each call, so a test can read it after the list has reloaded.
	 */
	private static ListView rows(CMYMineGiftActivity gifts) {
		return ((com.handmark.pullrefresh.PullToRefreshListView) gifts.findViewById(R.id.ptr_lv)).g();
	}

	@Test
	public void copiesAnActivityGiftsCodeAndSharesAnOrderGiftsCode() throws Exception {
		// 13900009001 is seeded with an order gift (code 20151205); an activity adds a second gift
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13900009001");
		// The activity gift's code is read back from the backend's list at index 0, so the copy
		// check compares against the server's value rather than a literal.
		AppTestSupport.post("guess-star/add-guess-star-gift", "Token=" + token + "&ActivityID=31");
		JSONObject activityGift = AppTestSupport.post("safe-gift/get-my-safe-gift-list", "Token=" + token)
				.getJSONObject("data").getJSONArray("list").getJSONObject(0);
		CMYMainActivity main = MineFlow.openMine(null);
		CMYMineGiftActivity gifts = MineFlow.tap(main, R.id.gift_history, CMYMineGiftActivity.class);
		MineFlow.waitText(gifts, "洗车券");

		// Row 0 is the activity gift and row 1 the seeded order gift, matching the backend list
		// read above.
		View activityRow = MineFlow.row(rows(gifts), 0);
		MineFlow.withText(activityRow, "复制兑换码").performClick();
		ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(activityGift.getString("ExchangeCode"), clipboard.getText().toString());
		assertEquals("兑换码已复制", MineFlow.toast());

		View orderRow = MineFlow.row(rows(gifts), 1);
		MineFlow.withText(orderRow, "发送兑换码").performClick();
		CMYShareActivity share = MineFlow.follow(gifts, CMYShareActivity.class);
		// Sending the order gift's code starts the share screen with that code in its content and
		// the channel string "1,4,5".
		assertTrue(share.getIntent().getStringExtra("key_intent_content").contains("兑换码：20151205"));
		assertEquals("1,4,5", share.getIntent().getStringExtra("key_intent_share_channel"));

		// an order gift's row leads to its order
		orderRow.findViewById(R.id.gift_title_line).performClick();
		Intent order = AppTestSupport.nextStarted(gifts);
		assertEquals(CMYOrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("9001", order.getStringExtra("intent_data1"));
	}

	@Test
	public void loadsTheGiftsPageByPage() throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13800006031");
		// Twelve gifts, one per activity 1 to 12, exceed one page: the first load shows 10 rows
		// and loadNextPage adds the last 2.
		for (int activity = 1; activity <= 12; activity++) {
			AppTestSupport.post("guess-star/add-guess-star-gift", "Token=" + token + "&ActivityID=" + activity);
		}
		CMYMineGiftActivity gifts = MineFlow.tap(MineFlow.openMine(null), R.id.gift_history, CMYMineGiftActivity.class);
		MineFlow.waitRows(rows(gifts), 10);
		// what the list's pull-up calls
		gifts.loadNextPage();
		MineFlow.waitRows(rows(gifts), 12);
		// A third load finds nothing: a toast says there is no more data, and after the reply the
		// adapter still holds 12 rows, so an empty page must neither clear nor duplicate rows.
		gifts.loadNextPage();
		assertEquals("没有更多数据了", MineFlow.toast());
		MineFlow.waitReply();
		assertEquals(12, rows(gifts).getAdapter().getCount());
	}

	@Test
	public void showsAnActivityGiftThatHasNoPrice() throws Exception {
		// The JSON has no price field; the row must still show the title and leave the price text
		// empty.
		CMYMyGift gift = new CMYMyGift(new JsonObject("{\"GiftID\":\"7\",\"ActivityID\":31,\"GiftTitle\":\"竞猜礼品\",\"ExchangeCode\":\"20151231\"}"));
		View row = new GiftAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(gift), null).getView(0, null, null);
		assertNotNull(MineFlow.withText(row, "竞猜礼品"));
		assertEquals("", ((TextView) row.findViewById(R.id.gift_insurance_price)).getText().toString());
	}

	@Test
	public void withoutGiftsTheListSaysSo() throws Exception {
		CMYMineGiftActivity gifts = MineFlow.tap(MineFlow.openMine("13800006032"), R.id.gift_history,
				CMYMineGiftActivity.class);
		MineFlow.waitText(gifts, "暂无礼品");
	}
}
