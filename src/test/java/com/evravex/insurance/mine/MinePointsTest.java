/*
 * Robolectric tests of the points screen for the seeded account: its total, this month's figure,
 * the income and expense lists and the rules link. list and collect find a tab's ListView by
 * walking the view tree under fl_list, so the tests need no handle on the pager or its pages.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mine.CMYMineVantagesActivity;
import com.handmark.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: my points, their total, this month's, and the income and expense history. */
@RunWith(RobolectricTestRunner.class)
public class MinePointsTest {

	/** The list of the points tab with the given title (income first, expense second). */
	private static ListView list(CMYMineVantagesActivity points, int tab) {
		View pages = points.findViewById(R.id.fl_list);
		java.util.List<View> found = new java.util.ArrayList<View>();
		// collect walks depth-first and does not descend into a PullToRefreshListView, so found
		// holds them in layout order: index 0 income, index 1 expense.
		collect(pages, found);
		return ((PullToRefreshListView) found.get(tab)).g();
	}

	private static void collect(View view, java.util.List<View> found) {
		if (view instanceof PullToRefreshListView) {
			found.add(view);
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	@Test
	public void showsTotalsAndTheIncomeAndExpenseHistory() throws Exception {
		// 13900009001 is seeded with +300 this month, +500 earlier and -200 spent
		CMYMineVantagesActivity points = MineFlow.tap(MineFlow.openMine("13900009001"), R.id.my_vantage,
				CMYMineVantagesActivity.class);
		// The seeds give 300 - 200 = 100 this month and 300 + 500 - 200 = 600 in total.
		MineFlow.waitText(points, "本月积分：100");
		assertTrue(MineFlow.shows(points, "600"));
		// Income has two entries (300 and 500) and expense one, so both counts are awaited before
		// any row is read.
		AppTestSupport.waitFor(() -> list(points, 0).getAdapter().getCount() == 2
				&& list(points, 1).getAdapter().getCount() == 1);

		View income = MineFlow.row(list(points, 0), 0);
		assertTrue(MineFlow.withText(income, "车险订单返积分") != null && MineFlow.withText(income, "+300") != null);
		View detail = income.findViewById(R.id.score_detail_layout);
		// An income row's detail starts folded; tapping its header unfolds it to show the
		// breakdown lines.
		assertEquals(View.GONE, detail.getVisibility());
		income.findViewById(R.id.header_layout).performClick();
		assertEquals(View.VISIBLE, detail.getVisibility());
		assertTrue(MineFlow.withText(detail, "交强险") != null && MineFlow.withText(detail, "200") != null);

		View expense = MineFlow.row(list(points, 1), 0);
		for (String text : new String[] {"兑换加油卡", "商城兑换", "-200", "已到账"}) {
			assertTrue(text, MineFlow.withText(expense, text) != null);
		}

		// Tapping the total opens a web screen titled with the points rules.
		points.findViewById(R.id.ly_myscore).performClick();
		Intent rules = AppTestSupport.nextStarted(points);
		assertEquals(CMYWebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("积分规则", rules.getStringExtra("key_intent_title"));
	}

	@Test
	public void anIncomeWithoutDetailsHidesItsDetailRows() throws Exception {
		CMYMineVantagesActivity points = MineFlow.tap(MineFlow.openMine("13900009001"), R.id.my_vantage,
				CMYMineVantagesActivity.class);
		AppTestSupport.waitFor(() -> list(points, 0).getAdapter().getCount() == 2);
		View earlier = MineFlow.row(list(points, 0), 1);
		assertTrue(MineFlow.withText(earlier, "2015-12-05") != null);
		// The earlier income carries no details, so both detail rows stay hidden instead of
		// showing empty lines.
		assertEquals(View.GONE, earlier.findViewById(R.id.row_1).getVisibility());
		assertEquals(View.GONE, earlier.findViewById(R.id.row_2).getVisibility());
	}
}
