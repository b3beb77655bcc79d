/*
 * Robolectric tests drive the main screen's quote tab through the QuoteSteps helpers. They tick
 * and untick cover rows, pick ranges from the wheel dialog and fold the list with its footer, then
 * read back both the rows on screen and the Intent that the compare action starts. The request
 * helper turns that Intent's Insurances extra into a map keyed by InsuranceID, so assertions
 * address covers by id while rows are addressed by list position; the tests pair row i with cover
 * id i + 1. Other tests sign in against the test backend for the agent dashboard, and follow
 * banners and the promotion. The rest carry a chosen city, from the city screen or from
 * preferences, into the quote request.
 */
package com.evravex.insurance.quotes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.common.dialog.CMYWheelDialog;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceInfoActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesMainActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.request.CMYInsuranQuotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The quote tab of the main screen: the quote request, the agent dashboard, banners, the city. */
@RunWith(RobolectricTestRunner.class)
public class QuoteTabTest {

	/**
	 * Keys the quotes carried by the compare Intent by InsuranceID. The Insurances extra is cast
	 * to a List without a check, so a missing extra fails with a NullPointerException in the loop,
	 * and a duplicate id keeps only the last quote read.
	 */
	@SuppressWarnings("unchecked")
	private static Map<Integer, CMYInsuranQuotes> request(Intent compare) {
		Map<Integer, CMYInsuranQuotes> byId = new HashMap<Integer, CMYInsuranQuotes>();
		for (CMYInsuranQuotes quote : (List<CMYInsuranQuotes>) compare.getSerializableExtra("Insurances")) {
			byId.put(quote.InsuranceID, quote);
		}
		return byId;
	}

