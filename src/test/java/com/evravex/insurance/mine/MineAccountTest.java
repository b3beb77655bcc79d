/*
 * Checks the Mine tab's account summary on the real main screen. MineFlow.openMine signs a seeded
 * phone in, or not, opens the tab and waits for the summary; each test then reads views by id
 * through text(). One test posts the same Status event that logout posts and watches the tab fall
 * back to its defaults. Another starts signed out and follows the gift screen into the login
 * prompt.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.model.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** Job 1: the account summary on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

	@Test
	public void mineTabShowsTheAccountSummary() throws Exception {
		// 13900009001 is seeded with 600 points, 100 of them this month; the welcome messages are unread
		CMYMainActivity main = MineFlow.openMine("13900009001");
		// The phone is expected to stand as the member's name once the summary reply is bound.
		MineFlow.waitText(main, "13900009001");
		assertEquals("青铜会员", text(main, R.id.level_name_tv));
		// 600 of the 1000 points to the next level
		assertEquals(60, ((ProgressBar) main.findViewById(R.id.level_percent_score_progressb)).getProgress());
		// The totals come straight from the seed: 600 in all, this month's 100 shown with a
		// leading plus sign, and no orders.
		assertEquals("600", text(main, R.id.score_total));
		assertEquals("+100", text(main, R.id.score_count));
		assertEquals("0", text(main, R.id.order_count));
		// With no approval the label reads unapproved and the prompt under it stays visible; the
		// next test shows the approved case.
		assertEquals("未认证", text(main, R.id.auth_tv));
		assertEquals(View.VISIBLE, main.findViewById(R.id.prove_text).getVisibility());
		// The messages icon is the first child of the top bar's text slot, looked up only inside
		// the Mine tab's own subtree.
		ImageView messages = (ImageView) ((ViewGroup) mineRoot(main).findViewById(R.id.rv_top_bar_text)).getChildAt(0);
		// The red variant is chosen because the seeded messages are unread; the shadow reports
		// which resource the drawable was made from.
		assertEquals(R.drawable.ic_menu_messages_red, Shadows.shadowOf(messages.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void anApprovedAgentIsLabelledFromProveValue() throws Exception {
		CMYMainActivity main = MineFlow.openMine("13900009002");
		MineFlow.waitText(main, "已认证");
		assertEquals(View.GONE, main.findViewById(R.id.prove_text).getVisibility());
	}

	@Test
	public void signingOutRestoresTheDefaults() throws Exception {
		CMYMainActivity main = MineFlow.openMine("13900009001");
		MineFlow.waitText(main, "13900009001");
		// what CMYSettingActivity.logout posts
		EventBus.getDefault().post(new Status(5));
		// The event is not handled within post from the test's view, so the test waits until the
		// member name is cleared before reading the other defaults.
		AppTestSupport.waitFor(() -> text(main, R.id.member_name_tv).isEmpty());
		assertEquals("0", text(main, R.id.score_total));
		assertEquals("未认证", text(main, R.id.auth_tv));
		assertEquals("暂无数据", text(main, R.id.score_count));
	}

	@Test
	public void signedOutTheTabKeepsItsDefaultsAndAScreenAsksForLogin() throws Exception {
		CMYMainActivity main = MineFlow.openMine(null);
		// Signed out, the gift screen still starts; it is that screen, not the tab, that asks the
		// login question.
		CMYMineGiftActivity gifts = MineFlow.tap(main, R.id.gift_history, CMYMineGiftActivity.class);
		AppTestSupport.waitFor(() -> MineFlow.dialogShows("您还没有登录，是否现在登录？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// Confirming makes the gift screen start the login screen; follow throws if any other
		// screen starts.
		MineFlow.follow(gifts, CMYLoginActivity.class);
		assertEquals("", text(main, R.id.member_name_tv));
		assertEquals("未认证", text(main, R.id.auth_tv));
	}

	static String text(CMYMainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** The Mine tab's own view, holding its action bar. */
	static View mineRoot(CMYMainActivity main) {
		View view = main.findViewById(R.id.member_name_tv);
		// findViewById also matches the view itself, so the loop stops at the first ancestor whose
		// subtree holds the action bar; it needs such an ancestor above the name field.
		while (view.findViewById(R.id.actionbar) == null) {
			view = (View) view.getParent();
		}
		return view;
	}
}
