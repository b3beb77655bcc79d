/*
 * Shows one insurer's quote for a car-insurance request: a header with the ant insurances, an
 * expandable list of coverage groups split into tabs, and a second pager page of service groups.
 * initLayout wires the views and sends the detail request; its reply (code 203) fills the header,
 * the ant list and the coverage groups, then chains the service request (code 210). The 210 reply
 * applies the ant selection passed in by the previous page to the total. priceTotal from the 203
 * reply is the base for later totals, and the displayed total text also serves as running state
 * between ant changes. insuranceIdMap holds the chosen ant ids and prices; the summary shows them,
 * and trackPageEnd passes them to the fill-in page.
 */
package com.evravex.insurance.activity.quotes;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.CMYListViewForScrollView;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.adapter.CMYQuotesViewPagerAdapter;
import com.evravex.insurance.adapter.InsuranceGroupAdapter;
import com.evravex.insurance.adapter.InsuranceInfoAdapter;
import com.evravex.insurance.adapter.InsuranceSelectAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.module.vo.CMYAntInsuranceBaseVO;
import com.evravex.insurance.module.vo.CMYAntInsuranceVO;
import com.evravex.insurance.module.vo.CMYBaseInsuranceVO;
import com.evravex.insurance.module.vo.CMYCommBaseInsuranceVO;
import com.evravex.insurance.module.vo.CMYInsuranceCompyDetailVO;
import com.evravex.insurance.module.vo.CMYInsuranceInfoVO;
import com.evravex.insurance.module.vo.CMYInsuranceServiceVOList;
import com.evravex.insurance.module.vo.CMYInsuranceTypeVO;
import com.evravex.insurance.module.vo.SerializableMapModule;
import com.evravex.insurance.request.CMYInsuranceServiceRequest;
import com.evravex.insurance.util.TextUtils2;
import com.handmark.pullrefresh.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车险详情
 */
