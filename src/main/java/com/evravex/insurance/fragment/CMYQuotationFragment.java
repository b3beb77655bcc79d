/*
 * Drives the quotation home screen: it asks the server for a current promotion, decides from a
 * saved flag or a score check whether the user is an agent, loads the insurance list, and then
 * fetches either banner ads or agent statistics. Each step starts with sendRequest under a numeric
 * code and finishes in onResponse, which fires the next request. The order is 230, then 212 for
 * logged-in non-agents, then 201, then 209 or 155. The notAgent and bannerVisible flags are shared
 * by these steps and by trackPageStartAlt to choose which panel is shown. Clicks collect a price
 * and city and open the quotes list, and the city choice travels through preferences.
 */
package com.evravex.insurance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.CMYListViewForScrollView;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.helper.ActionBarHelper;
import com.evravex.insurance.activity.mine.CMYMineVantagesActivity;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.adapter.InsuranceQuotesAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYIndexScore;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.module.vo.CMYBannerAdsVO;
import com.evravex.insurance.module.vo.CMYInsuranceVO;
import com.evravex.insurance.module.vo.CMYTagModule;
import com.evravex.insurance.request.CMYInsuranQuotes;
import com.evravex.insurance.request.ad.CMYAdRequest;
import com.markupartist.ActionBar.Action.ResGravity;
import com.markupartist.ActionBar.Action.ResType;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * 报价页面
 */
public class CMYQuotationFragment extends CMYFragment {

	// 引用UI控件
	protected CMYListViewForScrollView insuranceListView;
	protected TextView quoteButton = null,cityView = null;
	protected EditText priceInput = null;
	// 页面数据
	protected String pendingText = "", cityId = "383",
			unusedText = "",unusedTextTwo = "",unusedTextThree = "",priceText = "";
	protected String selectedCityName="";
	// 数据
	private CMYInsuranceVO currentInsurance = null;
	private CMYBannerAdsVO currentBanner;
	/**
	 * Rebuilt on each index response; the adapter is handed this same list.
	 */
	public List<CMYInsuranceVO> insuranceList = null;
	private List<CMYBannerAdsVO> bannerList = new ArrayList<CMYBannerAdsVO>();
	private InsuranceQuotesAdapter insuranceAdapter;
	/**
	 * Static, so one list is shared by every instance; onClick passes it as the Insurances extra
	 * cast to Serializable, so it has to be null or a Serializable list.
	 */
	public static List<CMYInsuranQuotes> insuranceQuotes;
	private Intent quotesIntent;
	// 提取的UI控件
	private TextView todayTotalView;
	private TextView selfTotalView;
	private TextView staticsTotalView;
	TextView usefulScoreView;
	TextView positionView;
	private TextView incomeMonthView;
	private TextView selfWorkView;
	private TextView agentWorkView;

	// 私有属性
	private boolean notAgent = false;
	/**
	 * Toggled by trackPageStartAlt: true means its next call asks for ads, false means it shows
	 * statistics; the 209 reply clears it when ads arrive.
	 */
	private boolean bannerVisible = true;

