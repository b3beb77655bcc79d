/*
 * Tests the friend screen opened from the Mine tab: sharing the invite link, entering an inviter's
 * code, and its two paged lists, ranking and invite records. member signs other phones in by
 * posting the verify-code and login calls directly, and the screen is still expected to show the
 * first member's own code. inviteCode reads a member's code from the summary call. page reaches
 * each list's fragment through the friend fragment's adapter.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.mine.CMYMineFriendActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.fragment.CMYFragment;
import com.evravex.insurance.fragment.friend.CMYMineFriendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: inviting friends, entering an inviter's code, the ranking and the invite records. */
@RunWith(RobolectricTestRunner.class)
public class MineFriendTest {

	/** Signs a second member in at the stand-in, as another phone would, and gives its token. */
	private static String member(String phone) throws Exception {
		// The verify code comes back in the reply's data and goes straight into the login call.
		String code = AppTestSupport.post("login/get-verify-code", "Mobile=" + phone).getJSONObject("data")
				.getString("verifyCode");
		return AppTestSupport.post("login/do-login", "Mobile=" + phone + "&VerifyCode=" + code)
				.getJSONObject("data").getString("Token");
	}

	private static String inviteCode(String token) throws Exception {
		return AppTestSupport.post("safe-my/index", "Token=" + token).getJSONObject("data").getString("InvitationCode");
	}

	private static CMYMineFriendActivity open(String phone) throws Exception {
		CMYMineFriendActivity friends = MineFlow.tap(MineFlow.openMine(phone), R.id.my_friend,
				CMYMineFriendActivity.class);
		// The friend screen shows a loading dialog until its data arrives.
		MineFlow.waitReply();
		return friends;
	}

	/** The ranking (0) or invite records (1) page of the friend screen. */
	private static CMYFragment page(CMYMineFriendActivity friends, int index) {
		// The friend fragment sits in content_frame; its adapter's item 0 is the ranking and item
		// 1 the records.
		return (CMYFragment) ((CMYMineFriendFragment) friends.getSupportFragmentManager()
				.findFragmentById(R.id.content_frame)).adapter.getItem(index);
	}

	private static ListView rows(CMYFragment page) {
		return ((com.handmark.pullrefresh.PullToRefreshListView) page.getView().findViewById(R.id.ptr_lv)).g();
	}

	@Test
	public void sharesTheInviteLinkAndUsesAnInvitersCode() throws Exception {
		AppTestSupport.startBackend();
		// Two members: the app's own and one whose code can be used.
		String mine = inviteCode(AppTestSupport.signIn("13800006041"));
		String inviter = inviteCode(member("13800006042"));
		CMYMineFriendActivity friends = open(null);
		assertTrue(MineFlow.shows(friends, "我的邀请码：" + mine));
		java.lang.reflect.Field title = CMYMineFriendActivity.class.getDeclaredField("shareTitle");
		title.setAccessible(true);
		// Sharing waits until shareTitle holds something other than an empty string.
		AppTestSupport.waitFor(() -> !"".equals(title.get(friends)));

		friends.findViewById(R.id.share_friend).performClick();
		CMYShareActivity share = MineFlow.follow(friends, CMYShareActivity.class);
		assertEquals("送你车险积分", share.getIntent().getStringExtra("key_intent_title"));
		// The shared link ends with this member's own code.
		assertTrue(share.getIntent().getStringExtra("key_intent_url").endsWith("code=" + mine));

		EditText code = (EditText) friends.findViewById(R.id.invite_code_edit);
		// An empty entry is refused at once, the member's own code is refused as invalid after a
		// reply, and another member's code succeeds.
		friends.findViewById(R.id.use_invite_code).performClick();
		assertEquals("请输入正确的邀请码", MineFlow.toast());
		code.setText(mine);
		friends.findViewById(R.id.use_invite_code).performClick();
		AppTestSupport.waitFor(() -> "邀请码无效".equals(MineFlow.toast()));
		code.setText(inviter);
		friends.findViewById(R.id.use_invite_code).performClick();
		AppTestSupport.waitFor(() -> "邀请码使用成功".equals(MineFlow.toast()));
	}

	@Test
	public void aMemberWhoUsedACodeSeesNoCodeEntry() throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13800006043");
		// The code is used through the backend before the screen opens, so the screen hides the
		// entry row.
		AppTestSupport.post("safe-agent-level/add-safe-level", "Token=" + token + "&code=" + inviteCode(member("13800006044")));
		CMYMineFriendActivity friends = open(null);
		assertEquals(View.GONE, friends.findViewById(R.id.layout_editview).getVisibility());
	}

	@Test
	public void ranksThisMonthAndListsTheInvitedPageByPage() throws Exception {
		AppTestSupport.startBackend();
		String mine = inviteCode(AppTestSupport.signIn("13800006045"));
		// i runs from 10 to 20, so eleven members, with phone numbers built from i, each use this
		// member's code.
		for (int i = 10; i <= 20; i++) {
			AppTestSupport.post("safe-agent-level/add-safe-level", "Token=" + member("138000061" + i) + "&code=" + mine);
		}
		CMYMineFriendActivity friends = open(null);
		ListView ranking = rows(page(friends, 0));
		// The ranking fills ten rows, and row 0 shows rank 1.
		MineFlow.waitRows(ranking, 10);
		assertTrue(MineFlow.withText(MineFlow.row(ranking, 0), "1") != null);

		CMYFragment records = page(friends, 1);
		// Records come ten to a page: the first page holds ten, row 0 being the phone built from i
		// = 10.
		MineFlow.waitRows(rows(records), 10);
		assertTrue(MineFlow.withText(MineFlow.row(rows(records), 0), "13800006110") != null);
		// what the list's pull-up calls
		records.loadNextPage();
		// The next page adds the eleventh; asking once more finds none and shows the no-more-data
		// toast.
		MineFlow.waitRows(rows(records), 11);
		records.loadNextPage();
		assertEquals("没有更多数据了", MineFlow.toast());
	}
}
