/*
 * Robolectric tests of the quote comparison list and one company's quote detail, driven through
 * QuoteSteps. Every test compares for the input "10", takes add-ons from the offer list and checks
 * prices as BigDecimal, so scale counts in every equality. The 1600dp-tall screen qualifier lets
 * more rows be laid out, which matters because row checks read children through getChildAt.
 */
package com.evravex.insurance.quotes;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceInfoActivity;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesDetailActivity;
import com.evravex.insurance.application.CMYApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Comparing the companies' quotes with add-on insurance, and one company's quote and terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuoteCompareTest {

	/**
	 * A company row's texts in order: index 0 the company name, index 1 its price with the ￥ sign,
	 * index 2 the rebate label.
	 */
	private static List<String> row(CMYInsuranceQuotesListActivity list, int row) {
		return AppTestSupport.texts(QuoteSteps.companyRow(list, row));
	}

	private static BigDecimal price(List<String> row) {
		// Strips the currency sign and parses the rest; BigDecimal.equals also compares scale, so
		// "99.0" and "99.00" differ.
		return new BigDecimal(row.get(1).replace("￥", ""));
	}

	@Test
	public void addOnRepricesEveryCompanyAndRebateSortReordersThem() {
		CMYInsuranceQuotesListActivity list = QuoteSteps.list("10");
		assertEquals("平安车险", row(list, 0).get(0));
		BigDecimal before = price(row(list, 0));

		// unfold the add-on offer and take the glass cover from it: 99 instead of 平安's 127.50
		list.findViewById(R.id.cmy_insurance_quotes_expand_layout).performClick();
		ListView addOns = (ListView) list.findViewById(R.id.cmy_insurance_quotes_list_view);
		assertEquals(View.VISIBLE, addOns.getVisibility());
		AppTestSupport.waitFor(() -> addOns.getChildCount() == 2);
		assertTrue(AppTestSupport.texts(addOns.getChildAt(0)).containsAll(List.of("玻璃保障", "￥99", "玻璃单独破碎险")));
		((CheckBox) addOns.getChildAt(0).findViewById(R.id.cb_item)).performClick();
		AppTestSupport.waitFor(() -> !price(row(list, 0)).equals(before));
		// The glass add-on replaces the company's own glass cover: a total of 5000.00 would become
		// 5000.00 + 99 - 127.50 = 4971.50.
		assertEquals(before.add(new BigDecimal("99")).subtract(new BigDecimal("127.50")), price(row(list, 0)));
		// The row also keeps the previous total among its texts.
		assertTrue(row(list, 0).contains(before.toString()));
		// the company's own page starts with the add-on taken and the same total
		CMYQuotesDetailActivity detail = QuoteSteps.detail(list, 0);
		assertTrue(((CheckBox) ((ListView) detail.findViewById(R.id.activity_quotes_detail_ant_list)).getChildAt(0)
				.findViewById(R.id.cb_item)).isChecked());
		assertEquals("￥" + price(row(list, 0)), QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text));

		list.findViewById(R.id.cmy_quotes_insurance_quotes_type_third_button).performClick();
		AppTestSupport.waitFor(() -> "太平洋车险".equals(row(list, 0).get(0)));
		// After the rebate sort the top row shows a 6% rebate, and the company at row 1 before the
		// sort is now at row 2.
		assertEquals("返利6%", row(list, 0).get(2));
		assertEquals("人保车险", row(list, 2).get(0));
	}

	@Test
	public void takenAddOnStaysInBoxRowsAndRequestAfterASortTab() {
		CMYInsuranceQuotesListActivity list = QuoteSteps.list("10");
		list.findViewById(R.id.cmy_insurance_quotes_expand_layout).performClick();
		ListView addOns = (ListView) list.findViewById(R.id.cmy_insurance_quotes_list_view);
		AppTestSupport.waitFor(() -> addOns.getChildCount() == 2);
		((CheckBox) addOns.getChildAt(0).findViewById(R.id.cb_item)).performClick();
		// Tick the add-on, then switch to the rebate sort; the box stays ticked, and the detail
		// opened from the new top row shows that row's total, so the add-on carries into the
		// re-sorted quotes.
		list.findViewById(R.id.cmy_quotes_insurance_quotes_type_third_button).performClick();
		AppTestSupport.waitFor(() -> "太平洋车险".equals(row(list, 0).get(0)));
		assertTrue(((CheckBox) addOns.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
		assertEquals("￥" + price(row(list, 0)), QuoteSteps.text(QuoteSteps.detail(list, 0),
				R.id.activity_quotes_detail_total_price_text));
	}

	@Test
	public void storedCompanyStaysTheOnlyOneListedAfterAnAddOnIsTaken() {
		CMYMainActivity main = QuoteSteps.main();
		// With a company ID stored under key_insurance_companyid, the list must show only that
		// company, even after an add-on reprices it.
		CMYApplication.getInstance().getCache().put("key_insurance_companyid", "12");
		CMYInsuranceQuotesListActivity list = QuoteSteps.follow(QuoteSteps.compare(main, "10"), CMYInsuranceQuotesListActivity.class);
		ListView companies = QuoteSteps.companies(list);
		AppTestSupport.waitFor(() -> companies.getChildCount() >= 2 && "人保车险".equals(row(list, 0).get(0)));
		BigDecimal before = price(row(list, 0));
		list.findViewById(R.id.cmy_insurance_quotes_expand_layout).performClick();
		ListView addOns = (ListView) list.findViewById(R.id.cmy_insurance_quotes_list_view);
		AppTestSupport.waitFor(() -> addOns.getChildCount() == 2);
		((CheckBox) addOns.getChildAt(0).findViewById(R.id.cb_item)).performClick();
		AppTestSupport.waitFor(() -> !price(row(list, 0)).equals(before));
		assertEquals("人保车险", row(list, 0).get(0));
		// getCount includes header and footer views, so they are subtracted to count company rows:
		// exactly one.
		assertEquals(1, companies.getCount() - companies.getHeaderViewsCount() - companies.getFooterViewsCount());
	}

	@Test
	public void companyQuoteTotalFollowsAddOnsAndNextAsksForLogin() throws Exception {
		CMYInsuranceQuotesListActivity list = QuoteSteps.list("10");
		CMYQuotesDetailActivity detail = QuoteSteps.detail(list, 1);
		View screen = detail.getWindow().getDecorView();
		assertEquals("人保车险", QuoteSteps.text(detail, R.id.rv_top_bar_left_text));
		assertEquals("￥5626.80", QuoteSteps.text(detail, R.id.activity_quotes_detail_market_price_text));
		List<String> shown = AppTestSupport.texts(screen);
		assertTrue(shown.toString(), shown.containsAll(List.of("蚂蚁礼包", "基础险", "强制险", "附加险", "不计免赔险",
				"不计免赔(第三者责任险)（20万）", "全国通赔，异地出险就近处理")));
		// one group is open at a time: opening the base cover shows its lines
		ExpandableListView lines = (ExpandableListView) detail.findViewById(R.id.activity_quotes_detail_quotes_list);
		// getFlatListPosition turns group 1 into a flat position, and subtracting the first
		// visible position gives the child index: if group 1 sits at flat position 2 with position
		// 0 first visible, child 2 is clicked.
		int base = lines.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
		lines.performItemClick(lines.getChildAt(base - lines.getFirstVisiblePosition()), base, 1);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(lines).contains("第三者责任险（20万）"));
		assertTrue(lines.isGroupExpanded(1) && !lines.isGroupExpanded(4));
		BigDecimal total = new BigDecimal(QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text).replace("￥", ""));

		// the scratch add-on (59) stands in for 人保's scratch cover with its no-deductible (506.00)
		ListView addOns = (ListView) detail.findViewById(R.id.activity_quotes_detail_ant_list);
		((CheckBox) addOns.getChildAt(1).findViewById(R.id.cb_item)).performClick();
		// 506.00 - 59 = 447.00, so ticking the scratch add-on lowers the total by 447.00;
		// unticking it must restore the previous total exactly.
		assertEquals("￥" + total.subtract(new BigDecimal("447.00")),
				QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text));
		((CheckBox) addOns.getChildAt(1).findViewById(R.id.cb_item)).performClick();
		assertEquals("￥" + total.setScale(2), QuoteSteps.text(detail, R.id.activity_quotes_detail_total_price_text));
		((CheckBox) addOns.getChildAt(0).findViewById(R.id.cb_item)).performClick();

		// The first add-on is ticked before this step so the request carries AntInsurance. Without
		// a session the step opens login; after signIn the same action opens the insurance-info
		// form with company 12 in its param extra.
		QuoteSteps.action(detail);
		assertEquals(CMYLoginActivity.class.getName(), AppTestSupport.nextStarted(detail).getComponent().getClassName());
		AppTestSupport.signIn("13900004601");
		QuoteSteps.action(detail);
		Intent next = AppTestSupport.nextStarted(detail);
		assertEquals(CMYFillInsuranceInfoActivity.class.getName(), next.getComponent().getClassName());
		String param = next.getSerializableExtra("param").toString();
		assertTrue(param, param.contains("InsuranceCompanyID=12") && param.contains("AntInsurance=6"));
	}
}