	/**
	 * Default promotion page, replaced by the Url field of the 230 reply before openActivityWeb
	 * uses it.
	 */
	private String activityUrl = "http://promo.example/active/20151212/index.html";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_quotation, null);
		// The guard keeps a recreated view from registering this fragment on EventBus a second
		// time; onDestroy removes the registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// 配置ActionBar
		actionBar = ActionBarHelper.getInstance(rootView).setupActionBar(
				R.string.main_title_quotation,
				null,
				new com.markupartist.SimpleAction(ResType.RES_TV, R.string.account_action_center),
				this,
				ResGravity.RES_CENTER);

		// 配置视图
		placeholderView = LayoutInflater.from(activity).inflate(
				R.layout.view_main_center_offers, null);
		// 绑定Banner
		CMYApplication.getInstance().getAdManager()
				.initView(placeholderView, 0);
		// 滚动视图
		initScrollView(rootView);

		// Adds the order and profit tab fragment into the profit_fragment container;
		// commitAllowingStateLoss lets this run even after state is saved, at the cost that the
		// addition may not be restored.
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.profit_fragment,new CMYOrderAndProfitTabFragment());
		fragmentTransaction.commitAllowingStateLoss();
		// 引用UI控件
		quoteButton = (TextView) placeholderView.findViewById(R.id.btn_quote);
		cityView = (TextView) placeholderView.findViewById(R.id.select_city_name);
		// City label and id come from the same preference keys that onActivityResult reads after
		// the city picker returns.
		cityView.setText(CMYApplication.getInstance().getPreferences().getString("select_city",""));
		cityId = CMYApplication.getInstance().getPreferences().getString("select_city_id", "383");
		priceInput = (EditText) placeholderView.findViewById(R.id.price_intput);

		insuranceListView = (CMYListViewForScrollView) placeholderView.findViewById(R.id.list_items);
		// The content goes into the scroll view set up by initScrollView, so initScrollView has to
		// run before this line.
		scrollView.addView(placeholderView);
		scrollView.setFillViewport(true);

		Bundle params = getArguments();
		// An argument of 155 hides both the tab bar and the action bar; a missing bundle or any
		// other value leaves them visible.
		if (params != null && params.getInt("intent_data") != 0) {
			if (params.getInt("intent_data") == 155) {
				rootView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
				rootView.findViewById(R.id.action_bar).setVisibility(View.GONE);
			}
		}

		// The list starts empty so the index reply can clear and refill it without a null check.
		insuranceList = new ArrayList<CMYInsuranceVO>();
		insuranceAdapter = new InsuranceQuotesAdapter(activity, insuranceListView);
		insuranceListView.setAdapter(insuranceAdapter);

		quoteButton.setOnClickListener(this);
		cityView.setOnClickListener(this);
		// Starts the request chain: the promotion check's reply calls refreshAgentState, which
		// loads the rest of the page.
		requestCheckActivity();
		return rootView;
	}

	private void requestCheckActivity() {
		sendRequest("index/check-activity",null,230);
	}

	// 获取当前页面数据
	private void requestIndex() {
		sendRequest("index", null, 201);
	}

	// 根据代理身份刷新页面
	public final void refreshAgentState() {
		// Three cases: a saved IS_AGENT flag applies the layout for notAgent as it stands and
		// loads the index at once; a logged-in user without the flag is checked with score-check
		// (212), whose reply finishes the work; anyone else gets the banner layout, the index and
		// a hidden action.
		actionBar.setTitleRes(R.string.main_title_quotation);
		if (CMYApplication.getInstance().getPreferences().getBoolean("IS_AGENT", false)) {
			setContentVisible(notAgent);
			// 代理，重新获取当前页面数据
			requestIndex();
			actionBar.setActionText(R.string.account_action_center);
			actionBar.setActionsVisibility(View.VISIBLE);
		} else if (CMYApplication.getInstance().getStorage().isLoggedIn()) {
				// 检查代理身份
			 sendRequest("index/score-check",null, 212);
		 } else {
			// 默认非代理,显示广告数据
			notAgent = true;
			// 默认未登录
			setContentVisible(notAgent);
			// 非代理，重新获取当前页面数据（广告数据）
			requestIndex();
			actionBar.setActionsVisibility(View.INVISIBLE);
		}
	}

	// 设置页面内容的显示
	private void setContentVisible(boolean notAgent) {
		// True shows the banner area and hides the agent panel and profit container; false binds
		// the statistics views that the 155 reply and ShowEmptyScoreRunnable write to, shows zero
		// placeholders, reveals the agent panels and hides the banner.
		if (notAgent) {
			// 非代理：显示Banner，隐藏统计和收益模块
			this.placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.VISIBLE);
			this.placeholderView.findViewById(R.id.center_view_for_agent).setVisibility(View.GONE);
			this.placeholderView.findViewById(R.id.profit_fragment).setVisibility(View.GONE);
		} else {
			// 统计模块TextView
			todayTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_today_total);
			selfTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_self_total);
			staticsTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_statics_total);
			usefulScoreView = (TextView) placeholderView.findViewById(R.id.index_statistics_useful_score);
			positionView = (TextView) placeholderView.findViewById(R.id.index_statistics_position);
			// 收益模块TextView
			incomeMonthView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_month_total);
			selfWorkView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_self_total);
			agentWorkView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_company_total);

			placeholderView.findViewById(R.id.index_statistics_menu).setOnClickListener(this);
			// 统计模块TextView
			todayTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_today_total);
			selfTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_self_total);
			staticsTotalView = (TextView) placeholderView.findViewById(R.id.index_statistics_statics_total);
			usefulScoreView = (TextView) placeholderView.findViewById(R.id.index_statistics_useful_score);
			positionView = (TextView) placeholderView.findViewById(R.id.index_statistics_position);
			// 收益模块TextView
			incomeMonthView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_month_total);
			selfWorkView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_self_total);
			agentWorkView = (TextView) placeholderView.findViewById(R.id.index_statistics_profit_company_total);

			placeholderView.findViewById(R.id.index_statistics_menu).setOnClickListener(this);
			// 显示空数据
			FutureTask<Boolean> showTask = new FutureTask<Boolean>(new ShowEmptyScoreRunnable(this), true);
			// run() executes the runnable at once on the calling thread, so the zero score and
			// position are set before the panels become visible.
			showTask.run();
			showTask.isDone();
			// 显示统计和收益页面
			placeholderView.findViewById(R.id.center_view_for_agent).setVisibility(View.VISIBLE);
			placeholderView.findViewById(R.id.profit_fragment).setVisibility(View.VISIBLE);

			// 隐藏广告Banner
			placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
		}
		// Publishes the chosen mode as a Boolean event to any EventBus subscriber for Boolean.
		EventBus.getDefault().post(notAgent);
	}

	private void requestIndexScore() {
		// Its reply writes to views bound only in the agent branch of setContentVisible, so that
		// branch has to have run first.
		sendRequest("index/index-score", null, 155);
	}

  /**
   * 处理请求及响应的数据逻辑
   *   1、查询近期优惠活动
   *   2、检查代理身份
   *   3、获取聚合列表
   *   4、获取Banner广告
   *   5、查询收益统计数据
   * */
	@Override
	public final void onResponse(JsonObject response) {
		JsonObject dataObject;
		ApiJsonArray array;
		JsonObject data;
		// pendingRequest yields one of the codes this class passes to sendRequest (201, 212, 209,
		// 155, 230); each case handles that reply and often fires the next request.
		switch (pendingRequest.get()) {
			case 201:// 获取聚合列表
				dataObject = response.getJsonObject("data");
				array = dataObject.getJsonArray("Insturances");
				// Clearing first makes a repeated index reply replace the list rather than append
				// to it; the array is read under the key Insturances exactly.
				insuranceList.clear();
				for (int index = 0; index < array.length(); index++) {
					currentInsurance = JsonUtils.fromJson(array.getItem(index).toString(),CMYInsuranceVO.class);
					insuranceList.add(currentInsurance);
				}
				insuranceAdapter.setData(insuranceList);
				insuranceAdapter.syncQuotesToFragment();
				// notAgent为true时请求Banner，否则请求收益统计数据
				if (notAgent) {
					// Non-agents go on to banner ads (209), agents to the statistics (155).
					sendRequest("safe-ad/list",
							new CMYAdRequest("banner"),
							209);
				} else {
					requestIndexScore();
				}
				break;
			case 212:// 检查代理身份
				data = response.getJsonObject("data");
				// Only a true agentIdentify is written to IS_AGENT, so later refreshAgentState
				// calls take the agent shortcut without asking; a false answer leaves the stored
				// flag as it was.
				if (data.getBoolean("agentIdentify")) {
					// 代理
					CMYApplication.getInstance().getPreferences()
							.putBoolean("IS_AGENT",data.getBoolean("agentIdentify"));
					actionBar.setActionsVisibility(View.VISIBLE);
					actionBar.setActionLabel("");
					notAgent = false;
				} else {
					// 非代理
					notAgent = true;
					actionBar.setActionsVisibility(View.INVISIBLE);
				}
				// The layout is set before the index is fetched, and the notAgent value set above
				// decides whether that index reply continues to ads or to statistics.
				setContentVisible(notAgent);
				requestIndex();
				break;
			case 209:// 获取Banner广告
				array = response.getJsonObject("data").getJsonArray("ads");
				// Parsed ads accumulate in bannerList, while the ad manager is given the raw
				// array.
				for(int index = 0; index < array.length(); index++){
					currentBanner = JsonUtils.fromJson(array.getItem(index).toString(), CMYBannerAdsVO.class);
					bannerList.add(currentBanner);
				}
				if (array != null && array.length() != 0) {
					// Ads are shown in non-agent mode or when trackPageStartAlt asked for them,
					// and both flags are then cleared. Example: bannerVisible true and three ads
					// returned, so the banner shows and bannerVisible becomes false, making the
					// next trackPageStartAlt call switch to statistics. An empty list hides the
					// banner and leaves both flags alone.
					if (notAgent || bannerVisible) {
						notAgent = false;
						bannerVisible = false;
						placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.VISIBLE);
						CMYApplication.getInstance().getAdManager()
								.setBanners(array);
					} else {
						placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
					}
				} else {
					placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
				}
				break;
			case 155:// 获取收益统计数据
				dataObject = response.getJsonObject("data");
				// A missing data object or failed parse keeps the previous numbers; either way the
				// scroll view returns to the top.
				if (dataObject != null) {
					CMYIndexScore homeIndexScore;
					homeIndexScore = JsonUtils.fromJson(dataObject.toString(),CMYIndexScore.class);
					if (homeIndexScore != null) {
						todayTotalView.setText("+"+ homeIndexScore.getTodayTotal());
						selfTotalView.setText("" + homeIndexScore.getSelfTotal());
						staticsTotalView.setText(""+ homeIndexScore.getStaticsTotal());
						incomeMonthView.setText(""+ homeIndexScore.getIncomeMonthTotal());
						// The position resource is a format with one argument, filled with the
						// value plus a percent sign and rendered as HTML.
						positionView.setText(Html.fromHtml(String.format(getString(R.string.index_statistics_position),homeIndexScore.getPositon() + "%")));
						selfWorkView.setText(""+ homeIndexScore.getSelfWorkTotal());
						agentWorkView.setText(""+ homeIndexScore.getAgentWorkTotal());
						usefulScoreView.setText(getString(R.string.index_statistics_useful_score)+ homeIndexScore.getUsefulScore());
					}
				}
				scrollView.scrollTo(0, 0);
				break;
			case 230:// 查询近期优惠活动
				data = response.getJsonObject("data");
				// A value of 1 adds the floating button on the host, which has to be a
				// CMYMainActivity, and opens the promotion page; agent detection follows in every
				// case.
				if (data.getInt("HasActivity") == 1) {
					CMYMainActivity cmyMainActivity = (CMYMainActivity) getActivity();
					cmyMainActivity.initFloatButton();
					activityUrl = data.getString("Url");
					openActivityWeb();
				}
				refreshAgentState();
				break;
		}
	}

	// 转到活动页面
	public final void openActivityWeb() {
		// Opens CMYWebActivity on activityUrl with key_from set to 2 and a custom transition.
		Intent intent = new Intent();
		intent.putExtra("key_intent_url", activityUrl);
		intent.putExtra("key_from", "2");
		intent.setClass(activity, CMYWebActivity.class);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.web_in, R.anim.web_out);
	}

	// 切换Banner与代理内容的显示
	@Override
	public final void trackPageStartAlt() {
		super.trackPageStartAlt();
		// In banner mode it requests ads and hides the agent panels, and the 209 reply clears
		// bannerVisible if ads arrive. Otherwise it requests statistics, sets bannerVisible back
		// to true and shows the agent panels. If no ads ever arrive, bannerVisible stays true and
		// each call asks for ads again.
		boolean tempBanner = bannerVisible;
		if(tempBanner){
			//显示bannerView 隐藏统计和收益模块
			actionBar.setActionText(R.string.common_congratulation);
			sendRequest("safe-ad/list",new CMYAdRequest("banner"),	209);
			placeholderView.findViewById(R.id.center_view_for_agent).setVisibility(View.GONE);
			placeholderView.findViewById(R.id.profit_fragment).setVisibility(View.GONE);
		}else{
			//显示统计和收益模块 隐藏bannerView
			this.requestIndexScore();
			bannerVisible = true;
			actionBar.setActionText(R.string.account_action_center);
			placeholderView.findViewById(R.id.center_view_for_agent).setVisibility(View.VISIBLE);
			placeholderView.findViewById(R.id.profit_fragment).setVisibility(View.VISIBLE);
			placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
		}
		// The event carries the mode from before this call's switch.
		EventBus.getDefault().post(new CMYTagModule(tempBanner));
	}

	// 处理滚动事件
	@Override
	public void onEventMainThread(Status event) {
		// Only value 1, posted by ProfitListTouchListener on touch down, is acted on: the scroll
		// view's touch interception follows event.isEnabled() so the inner list can scroll.
		switch (event.getValue()) {
		case 1:// 滚动状态
			scrollView.requestDisallowInterceptTouchEvent(event.isEnabled());
			return;
		}
		return;
	}

	// Click操作
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.index_statistics_menu:
			// Passes the shown self total text to the vantages screen.
			Intent navigator = new Intent(getActivity(),CMYMineVantagesActivity.class);
			navigator.putExtra("intent_data", selfTotalView.getText());
			startActivity(navigator);
			break;
		case R.id.btn_quote:
			// 报价
			ActivityEventLogger.onEvent(activity, "");
			// An empty price shows a toast and stops; otherwise the price, the shared
			// insuranceQuotes list and the current cityId go to the quotes list screen.
			if(priceInput.getText().length()==0){
				ToastManager.getInstance().show(R.string.insutance_check_amount);
				break;
			}else{
				priceText = priceInput.getText().toString();
				Bundle bundle = new Bundle();
				quotesIntent = new Intent(activity,CMYInsuranceQuotesListActivity.class);
				bundle.putSerializable("Insurances", (Serializable) insuranceQuotes);
				bundle.putString("Price", priceText);
				bundle.putString("CityID", cityId);
				quotesIntent.putExtras(bundle);
				startActivity(quotesIntent);
				break;
			}
		case R.id.select_city_name:
			// 转到选择城市页面
			Intent choseCityIntent = new Intent(activity, CMYChangeCityActivity.class);
			// Request code 156 is what onActivityResult matches to refresh the city.
			startActivityForResult(choseCityIntent, 156);
			break;
		}
	}

	@Override
	public final void trackPageStart() {
		super.trackPageStart();
	}

	//选择城市返回
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results change nothing; the new city is read back from preferences, not from
		// the returned Intent, with the same defaults as onCreateView.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 156:
				//更新城市名和城市ID
				selectedCityName = CMYApplication.getInstance().getPreferences().getString("select_city", "");
				cityView.setText(selectedCityName);
				cityId = CMYApplication.getInstance().getPreferences().getString("select_city_id", "383");
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		((CMYMainActivity) getActivity()).resetPage();
		requestCheckActivity();
	}

	//隐藏Banner和代理内容
	public final void showUnavailableState() {
		// Hides the action, the banner and the agent panel and shows the oops title; the profit
		// container keeps its current visibility.
		actionBar.setActionsVisibility(View.INVISIBLE);
		actionBar.setTitleRes(R.string.common_oops);
		placeholderView.findViewById(R.id.tab_bar_view).setVisibility(View.GONE);
		placeholderView.findViewById(R.id.center_view_for_agent).setVisibility(View.GONE);
	}
}