	/**
	 * Depth-first search for the first Button in a view tree: it returns the view itself if it is
	 * a Button, otherwise it searches each child of a ViewGroup in order, and returns null when
	 * the tree holds none. The tests use it on a dialog's decor view to press the wheel dialog's
	 * button without knowing its id.
	 */
	private static Button button(View view) {
		if (view instanceof Button) {
			return (Button) view;
		}
		// The instanceof test is part of the loop condition, so a leaf view that is not a Button
		// skips the loop and falls through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * ViewGroup.getChildAt counts only the rows currently laid out and returns null past the end,
	 * so a position beyond a folded list gives null here.
	 */
	private static View row(Activity main, int position) {
		return QuoteSteps.items(main).getChildAt(position);
	}

	@Test
	public void compareSendsTheTickedCoverWithRangesAndNoDeductibles() {
		CMYMainActivity main = QuoteSteps.main();
		// Clicking row 2's select box drops cover id 3 from the request, which is why eight covers
		// are expected below instead of the nine that an untouched list sends.
		row(main, 2).findViewById(R.id.select).performClick();
		((CheckBox) row(main, 0).findViewById(R.id.is_no_even)).performClick();
		row(main, 1).findViewById(R.id.range).performClick();
		// The range view opens a CMYWheelDialog, taken here as the latest dialog shown; the value
		// set on the wheel reaches row 1 only after the dialog's button is pressed on the next
		// line.
		CMYWheelDialog wheel = (CMYWheelDialog) ShadowDialog.getLatestDialog();
		wheel.setCurrentValue("50万");
		button(wheel.getWindow().getDecorView()).performClick();
		assertEquals("50万", ((TextView) row(main, 1).findViewById(R.id.range)).getText().toString());

		// No city is chosen in this test, so CityID is whatever the screen quotes by default, and
		// the price string is passed through unchanged.
		Intent compare = QuoteSteps.compare(main, "12");
		Map<Integer, CMYInsuranQuotes> sent = request(compare);
		assertEquals("12", compare.getStringExtra("Price"));
		assertEquals("383", compare.getStringExtra("CityID"));
		assertEquals(8, sent.size());
		// Cover 2 carries the wheel's value and NoEven 1, cover 1 carries NoEven 0 after its box
		// was clicked, and cover 8, which was never touched, keeps 5000 as its range.
		assertFalse(sent.containsKey(3));
		assertEquals("50万", sent.get(2).Range);
		assertEquals(0, sent.get(1).NoEven);
		assertEquals(1, sent.get(2).NoEven);
		assertEquals("5000", sent.get(8).Range);
	}

	@Test
	public void chosenRangeStaysShownAfterTheListRedraws() {
		CMYMainActivity main = QuoteSteps.main();
		row(main, 1).findViewById(R.id.range).performClick();
		CMYWheelDialog wheel = (CMYWheelDialog) ShadowDialog.getLatestDialog();
		wheel.setCurrentValue("100万");
		button(wheel.getWindow().getDecorView()).performClick();
		main.findViewById(R.id.expanded_list_more).performClick();
		AppTestSupport.waitFor(() -> QuoteSteps.items(main).getChildCount() == 3);
		assertEquals("100万", ((TextView) row(main, 1).findViewById(R.id.range)).getText().toString());
		assertEquals("100万", request(QuoteSteps.compare(main, "10")).get(2).Range);
	}

	@Test
	public void ticksShownAfterFoldingAndUnfoldingMatchTheCoverSent() {
		CMYMainActivity main = QuoteSteps.main();
		row(main, 2).findViewById(R.id.select).performClick();
		((CheckBox) row(main, 3).findViewById(R.id.is_no_even)).performClick();
		Button footer = (Button) main.findViewById(R.id.expanded_list_more);
		footer.performClick();
		AppTestSupport.waitFor(() -> QuoteSteps.items(main).getChildCount() == 3);
		footer.performClick();
		AppTestSupport.waitFor(() -> QuoteSteps.items(main).getChildCount() == 10);
		Map<Integer, CMYInsuranQuotes> sent = request(QuoteSteps.compare(main, "10"));
		for (int i = 0; i < 9; i++) {
			CMYInsuranQuotes quote = sent.get(i + 1);
			assertEquals("select of row " + i, quote != null, ((CheckBox) row(main, i).findViewById(R.id.select)).isChecked());
			assertEquals("no-even of row " + i, quote == null || quote.NoEven == 1,
					((CheckBox) row(main, i).findViewById(R.id.is_no_even)).isChecked());
		}
	}

	@Test
	public void untickingTheDamageCoverDropsAndLocksTheExtrasUntilTickedAgain() {
		CMYMainActivity main = QuoteSteps.main();
		row(main, 0).findViewById(R.id.select).performClick();
		Map<Integer, CMYInsuranQuotes> sent = request(QuoteSteps.compare(main, "10"));
		// The string comparison relies on HashMap listing these small Integer keys in ascending
		// order, which holds while they stay below its table size.
		assertEquals("[2, 3, 4, 5, 9]", sent.keySet().toString());
		AppTestSupport.waitFor(() -> row(main, 5).findViewById(R.id.select).getVisibility() == View.GONE);
		assertFalse(row(main, 7).findViewById(R.id.range).isEnabled());

		row(main, 0).findViewById(R.id.select).performClick();
		sent = request(QuoteSteps.compare(main, "10"));
		assertEquals(9, sent.size());
		assertEquals("5000", sent.get(8).Range);
	}

	@Test
	public void compareWithoutCarPriceIsRefused() {
		CMYMainActivity main = QuoteSteps.main();
		assertNull(QuoteSteps.compare(main, ""));
		assertEquals("请输入车辆价格", QuoteSteps.toast());
	}

	@Test
	public void footerFoldsTheCoverListToTwoRowsAndBack() {
		CMYMainActivity main = QuoteSteps.main();
		Button footer = (Button) main.findViewById(R.id.expanded_list_more);
		footer.performClick();
		AppTestSupport.waitFor(() -> QuoteSteps.items(main).getAdapter().getCount() == 3);
		assertEquals("展开更多", footer.getText().toString());
		footer.performClick();
		AppTestSupport.waitFor(() -> QuoteSteps.items(main).getAdapter().getCount() == 10);
		assertEquals("收起", footer.getText().toString());
	}

	@Test
	public void agentSeesStatisticsAndUnfoldsAnEarningsRow() throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn("13900009004");
		CMYMainActivity main = QuoteSteps.main();
		// A decimal point in the monthly profit total marks the statistics as loaded, and
		// title_view must exist before the dashboard checks below can run.
		AppTestSupport.waitFor(() -> QuoteSteps.text(main, R.id.index_statistics_profit_month_total).contains(".")
				&& main.findViewById(R.id.title_view) != null);
		assertTrue(CMYApplication.getInstance().getPreferences().getBoolean("IS_AGENT", false));
		assertEquals(View.VISIBLE, main.findViewById(R.id.center_view_for_agent).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tab_bar_view).getVisibility());
		assertEquals("390.00", QuoteSteps.text(main, R.id.index_statistics_statics_total));
		assertEquals("可用积分：390", QuoteSteps.text(main, R.id.index_statistics_useful_score));

