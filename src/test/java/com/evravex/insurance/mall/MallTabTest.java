/*
 * Runs the main screen's Mall tab against the backend started before each test, checking product
 * lists per tab and category, paging and pull refresh, banners, the city station chooser and the
 * category pictures. openMall launches the main screen, switches to Mall and returns its visible
 * content; the helpers then walk into that view: pager finds the first CMYViewPager depth first,
 * goods takes the fragment of its current page, list reaches that fragment's list and shows
 * searches the list's texts. main and stationRequest are fields because chooseStation and the
 * station test both need the main activity and the exact intent it started. Most helpers return
 * null while the view is not built yet, so they can be polled through waitFor.
 */
package com.evravex.insurance.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mall.CMYGoodsListFragment;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.adapter.CMYLeftCenterRightAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.view.CMYViewPager;
import com.handmark.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Mall tab from the main screen: product lists per tab and category, banners, the city
 * station, the category pictures, and the way to a product's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {
	/**
	 * Set by openMall; every helper that reads main needs openMall to run first.
	 */
	private CMYMainActivity main;
	/** The intent with which the mall started the station chooser. */
	private Intent stationRequest;

	@Before
	public void start() {
		// Each test gets its own backend before anything is launched.
		AppTestSupport.startBackend();
	}

	@Test
	public void browsesHotProductsOfFirstCategoryAndOpensOne() {
		View mall = openMall();
		// The Mall tab bar shows its tabs in this order.
		assertEquals("[热门, 新品, 美容]", AppTestSupport.texts(mall.findViewById(R.id.tab_bar)).toString());
		List<String> shown = AppTestSupport.texts(list(mall));
		assertTrue(shown.toString(), shown.containsAll(List.of("精致洗车", "价格：39元", "返积分:3%")));

		// Clicking the first row starts the product detail with that product's id, 203.
		list(mall).performItemClick(list(mall).getChildAt(0), 0, 0);
		Intent detail = AppTestSupport.nextStarted(main);
		assertEquals(CMYProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("203", detail.getStringExtra("key_intent_goods_id"));
	}

	@Test
	public void categoryDropDownPicksCategoryForEveryTab() {
		View mall = openMall();
		// Entry 1 of the drop-down renames the category tab and moves the pager to page 2 with
		// that category's products.
		pickCategory(mall, 1);
		AppTestSupport.waitFor(() -> page(mall) == 2 && shows(mall, "大保养套餐"));
		assertEquals("保养", ((TextView) mall.findViewById(R.id.second_tab)).getText().toString());
		// All products of the category, each with its price rule: Category "2" per item, others per year.
		assertTrue(AppTestSupport.texts(list(mall)).containsAll(List.of("小保养套餐", "价格：299元", "价格：699元/年", "返积分:6%")));

		// The chosen category stays on the other tabs: the third tab is page 0 and lists only
		// 小保养套餐, the fourth is page 1 and lists only 大保养套餐.
		mall.findViewById(R.id.third_tab).performClick();
		AppTestSupport.waitFor(() -> page(mall) == 0 && shows(mall, "小保养套餐"));
		assertFalse(shows(mall, "大保养套餐"));
		mall.findViewById(R.id.fourth_tab).performClick();
		AppTestSupport.waitFor(() -> page(mall) == 1 && shows(mall, "大保养套餐"));
		assertFalse(shows(mall, "小保养套餐"));
	}

	@Test
	public void recycledRowHidesTheBadgeItsNewProductLacks() {
		View mall = openMall();
		pickCategory(mall, 1);
		AppTestSupport.waitFor(() -> page(mall) == 2 && shows(mall, "大保养套餐"));
		ListView list = list(mall);
		// Row 0 is built with no recycled view and the same view is then passed back for row 1;
		// the adapter must reuse it, so a badge shown for the first product has to be hidden for
		// the second.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("小保养套餐", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.promotion_hot).getVisibility());
		assertEquals(row, list.getAdapter().getView(1, row, list));
		assertEquals("大保养套餐", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.promotion_hot).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.promotion_new).getVisibility());
	}

	@Test
	public void loadsMoreAtTheEndAndRefreshesFromTheFirstPage() {
		View mall = openMall();
		ListView list = list(mall);
		// The first page holds ten rows.
		assertEquals(10, list.getAdapter().getCount());
		PullToRefreshListView refresh = loadMoreAndScrollBackToTheTop(list);
		pull(refresh, 0, 600);
		// A pull from the top reloads from the first page, so the count returns to ten once
		// loading ends.
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 10 && !goods(mall).isLoading);
	}

	/** Scrolls to the end so that the second page loads (12 rows), then back to the top. */
	private static PullToRefreshListView loadMoreAndScrollBackToTheTop(ListView list) {
		// Row 9 must be last visible before the idle scroll state is reported, or no next page is
		// asked for.
		list.setSelection(9);
		AppTestSupport.waitFor(() -> list.getLastVisiblePosition() == 9);
		PullToRefreshListView refresh = (PullToRefreshListView) list.getParent();
		// Reporting the idle scroll state at the end of the list is what loads the next page; its
		// two rows bring the count to 12.
		refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 12);
		// Scrolling back to the top leaves the list where a pull can start.
		list.setSelection(0);
		AppTestSupport.waitFor(() -> list.getFirstVisiblePosition() == 0);
		return refresh;
	}

	@Test
	public void aSecondPullWithinThreeSecondsKeepsTheLoadedRows() {
		View mall = openMall();
		ListView list = list(mall);
		PullToRefreshListView refresh = loadMoreAndScrollBackToTheTop(list);

		// The first pull finds no network and loads nothing; the second comes with the network back.
		ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo up = network.getActiveNetworkInfo();
		// With no active network the first pull loads nothing.
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		pull(refresh, 0, 600);
		Shadows.shadowOf(network).setActiveNetworkInfo(up);
		// The network is back, but this pull comes within three seconds of the first, so the 12
		// loaded rows stay and nothing is loading.
		pull(refresh, 0, 600);
		assertEquals(12, list.getAdapter().getCount());
		assertFalse(goods(mall).isLoading);
	}

	@Test
	public void bannerOpensItsPage() {
		View mall = openMall();
		ViewPager banners = (ViewPager) mall.findViewById(R.id.cmy_home_ad);
		// Waits until the one banner is both in the adapter and laid out as a child, so it can be
		// clicked.
		AppTestSupport.waitFor(() -> banners.getAdapter().getCount() == 1 && banners.getChildCount() == 1);
		assertEquals(View.VISIBLE, mall.findViewById(R.id.flAdContainer).getVisibility());
		banners.getChildAt(0).performClick();
		Intent web = AppTestSupport.nextStarted(main);
		assertEquals(CMYWebActivity.class.getName(), web.getComponent().getClassName());
		// The banner opens its page in the web screen.
		assertEquals("http://wap.portal.example/#/convert", web.getStringExtra("key_intent_url"));
	}

	@Test
	public void changedStationReloadsTheTab() throws Exception {
		// Signed in, unlike the test below, where the station is not kept.
		AppTestSupport.signIn("13800000071");
		View mall = openMall();
		ViewPager banners = (ViewPager) mall.findViewById(R.id.cmy_home_ad);
		Activity chooser = chooseStation(mall, "上海站");
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
		// The chosen station's id is saved to preferences before the chooser returns.
		assertEquals("2", CMYApplication.getInstance().getPreferences().getString("select_city_stationID", ""));

		// The fragment and banner are kept so the wait below can see that both were replaced.
		CMYGoodsListFragment before = goods(mall);
		View banner = banners.getChildAt(0);
		// The chooser's result is handed back to the main screen by hand, with the intent it was
		// started by.
		Shadows.shadowOf(main).receiveResult(stationRequest, Activity.RESULT_OK, null);
		assertEquals("上海站", ((TextView) mall.findViewById(R.id.rv_top_bar_left_text)).getText().toString());
		// New tabs for the station, without the product sold only at 北京站, and the banners loaded again.
		AppTestSupport.waitFor(() -> goods(mall) != before && shows(mall, "标准洗车")
				&& banners.getChildCount() == 1 && banners.getChildAt(0) != banner);
		assertFalse(shows(mall, "精致洗车"));
	}

	@Test
	public void stationIsKeptOnlyWhenTheServerTakesIt() {
		View mall = openMall();
		Activity chooser = chooseStation(mall, "上海站");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(chooser.isFinishing());
		assertEquals("杭州", CMYApplication.getInstance().getPreferences().getString("select_city_station", "杭州"));
	}

	@Test
	public void categoryPicturesShowUntilNotWantedAgain() {
		View mall = openMall();
		View pictures = mall.findViewById(R.id.rv_top_bar_text);
		// The first category has no pictures, so a toast says so instead of opening a dialog.
		pictures.performClick();
		assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());

		pickCategory(mall, 1);
		AppTestSupport.waitFor(() -> shows(mall, "大保养套餐"));
		pictures.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The chosen category has one picture.
		assertEquals(1, ((ViewPager) dialog.findViewById(R.id.cmy_home_ad)).getAdapter().getCount());
		dialog.findViewById(R.id.show_image_close).performClick();
		assertFalse(dialog.isShowing());

		// After the dialog is closed, a further tap shows nothing and opens no new dialog.
		pictures.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	// ---------------------------------------------------------------- the main screen's Mall tab

	/** Starts the main screen, waits for the quote tab's banners, then opens the Mall tab. */
	private View openMall() {
		// Waits for the quote tab's banners first, so the Mall tab is opened on a fully started
		// main screen.
		main = AppTestSupport.launch(CMYMainActivity.class, null);
		AppTestSupport.waitFor(() -> {
			ViewPager quoteBanners = (ViewPager) main.findViewById(R.id.cmy_home_ad);
			return quoteBanners.getAdapter() != null && quoteBanners.getAdapter().getCount() > 0;
		});
		main.findViewById(R.id.ll_main_footBar_item_mall).performClick();
		// Waits until the Mall view exists and its list has rows.
		AppTestSupport.waitFor(() -> mall() != null && list(mall()) != null && list(mall()).getChildCount() > 0);
		return mall();
	}

	/**
	 * Returns the visible child of the main content frame that holds subElementcontent, or null
	 * while no such child is visible.
	 */
	private View mall() {
		ViewGroup content = (ViewGroup) main.findViewById(R.id.fl_main_content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && child.findViewById(R.id.subElementcontent) != null) {
				return child;
			}
		}
		return null;
	}

	/** Taps the city in the mall's title, follows to the chooser and taps the station's row. */
	private Activity chooseStation(View mall, String station) {
		// Tapping the city in the title starts the chooser with the intent kept in stationRequest.
		mall.findViewById(R.id.rv_home_bar).performClick();
		stationRequest = Shadows.shadowOf(main).getNextStartedActivity();
		// The chooser is started for the mall.
		assertEquals("mall", stationRequest.getStringExtra("intent_select_type"));
		CMYChangeCityActivity chooser = AppTestSupport.launch(CMYChangeCityActivity.class, stationRequest);
		ListView stations = (ListView) chooser.findViewById(R.id.city_list);
		// Waits for all four station rows before searching them.
		AppTestSupport.waitFor(() -> stations.getChildCount() == 4);
		// Clicks every row whose texts contain the station name.
		for (int i = 0; i < stations.getChildCount(); i++) {
			if (AppTestSupport.texts(stations.getChildAt(i)).contains(station)) {
				stations.getChildAt(i).performClick();
			}
		}
		// Returns on either outcome: the chooser finishing when the station is taken, or a
		// CMYDialog when it is not; callers check which one happened.
		AppTestSupport.waitFor(() -> chooser.isFinishing() || ShadowDialog.getLatestDialog() instanceof CMYDialog);
		return chooser;
	}

	/** Taps the category tab and picks an entry of its drop-down. */
	private static void pickCategory(View mall, int position) {
		// The drop-down is the latest popup window; its abs_lv list gets an item click with no
		// view and the position used as the id.
		mall.findViewById(R.id.second_tab).performClick();
		((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.abs_lv)).performItemClick(null, position, position);
	}

	/**
	 * Searches the view tree depth first and returns the first CMYViewPager found, or null if
	 * there is none.
	 */
	private static CMYViewPager pager(View view) {
		if (view instanceof CMYViewPager) {
			return (CMYViewPager) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CMYViewPager found = pager(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static int page(View mall) {
		return pager(mall).getCurrentItem();
	}

	/**
	 * Null while the pager or its adapter is missing, so waits can poll it; otherwise the fragment
	 * of the current page.
	 */
	private static CMYGoodsListFragment goods(View mall) {
		CMYViewPager pager = pager(mall);
		if (pager == null || pager.getAdapter() == null) {
			return null;
		}
		return (CMYGoodsListFragment) ((CMYLeftCenterRightAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
	}

	private static ListView list(View mall) {
		CMYGoodsListFragment goods = goods(mall);
		// Null until the fragment has a view; otherwise the ListView taken from its
		// listRefreshView.
		return goods == null || goods.getView() == null ? null : (ListView) goods.listRefreshView.g();
	}

	/**
	 * False while no list exists, so it can be polled before the list is built.
	 */
	private static boolean shows(View mall, String text) {
		return list(mall) != null && AppTestSupport.texts(list(mall)).contains(text);
	}

	/** A finger drag from y1 to y2 on the pull-to-refresh view. */
	private static void pull(View view, float y1, float y2) {
		// Sends a down, ten evenly spaced moves 10 ms apart and an up at 120 ms; from 0 to 600 the
		// moves land at y = 60, 120, up to 600.
		long now = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y1, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 10, y1 + (y2 - y1) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 10, y2, 0));
	}
}