public class CMYQuotesDetailActivity extends CMYActivity implements
		CompoundButton.OnCheckedChangeListener {
	/** 选项视图ViewPager */
	protected ViewPager viewPager = null;
	/** 分栏的分组控件 */
	protected RadioGroup tabGroup = null;
	/** 选项卡1 */
	protected RadioButton firstTab = null;
	/** 选项卡2 */
	protected RadioButton secondTab = null;
	/** 保险公司名称 */
	protected TextView companyText = null;
	/** 全选蚂蚁险 */
	protected CheckBox selectAllCheckBox = null;
	/** 返还积分 */
	protected TextView rebateText = null;
	/** 简介1 */
	protected TextView property1Text = null;
	/** 简介2 */
	protected TextView property2Text = null;
	/** 简介3 */
	protected TextView property3Text = null;
	/** 保险公司名称或合计标签 */
	protected TextView companyTitleText = null;
	/** 蚂蚁险列表 */
	protected CMYListViewForScrollView antListView = null;
	/** 市场价 */
	protected TextView marketPriceText = null;
	/** 报价主题 */
	protected TextView topicText = null;
	/** 优惠后价格 */
	protected TextView totalPriceText = null;
	/** 原保险价 */
	protected TextView originalPriceText = null;
	/** 原保险标签 */
	protected TextView originalPriceLabel = null;
	/** 保险公司列表 */
	protected ExpandableListView insuranceListView = null;
	/** 服务列表 */
	protected ExpandableListView serviceListView = null;
	/** 保险公司列表视图 */
	protected View insuranceView = null;
	/** 服务列表视图 */
	protected View serviceView = null;
	/** 头部视图 */
	protected View headerView = null;
	/** 展开收起蚂蚁险列表 */
	protected LinearLayout toggleLayout = null;
	/** 合计原价栏 */
	protected LinearLayout summaryLayout = null;
	/** 基础保险信息 */
	protected List<CMYCommBaseInsuranceVO> baseInsurances = new ArrayList<CMYCommBaseInsuranceVO>();
	/** 公用保险信息 */
	protected List<CMYCommBaseInsuranceVO> commonInsurances = new ArrayList<CMYCommBaseInsuranceVO>();
	/** 分栏标题 */
	protected List<String> tabTitles = new ArrayList<String>();
	/** 服务标题 */
	protected List<String> serviceTitles = new ArrayList<String>();
	/** 报价分组列表 */
	protected List<List<CMYBaseInsuranceVO>> insuranceGroups = new ArrayList<List<CMYBaseInsuranceVO>>();
	/** 保险服务列表 */
	protected List<List<CMYInsuranceInfoVO>> serviceGroups = new ArrayList<List<CMYInsuranceInfoVO>>();
	/** 蚂蚁险列表数据 */
	private List<CMYAntInsuranceVO> antInsurances = new ArrayList<CMYAntInsuranceVO>();
	/** 当前蚂蚁险VO */
	private CMYAntInsuranceVO currentAntInsurance;
	/** 蚂蚁险适配器 */
	private InsuranceSelectAdapter antAdapter;
	/** 为true时蚂蚁险列表已收起 */
	private boolean expanded = false;
	/** 保险公司ID */
	private String companyId = "";
	/** 保险公司名称 */
	private String companyName = "";
	/** 展开收起图标 */
	protected ImageView toggleIcon = null;
	/** 保险公司价格横栏 */
	protected LinearLayout priceLayout = null;
	/** 保险公司横栏 */
	protected LinearLayout companyLayout = null;
	/** 刷新ScrollView */
	protected PullToRefreshScrollView refreshScrollView = null;
	/** 保险公司报价总金额 */
	private BigDecimal priceTotal;
	/** 是否展示蚂蚁礼包分栏 */
	public boolean hasGift = false;
	/** 是否展示保险公司礼包分栏 */
	public boolean hasCompanyGift = false;
	/** 保险服务信息 */
	private CMYInsuranceServiceVOList serviceList;
	/** 保险公司列表适配器 */
	protected InsuranceGroupAdapter insuranceListAdapter;
	/** 服务列表适配器 */
	protected InsuranceInfoAdapter serviceListAdapter;
	/** 启动Intent */
	protected Intent intent;
	/** Extras */
	protected Bundle extras;
	/** Request参数 */
	protected RequestParams requestParams;
	/** 上一页传入的选中状态 */
	protected SerializableMapModule selectionData;
	/** ViewPager页面 */
	protected List<View> pageViews;
	/** 选中的蚂蚁险ID及价格 */
	public Map<Integer, BigDecimal> insuranceIdMap;
	/** 保险公司详情VO */
	protected CMYInsuranceCompyDetailVO companyDetail;
	/** 蚂蚁险基本信息 */
	protected CMYAntInsuranceBaseVO antInsuranceBase;
	/** 保险基础信息 */
	protected CMYInsuranceTypeVO insuranceType;

	/**
	 * initTabTitles runs before the layout, so tabTitles already holds the fixed tabs when
	 * initLayout hands it to the group adapter. tabGroup and viewPager stay null until initLayout
	 * assigns them, so their listeners are attached only after super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		initTabTitles();
		setContentView(R.layout.activity_quotes_detail);
		super.onCreate(savedInstanceState);

		tabGroup
				.setOnCheckedChangeListener(new QuotesDetailTabRadioListener(
						this));
		viewPager
				.setOnPageChangeListener(new QuotesDetailPageChangeListener(
						this));
	}

	/**
	 * 初始化页面布局元素
	 */
	@Override
	protected final void initLayout() {
		// Extras must carry the serialized 'param' RequestParams, the 'checkbox'
		// SerializableMapModule and 'CompanyID'. 'CompanyName', when present, becomes the action
		// bar title; otherwise the generic quotes title is used.
		intent = getIntent();
		extras = intent.getExtras();
		com.markupartist.SimpleAction actionItem = new com.markupartist.SimpleAction(ResType.RES_TV,
				R.string.page_reset);
		if (null != extras.getString("CompanyName")) {
			companyName = extras.getString("CompanyName");
			setActionBarWithAction(companyName, actionItem, this);
		} else {
			setActionBarWithAction(R.string.activity_quotes, actionItem,
					this);
		}

		tabGroup = (RadioGroup) findViewById(R.id.activity_quotes_detail_tab_group);
		firstTab = (RadioButton) findViewById(R.id.activity_quotes_detail_tab_first);
		secondTab = (RadioButton) findViewById(R.id.activity_quotes_detail_tab_second);
		viewPager = (ViewPager) findViewById(R.id.activity_quotes_detail_view_pager);
		// All three layouts are inflated without a parent: the first two become the ViewPager
		// pages below, and headerView sits above the coverage list.
		insuranceView = LayoutInflater.from(CMYQuotesDetailActivity.this)
				.inflate(R.layout.activity_quotes_detail_layout, null);
		serviceView = LayoutInflater.from(CMYQuotesDetailActivity.this)
				.inflate(R.layout.activity_quotes_service_list, null);
		headerView = LayoutInflater.from(CMYQuotesDetailActivity.this).inflate(
				R.layout.activity_quotes_detail_list_header, null);
		antListView = (CMYListViewForScrollView) headerView
				.findViewById(R.id.activity_quotes_detail_ant_list);
		companyTitleText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_company_title_text);
		totalPriceText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_total_price_text);
		originalPriceText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_original_price_text);
		originalPriceLabel = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_original_price_label);
		summaryLayout = (LinearLayout) headerView
				.findViewById(R.id.activity_quotes_detail_include_text);
		marketPriceText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_market_price_text);
		topicText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_topic_text);
		companyText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_company_label);
		selectAllCheckBox = (CheckBox) headerView
				.findViewById(R.id.activity_quotes_detail_select_all_checkbox);
		rebateText = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_rebate_label);
		property1Text = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_property1_text);
		property2Text = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_property2_text);
		property3Text = (TextView) headerView
				.findViewById(R.id.activity_quotes_detail_property3_text);
		toggleLayout = (LinearLayout) headerView
				.findViewById(R.id.activity_quotes_detail_ant_toggle_layout);
		toggleIcon = (ImageView) headerView
				.findViewById(R.id.activity_quotes_detail_toggle_icon);
		priceLayout = (LinearLayout) headerView
				.findViewById(R.id.activity_quotes_detail_price_layout);
		companyLayout = (LinearLayout) headerView
				.findViewById(R.id.activity_quotes_detail_company_layout);
		insuranceListView = (ExpandableListView) insuranceView
				.findViewById(R.id.activity_quotes_detail_quotes_list);
		serviceListView = (ExpandableListView) serviceView
				.findViewById(R.id.activity_quotes_service_list);

		// The select-all box reacts to clicks rather than to checked-state changes. onClick
		// therefore sees the state after the user's tap, and the setChecked calls made elsewhere
		// do not re-enter it.
		toggleLayout.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		selectAllCheckBox.setOnClickListener(this);

		// The header is added before setAdapter, which older ListView versions require.
		insuranceListView.addHeaderView(headerView);
		antAdapter = new InsuranceSelectAdapter(activityContext, 1);
		antListView.setAdapter(antAdapter);
		antListView.setCacheColorHint(0);

		// 读取已选的蚂蚁险

		requestParams = (RequestParams) extras.getSerializable("param");

		// mInsuranceIDMap, when present, seeds both insuranceIdMap and the ant adapter's selected
		// prices. Otherwise insuranceIdMap stays null until the 210 reply, a select-all click or
		// onInsuranceChanged sets it.
		selectionData = (SerializableMapModule) extras
				.getSerializable("checkbox");
		if (null != selectionData.mInsuranceIDMap) {
			insuranceIdMap = selectionData.mInsuranceIDMap;
			antAdapter
					.setSelectedPrices((HashMap<Integer, BigDecimal>) insuranceIdMap);
		}

		companyId = extras.getString("CompanyID");
		// The reply arrives in onDataChanged under request code 203. That branch fills the lists
		// behind the adapters created below and calls their notifyDataSetChanged.
		sendRequestWithParams("standard-price/insurance-detail", requestParams,
				203);
		// The group adapter gets insuranceIdMap as it is now, possibly null; refreshSummary later
		// pushes the current map through setPrices.
		insuranceListAdapter = new InsuranceGroupAdapter(
				activityContext, tabTitles, insuranceGroups, insuranceListView,
				insuranceIdMap);
		insuranceListView.setAdapter(insuranceListAdapter);
		insuranceListView.setCacheColorHint(0);

		// Page order matters: page 0 is the coverage list and page 1 the service list.
		pageViews = new ArrayList<View>();
		pageViews.add(insuranceView);
		pageViews.add(serviceView);
		viewPager.setAdapter(new CMYQuotesViewPagerAdapter(
				pageViews));
		serviceListAdapter = new InsuranceInfoAdapter(activityContext,
				serviceTitles, serviceGroups, serviceListView);

		serviceListView.setAdapter(serviceListAdapter);
		serviceListView.setCacheColorHint(0);

		insuranceListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// 同一时间只展开一个分组
				int count = insuranceListAdapter.getGroupCount();
				// Example: with five groups and group 2 opening, groups 0, 1, 3 and 4 are
				// collapsed.
				for (int i = 0; i < count; i++) {
					if (groupPosition != i) {
						insuranceListView.collapseGroup(i);
					}
				}
			}
		});

		insuranceListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
					}
				});
	}

	/**
	 * 初始化选项卡标题
	 */
	private void initTabTitles() {

		// Clearing first lets this run again once the reply sets hasGift or hasCompanyGift. Titles
		// are rebuilt in a fixed order: the optional ant gift tab, the four coverage tabs, then
		// the optional company gift tab. onDataChanged appends insuranceGroups in that same order,
		// so each tab index matches its group; with both gifts there are six titles and six
		// groups.
		tabTitles.clear();

		if (hasGift) {
			tabTitles.add("蚂蚁礼包");
		}

		tabTitles.add("基础险");
		tabTitles.add("强制险");
		tabTitles.add("附加险");
		tabTitles.add("不计免赔险");

		if (hasCompanyGift) {
			tabTitles.add("保险公司礼品");
		}
	}

	/**
	 * 处理异步请求
	 * 
	 * @param obj 请求返回数据
	 */
	@Override
	public final void onDataChanged(JsonObject obj) {

		// requestCode picks which of the two chained replies this is; both branches read the
		// 'data' object.
		JsonObject data = obj.getJsonObject("data");

		switch (requestCode) {

		case 203:

			// The 203 reply has three parts: AntInsurance for the header and ant list,
			// InsuranceCompany for prices and gifts, and InsuranceType for the four coverage
			// groups.
			JsonObject insuranceInfo = data.getJsonObject("AntInsurance");
			JsonObject companyInfo = data.getJsonObject("InsuranceCompany");
			JsonObject insuranceTypeInfo = data.getJsonObject("InsuranceType");

			antInsuranceBase = JsonUtils.fromJson(
					insuranceInfo.toString(), CMYAntInsuranceBaseVO.class);
			// With no insurer in the ant section, the whole company strip is hidden, and neither
			// the ant list nor the ant gift group is filled.
			if (TextUtils2.isEmptyJsonArray(antInsuranceBase
					.getInsuranceCompany())) {
				companyLayout.setVisibility(View.GONE);
			} else {
				companyLayout.setVisibility(View.VISIBLE);
				String insuranceCompany = antInsuranceBase.InsuranceCompany;
				String scale = antInsuranceBase.RebatePercent;
				String property1 = antInsuranceBase.Perporty1;
				String property2 = antInsuranceBase.Perporty2;
				String property3 = antInsuranceBase.Perporty3;

				companyText.setText(insuranceCompany);

				// Example: a RebatePercent of "5" shows 购买立返积分5%.
				rebateText.setText("购买立返积分" + scale + "%");
				property1Text.setText(property1);
				property2Text.setText(property2);
				property3Text.setText(property3);
				originalPriceText.setText("￥9999");
				// OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the other paint flags
				// while striking the price through.
				originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// Each ant gift becomes a group item with its name and price. On the first reply
				// insuranceGroups is still empty here, so this group lands at index 0, matching
				// the gift tab that initTabTitles now puts first.
				if (!TextUtils2.isEmptyJsonArray(antInsuranceBase.getGift()
						.toString())) {
					List<CMYBaseInsuranceVO> baseInsuranceList = new ArrayList<CMYBaseInsuranceVO>();
					for (int i = 0; i < antInsuranceBase.getGift().size(); i++) {

						CMYBaseInsuranceVO baseInsuranceVO = new CMYBaseInsuranceVO();
						baseInsuranceVO
								.setName(antInsuranceBase.Gift.get(i).GiftName);
						baseInsuranceVO.setPrice(antInsuranceBase.Gift.get(i).Price);
						baseInsuranceList.add(baseInsuranceVO);
					}
					hasGift = true;
					initTabTitles();
					insuranceGroups.add(baseInsuranceList);
				}
				// mChexboxMap is keyed by list position: item i takes the checked state stored
				// under i. The items put into antInsurances are the same objects held by
				// antInsuranceBase.getInsurance(), and onClick relies on this.
				if (null != selectionData.mChexboxMap) {
					for (int i = 0; i < antInsuranceBase.getInsurance().size(); i++) {
						currentAntInsurance = antInsuranceBase.getInsurance()
								.get(i);
						currentAntInsurance.checkbox = (Boolean) selectionData.mChexboxMap
								.get(i);
						antInsurances.add(currentAntInsurance);
					}
					// Select all is ticked only when the stored map covers every item and holds no
					// false. For three items, {0:true, 1:true, 2:true} ticks it and {0:true,
					// 1:false, 2:true} does not.
					if (selectionData.mChexboxMap.size() == antInsurances.size()) {
						if (!selectionData.mChexboxMap.values().contains(false))
							selectAllCheckBox.setChecked(true);
					}
				} else {
					antInsurances = antInsuranceBase.getInsurance();
				}
				antAdapter.setItems(antInsurances);
			}

			// The insurer's discounted total becomes priceTotal, the base for the later totals in
			// onDataChanged, onInsuranceChanged and onClick. The market price is shown struck
			// through.
			companyDetail = JsonUtils.fromJson(
					companyInfo.toString(), CMYInsuranceCompyDetailVO.class);
			String name = companyDetail.getInsuranceCompany();
			BigDecimal marketPrice = companyDetail.getMarketPrice();
			String topic = companyDetail.getTopic();
			BigDecimal discount = companyDetail.getTotalPrice();

			this.companyTitleText.setText(name);
			priceTotal = discount;
			totalPriceText.setText("￥" + discount.toString());
			topicText.setText(topic);
			marketPriceText.setText("￥" + marketPrice.toString());
			marketPriceText.setPaintFlags(marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			insuranceType = JsonUtils.fromJson(
					insuranceTypeInfo.toString(), CMYInsuranceTypeVO.class);

			// The four coverage groups follow the optional ant gift group, in the same order as
			// the four fixed tab titles.
			insuranceGroups.add(insuranceType.getBaseInsurance());
			insuranceGroups.add(insuranceType.getStrictInsurance());
			insuranceGroups.add(insuranceType.getExtraInsurance());
			insuranceGroups.add(insuranceType.getNoEven());

			// Company gifts carry only a name. Their group goes last, matching the company gift
			// tab that initTabTitles appends last.
			if (!TextUtils2.isEmptyJsonArray(companyDetail.getGift()
					.toString())) {
				List<CMYBaseInsuranceVO> baseInsuranceList = new ArrayList<CMYBaseInsuranceVO>();
				for (int i = 0; i < companyDetail.getGift().size(); i++) {
					CMYBaseInsuranceVO baseInsuranceVO = new CMYBaseInsuranceVO();
					baseInsuranceVO.setName(companyDetail.getGift().get(i));
					baseInsuranceList.add(baseInsuranceVO);
				}
				hasCompanyGift = true;
				initTabTitles();
				insuranceGroups.add(baseInsuranceList);
			}

			insuranceListAdapter.notifyDataSetChanged();
			// The service request is sent only after priceTotal is set, because the 210 branch
			// subtracts from it.
			sendRequest("standard-price/service", new CMYInsuranceServiceRequest(companyId),
					210);

			break;

		case 210:

			serviceList = JsonUtils.fromJson(data.toString(),
					CMYInsuranceServiceVOList.class);

			// The first service title is always 蚂蚁车险. The insurer's name, taken from the first
			// service entry, is added as a second title only when there are service entries.
			if (serviceList.InsuranceInfo.size() > 0) {
				String serviceName = serviceList.InsuranceInfo.get(0).InsuranceCompany;
				serviceTitles.add("蚂蚁车险");
				serviceTitles.add(serviceName);
			} else {
				serviceTitles.add("蚂蚁车险");
			}

			serviceGroups.add(serviceList.antInsurance);
			serviceGroups.add(serviceList.InsuranceInfo);
			serviceListAdapter.notifyDataSetChanged();
			// selectByIds applies the ids passed in the 'AntInsurance' extra and returns a price,
			// which is taken off the base total. For example, priceTotal 3000 and a returned 200
			// show ￥2800. The select-all box and insuranceIdMap are then synced from the adapter.
			BigDecimal antPrice = antAdapter.selectByIds(extras
					.getString("AntInsurance"));
			totalPriceText.setText("￥" + priceTotal.subtract(antPrice).toString());
			selectAllCheckBox.setChecked(antAdapter.isAllChecked());
			insuranceIdMap = antAdapter.getSelectedPrices();
			refreshSummary();
			break;
		}
	}

	public final void onInsuranceChanged(BigDecimal price,
			int hasSelectedCount, HashMap<Integer, BigDecimal> ids,
			int selectedCount) {
		// Select all is ticked only when selectedCount is non-zero and hasSelectedCount is 1;
		// every other combination unticks it.
		if (selectedCount == 0 || hasSelectedCount != 1) {
			selectAllCheckBox.setChecked(false);
		} else {
			selectAllCheckBox.setChecked(true);
		}
		String t22 = "数据校准" + ids.keySet().toString();
		// The adapter's map replaces insuranceIdMap, so refreshSummary and trackPageEnd use the
		// latest selection.
		this.insuranceIdMap = ids;

		// With hasSelectedCount 0 the total resets to priceTotal. With 1 or 2 the displayed total
		// is parsed back and price is subtracted, so ￥2800 with a price of 150 gives ￥2650; any
		// other value leaves the text as is. The parse works only while totalPriceText holds ￥
		// followed by a number, which is the form every setText here writes.
		if (hasSelectedCount == 0) {
			totalPriceText.setText("￥" + priceTotal.toString());
		} else if (hasSelectedCount == 2) {
			BigDecimal priceNum = new BigDecimal(totalPriceText.getText()
					.toString().replace("￥", ""));
			priceNum = priceNum.subtract(price);
			totalPriceText.setText("￥" + priceNum.toString());
		} else if (hasSelectedCount == 1) {
			BigDecimal priceNum = new BigDecimal(totalPriceText.getText()
					.toString().replace("￥", ""));
			priceNum = priceNum.subtract(price);
			totalPriceText.setText("￥" + priceNum.toString());
		}

		refreshSummary();
	}

	/**
	 * 点击事件处理
	 * 
	 * @param v
	 *            View对象
	 */
	@Override
	public void onClick(View v) {

		super.onClick(v);

		switch (v.getId()) {
		case R.id.activity_quotes_detail_select_all_checkbox:

			// isChecked already reflects the tap. Ticking first re-shows a hidden list so the
			// change is visible. It then flags each item through antInsuranceBase.getInsurance(),
			// whose objects are the ones in antInsurances, and calculateTotal derives the new
			// total from priceTotal.
			if (selectAllCheckBox.isChecked() == true) {
				if (expanded) {
					toggleExpand();
				}

				for (int i = 0; i < antInsurances.size(); i++) {
					antInsuranceBase.getInsurance().get(i).checkbox = true;
				}
				BigDecimal price = antAdapter.calculateTotal(priceTotal, true);
				totalPriceText.setText("￥" + price.toString());
				selectAllCheckBox.setChecked(true);

				insuranceIdMap = antAdapter.getSelectedPrices();
				refreshSummary();
			} else {
				// Unticking clears every item's flag and recomputes the total from priceTotal with
				// false.
				for (int i = 0; i < antInsurances.size(); i++) {
					antInsuranceBase.getInsurance().get(i).checkbox = false;
				}
				BigDecimal price = antAdapter
						.calculateTotal(priceTotal, false);
				totalPriceText.setText("￥" + price.toString());
				selectAllCheckBox.setChecked(false);

				insuranceIdMap = antAdapter.getSelectedPrices();
				refreshSummary();
			}
			// The list is handed back to the adapter after its flags changed in either branch.
			antAdapter.setItems(antInsurances);
			break;
		case R.id.activity_quotes_detail_ant_toggle_layout:
			toggleExpand();
			break;

		default:
			break;
		}
	}

	private void toggleExpand() {
		// expanded true means the list is hidden and shows the up arrow; false means it is visible
		// and shows the down arrow. Each call swaps between the two.
		if (expanded) {
			expanded = false;
			toggleIcon.setImageResource(R.drawable.car_insurance_arrow_down);
			antListView.setVisibility(View.VISIBLE);
		} else {
			expanded = true;
			toggleIcon.setImageResource(R.drawable.car_insurance_arrow_up);
			antListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新合计视图内容
	 * 
	 */
	private void refreshSummary() {
		// Pushes insuranceIdMap into the group adapter and turns the header into a summary. The
		// company name label becomes 合计:, and the struck-through original price replaces the text
		// set in onDataChanged with priceTotal.
		insuranceListAdapter.setPrices(insuranceIdMap);
		insuranceListAdapter.notifyDataSetChanged();
		companyTitleText.setText("合计:");
		summaryLayout.setVisibility(View.VISIBLE);
		originalPriceLabel.setText("原保险价");
		originalPriceText.setText("￥" + priceTotal.toString());
		originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/**
	 * 进入填写投保信息页，未登录时打开登录页
	 */
	@Override
	public final void trackPageEnd() {
		// Without a login, only the login page opens. Otherwise the chosen ids come from the key
		// set's text: keys 3 and 7 give "[3, 7]", then "3, 7" once the brackets are removed. That
		// string is stored under AntInsurance in the RequestParams received from the previous
		// page, which is forwarded as 'param'. A null map forwards the params unchanged.
		super.trackPageEnd();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if (!CMYApplication.getInstance().getStorage().isLoggedIn()) {
			openLoginActivity();
		} else {
			if (insuranceIdMap != null) {
				String insuranceId = insuranceIdMap.keySet().toString()
						.replaceAll("[\\[\\]]", "");
				requestParams.put("AntInsurance", insuranceId);
			}
			bundle.putSerializable("param", requestParams);
			intent.putExtras(bundle);
			intent.setClass(activityContext,
					CMYFillInsuranceInfoActivity.class);
			startIntent(intent);
		}
	}

	/**
	 * 重置页面
	 */
	@Override
	public final void resetPage() {
		super.resetPage();
	}

	/**
	 * Handles only the checked state: it re-shows a hidden list and flags every item. Unlike the
	 * click path, it changes neither the prices nor insuranceIdMap.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.activity_quotes_detail_select_all_checkbox:
			if (isChecked) {
				if (expanded) {
					toggleExpand();
				}
				for (int i = 0; i < antInsurances.size(); i++) {
					antInsuranceBase.getInsurance().get(i).checkbox = true;
				}
				antAdapter.setItems(antInsurances);
			}
			break;
		}
	}

}