		// the first earnings tab lists the settled records; a tap unfolds a record's lines
		View profit = main.findViewById(R.id.profit_fragment);
		// Only visible tabs are listed, so the three labels are the tabs the fragment shows, not
		// all children of its bar.
		assertEquals("[月结算, 未结算, 订单]", tabs(profit).toString());
		AppTestSupport.waitFor(() -> AppTestSupport.texts(profit).contains("平安车险 浙A12345"));
		// findViewById returns the first record's header; its detail lines live in a sibling under
		// the same parent, which is why the lookup goes through getParent.
		View record = profit.findViewById(R.id.header_layout);
		record.performClick();
		View lines = ((View) record.getParent()).findViewById(R.id.score_detail_layout);
		assertEquals(View.VISIBLE, lines.getVisibility());
		assertTrue(AppTestSupport.texts(lines).containsAll(List.of("商业险", "190", "交强险", "50")));
		// settled, unsettled and per-order lists: each record shows in its own category and in orders
		List<String> shown = AppTestSupport.texts(profit);
		assertEquals(2, java.util.Collections.frequency(shown, "平安车险 浙A12345"));
		assertEquals(2, java.util.Collections.frequency(shown, "人保车险 浙B54321"));

		// the action-bar action swaps the statistics for the banner
		com.markupartist.ActionBar bar = (com.markupartist.ActionBar) main.findViewById(R.id.actionbar);
		((ViewGroup) bar.getActionsContainer()).getChildAt(0).performClick();
		// The switch back to the banner view is waited for, then the agent centre must be gone.
		AppTestSupport.waitFor(() -> main.findViewById(R.id.tab_bar_view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.center_view_for_agent).getVisibility());
	}

	/**
	 * Collects the text of each visible child of the earnings fragment's tab bar, in order. Hidden
	 * children are skipped, and every visible child must be a TextView or the cast fails.
	 */
	private static List<String> tabs(View profit) {
		List<String> out = new java.util.ArrayList<String>();
		ViewGroup bar = (ViewGroup) profit.findViewById(R.id.tab_bar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
				out.add(((TextView) bar.getChildAt(i)).getText().toString());
			}
		}
		return out;
	}

	@Test
	public void bannerTapOpensItsPage() {
		CMYMainActivity main = QuoteSteps.main();
		ViewPager banners = (ViewPager) main.findViewById(R.id.cmy_home_ad);
		AppTestSupport.waitFor(() -> banners.getChildCount() > 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab_bar_view).getVisibility());
		assertEquals(2, banners.getAdapter().getCount());
		banners.getChildAt(0).performClick();
		Intent page = AppTestSupport.nextStarted(main);
		assertEquals(CMYWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://wap.insurance.example/#/help", page.getStringExtra("key_intent_url"));
	}

	@Test
	public void currentPromotionOpensAtStartAndFromTheFloatButton() throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn("13900009005");
		CMYMainActivity main = QuoteSteps.main();
		View button = main.findViewById(R.id.iv_main_float_button);
		assertEquals(View.VISIBLE, button.getVisibility());
		Intent promotion = AppTestSupport.nextStarted(main);
		assertEquals(CMYWebActivity.class.getName(), promotion.getComponent().getClassName());
		assertEquals("2", promotion.getStringExtra("key_from"));
		button.performClick();
		assertEquals("http://promo.example/active/20151212/index.html",
				AppTestSupport.nextStarted(main).getStringExtra("key_intent_url"));
	}

	@Test
	public void chosenCityIsShownAndQuotedAndReadByTheLaterScreens() {
		CMYMainActivity main = QuoteSteps.main();
		main.findViewById(R.id.select_city_name).performClick();
		Intent choose = AppTestSupport.nextStarted(main);
		CMYChangeCityActivity cities = QuoteSteps.follow(choose, CMYChangeCityActivity.class);
		ListView list = (ListView) cities.findViewById(R.id.city_list);
		// The city list is waited for until four rows are laid out, and the third row is chosen.
		AppTestSupport.waitFor(() -> list.getChildCount() == 4);
		list.getChildAt(2).performClick();
		assertTrue(cities.isFinishing());
		// Robolectric does not hand a finished activity's result back to its caller, so the test
		// delivers RESULT_OK to the main screen itself, with no data Intent; the checks that
		// follow show the choice still arrives.
		Shadows.shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);

		assertEquals("上海", QuoteSteps.text(main, R.id.select_city_name));
		assertEquals("384", QuoteSteps.compare(main, "10").getStringExtra("CityID"));
		// A fresh CMYFillInsuranceInfoActivity, started with an empty Intent, still shows the
		// chosen city.
		Activity info = AppTestSupport.launch(CMYFillInsuranceInfoActivity.class, new Intent());
		assertEquals("上海", QuoteSteps.text(info, R.id.txt_city));
	}

	@Test
	public void cityChosenBeforeARelaunchIsTheOneQuoted() {
		CMYApplication.getInstance().getPreferences().putString("select_city", "上海");
		CMYApplication.getInstance().getPreferences().putString("select_city_id", "384");
		CMYMainActivity main = QuoteSteps.main();
		assertEquals("上海", QuoteSteps.text(main, R.id.select_city_name));
		assertEquals("384", QuoteSteps.compare(main, "10").getStringExtra("CityID"));
	}

	@Test
	public void agentKeepsTheStatisticsWhenTheAccountChangesAgain() throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn("13900009004");
		CMYMainActivity main = QuoteSteps.main();
		TextView score = (TextView) main.findViewById(R.id.index_statistics_useful_score);
		AppTestSupport.waitFor(() -> score.getText().toString().equals("可用积分：390"));
		score.setText("");
		CMYApplication.getInstance().getConfigManager().onAccountChanged();
		AppTestSupport.waitFor(() -> score.getText().toString().equals("可用积分：390"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.center_view_for_agent).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tab_bar_view).getVisibility());
	}

	@Test
	public void secondVersionsWorkWhenStartedByIntent() {
		AppTestSupport.startBackend();
		CMYQuotesMainActivity quotes = AppTestSupport.launch(CMYQuotesMainActivity.class, new Intent());
		ListView items = (ListView) quotes.findViewById(R.id.activity_quotes_main_insurance_list);
		AppTestSupport.waitFor(() -> items.getChildCount() > 9);
		((android.widget.EditText) quotes.findViewById(R.id.activity_quotes_main_price_edit)).setText("15");
		QuoteSteps.action(quotes);
		Intent compare = AppTestSupport.nextStarted(quotes);
		assertEquals(9, request(compare).size());
		assertEquals("15", compare.getStringExtra("Price"));
	}
}
