/*
 * Drives the address list, the add and edit form, the area picker and the read-only address
 * screen. openList posts two addresses to the backend with the signed-in token, then reaches the
 * list from the Mine tab. rows unwraps the pull-to-refresh list, and isDefault reads the badge of
 * a freshly built row, so the check works for rows not on screen. Screens started for a result are
 * answered by MineFlow.returnResult with whatever result they set.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYAddMailAddressActivity;
import com.evravex.insurance.activity.mine.CMYMineInsuranceMenuAddressActivity;
import com.evravex.insurance.activity.mine.CMYShowMailAddressActivity;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.pop.CMYSelectPcdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2-5: the mailing addresses reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineAddressTest {

	/** Signs the phone in with two stored addresses (the first is the default) and opens the list from Mine. */
	private static CMYMineInsuranceMenuAddressActivity openList(String phone) throws Exception {
		// Started first because the address posts below go to it.
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn(phone);
		// Both addresses use the token from signIn, so they belong to the member the app is signed
		// in as.
		AppTestSupport.post("address/add", "Token=" + token + "&Receiver=张三&Mobile=13811110001&Area=北京 北京 东城区&Addr=长安街1号&Default=0");
		AppTestSupport.post("address/add", "Token=" + token + "&Receiver=李四&Mobile=13811110002&Area=上海 上海 黄浦区&Addr=南京路2号&Default=0");
		// Passing null keeps the sign-in above instead of signing in again.
		CMYMainActivity main = MineFlow.openMine(null);
		CMYMineInsuranceMenuAddressActivity list = MineFlow.tap(main, R.id.menel_address_manager,
				CMYMineInsuranceMenuAddressActivity.class);
		// Waiting for the second receiver makes sure both rows are bound before any test reads
		// them.
		MineFlow.waitText(list, "李四");
		return list;
	}

	private static ListView rows(Activity list) {
		// The rows are read from the ListView that g() returns.
		return ((com.handmark.pullrefresh.PullToRefreshListView) list.findViewById(R.id.ptr_lv)).g();
	}

	private static boolean isDefault(ListView rows, int position) {
		// The row is built through the adapter rather than taken from the screen; the badge is
		// visible only on the default address.
		return MineFlow.row(rows, position).findViewById(R.id.badge).getVisibility() == View.VISIBLE;
	}

	@Test
	public void listsTheAddressesAndPicksOneForAnOrder() throws Exception {
		CMYMineInsuranceMenuAddressActivity list = openList("13800006001");
		assertTrue(isDefault(rows(list), 0));
		assertFalse(isDefault(rows(list), 1));
		// the insurance order form opens the list in select mode
		CMYMineInsuranceMenuAddressActivity select = AppTestSupport.launch(CMYMineInsuranceMenuAddressActivity.class,
				new Intent().putExtra("intent_data", true));
		// A second list opened with intent_data true is in select mode, where tapping a row hands
		// that address back instead of opening it.
		MineFlow.waitText(select, "李四");
		// Position 1 is the second row, so the address handed back is the second one posted.
		rows(select).performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
		CMYInsuranceMailAddress picked = (CMYInsuranceMailAddress) Shadows.shadowOf(select).getResultIntent()
				.getSerializableExtra("intent_data");
		assertEquals("南京路2号", picked.getAddr());
		// Select mode finishes the screen right after setting its result.
		assertTrue(select.isFinishing());
	}

	@Test
	public void setsTheDefaultAndDeletesThroughTheSwipeMenu() throws Exception {
		CMYMineInsuranceMenuAddressActivity list = openList("13800006002");
		// Making row 1 the default clears the badge on row 0, so only one address is default at a
		// time.
		MineFlow.swipeMenu(rows(list), 1, "默认");
		AppTestSupport.waitFor(() -> isDefault(rows(list), 1));
		assertFalse(isDefault(rows(list), 0));
		assertEquals("已设为默认地址", MineFlow.toast());

		MineFlow.swipeMenu(rows(list), 0, "删除");
		assertTrue(MineFlow.dialogShows("确定删除该地址吗？"));
		// cancelling deletes nothing
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		assertEquals(2, rows(list).getAdapter().getCount());
		MineFlow.swipeMenu(rows(list), 0, "删除");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// After confirming, the list reloads to one row, and the row left is the former second
		// address.
		MineFlow.waitRows(rows(list), 1);
		assertEquals("李四", ((TextView) MineFlow.row(rows(list), 0).findViewById(R.id.receiver)).getText().toString());
	}

	@Test
	public void addsAnAddressWithItsAreaAndLocatedStreet() throws Exception {
		CMYMineInsuranceMenuAddressActivity list = openList("13800006003");
		CMYAddMailAddressActivity add = MineFlow.tap(list, R.id.rv_top_bar_text, CMYAddMailAddressActivity.class);
		((EditText) add.findViewById(R.id.reciver_edit)).setText("王五");
		((EditText) add.findViewById(R.id.mobile_edit)).setText("13811110003");
		CMYSelectPcdActivity area = MineFlow.tap(add, R.id.address_btn, CMYSelectPcdActivity.class);
		// The area picker is started with select type 3; the test confirms its preselection and
		// only checks that some area came back.
		assertEquals(3, area.getIntent().getIntExtra("intent_select_type", 0));
		area.findViewById(R.id.confirm_button).performClick();
		MineFlow.returnResult(add, area);
		String chosen = ((TextView) add.findViewById(R.id.area_view)).getText().toString();
		assertFalse(chosen.isEmpty());
		// This button fills the street field with a located address and does not save; the form is
		// saved from the top bar below.
		add.findViewById(R.id.save_btn).performClick();
		AppTestSupport.waitFor(() -> ((EditText) add.findViewById(R.id.address_edit)).length() > 0);
		assertEquals("浙江省杭州市", ((EditText) add.findViewById(R.id.address_edit)).getText().toString());

		// The top bar saves and finishes the form; handing its result to the list makes it reload
		// to three rows.
		add.findViewById(R.id.rv_top_bar_text).performClick();
		AppTestSupport.waitFor(add::isFinishing);
		MineFlow.returnResult(list, add);
		MineFlow.waitRows(rows(list), 3);
		assertTrue(MineFlow.shows(list, "王五"));
	}

	@Test
	public void refusesEachEmptyFieldWithItsOwnMessage() throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn("13800006004");
		CMYAddMailAddressActivity add = AppTestSupport.launch(CMYAddMailAddressActivity.class, new Intent());
		// One save press per field: each press is refused with the message for the first empty
		// field, and that field is then filled. For i = 0 the receiver message shows and the
		// receiver gets x, so the press for i = 1 gets the mobile message.
		String[] refusals = {"请输入收件人姓名", "请输入手机号码", "请选择所在地区", "请输入详细地址"};
		int[] fields = {R.id.reciver_edit, R.id.mobile_edit, R.id.area_view, R.id.address_edit};
		for (int i = 0; i < fields.length; i++) {
			add.findViewById(R.id.rv_top_bar_text).performClick();
			assertEquals(refusals[i], MineFlow.toast());
			((TextView) add.findViewById(fields[i])).setText("x");
		}
		// After the last field is filled no further save is pressed, so the form stays open.
		assertFalse(add.isFinishing());
	}

	@Test
	public void editsOneAndShowsOne() throws Exception {
		CMYMineInsuranceMenuAddressActivity list = openList("13800006005");
		// The edit item opens the same form in edit mode, titled for editing and prefilled with
		// the row's receiver.
		MineFlow.swipeMenu(rows(list), 1, "修改");
		CMYAddMailAddressActivity edit = MineFlow.follow(list, CMYAddMailAddressActivity.class);
		assertTrue(MineFlow.shows(edit, "修改邮寄地址"));
		EditText receiver = (EditText) edit.findViewById(R.id.reciver_edit);
		assertEquals("李四", receiver.getText().toString());
		receiver.setText("李四四");
		edit.findViewById(R.id.rv_top_bar_text).performClick();
		AppTestSupport.waitFor(edit::isFinishing);
		MineFlow.returnResult(list, edit);
		MineFlow.waitText(list, "李四四");
		// The edited address replaces its row rather than adding one, so the count stays two.
		assertEquals(2, rows(list).getAdapter().getCount());

		// A plain tap on row 0 opens the read-only screen for the first address, which shows each
		// field and the default label.
		rows(list).performItemClick(null, 0, 0);
		CMYShowMailAddressActivity show = MineFlow.follow(list, CMYShowMailAddressActivity.class);
		for (String text : new String[] {"张三", "13811110001", "北京 北京 东城区", "长安街1号", "默认地址"}) {
			assertTrue(text, MineFlow.shows(show, text));
		}
		// The read-only screen starts nothing by itself.
		assertNull(AppTestSupport.nextStarted(show));
	}
}
