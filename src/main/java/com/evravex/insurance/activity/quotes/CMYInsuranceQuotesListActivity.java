/*
 * Requests quotes for the city, price and insurance list passed in the intent, and lists one entry
 * per insurance company. A header shows one company's optional add-on insurances with a select-all
 * box. onDataChanged handles the code 202 response: it filters companies by a company id kept in
 * the application cache and fills the header and its add-on adapter. applyInsuranceSelection
 * reprices every company from a map of chosen add-on prices. openQuoteDetail hands the company,
 * the request parameters and the selection to CMYQuotesDetailActivity. requestParams,
 * companyQuotesArray and selectionModule are shared between these steps, and the cached company id
 * is removed in onDestroy.
 */
package com.evravex.insurance.activity.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.CMYListViewForScrollView;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.adapter.CompanyQuotesAdapter;
import com.evravex.insurance.adapter.InsuranceSelectAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.module.vo.CMYAntInsuranceBaseVO;
import com.evravex.insurance.module.vo.CMYAntInsuranceVO;
import com.evravex.insurance.module.vo.CMYInsuranceCompanyQuotesVO;
import com.evravex.insurance.module.vo.SerializableMapModule;
import com.evravex.insurance.request.CMYInsuranQuotes;
import com.evravex.insurance.util.TextUtils2;
import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMYInsuranceQuotesListActivity extends CMYActivity implements CompoundButton.OnCheckedChangeListener {

	protected RadioGroup quotesTypeGroup = null;
	protected RadioButton quotesTypeFirstButton = null;
	protected RadioButton quotesTypeSecondButton = null;
	protected RadioButton quotesTypeThirdButton = null;
	protected RadioButton quotesTypeFourthButton = null;
	protected TextView companyNameText = null;
	protected CheckBox selectAllCheckBox = null;
	protected TextView rebatePointsText = null;
	protected TextView propertyText1 = null;
	protected TextView propertyText2 = null;
	protected TextView propertyText3 = null;

	protected ImageView expandIcon = null;
	protected View headerView = null;
	protected LinearLayout expandLayout = null;
	protected LinearLayout insuranceInfoLayout = null;
	protected BigDecimal priceTotal = null;

	private Intent intent;
	List<CMYInsuranQuotes> insurancesList = new ArrayList<CMYInsuranQuotes>();
	private List<CMYAntInsuranceVO> antInsuranceList = new ArrayList<CMYAntInsuranceVO>();
	/**
	 * Sent as Cate in each quote request built by buildRequestParams.
	 */
	String category = "1";
	private InsuranceSelectAdapter antInsuranceAdapter;
	private Bundle extras;
	private CMYInsuranceCompanyQuotesVO companyQuotes;
	private CMYAntInsuranceBaseVO antInsuranceBase;
	private List<CMYInsuranceCompanyQuotesVO> quotesList = new ArrayList<CMYInsuranceCompanyQuotesVO>();
	private CompanyQuotesAdapter companyAdapter;
	/**
	 * True while the add-on list is hidden; toggleExpand flips it and the list's visibility
	 * together.
	 */
	private boolean expanded = false;
	protected CMYListViewForScrollView insuranceListView;

	/**
	 * A single instance reused by every request. buildRequestParams puts its keys again each time,
	 * and keys put in openQuoteDetail stay for later requests.
	 */
	RequestParams requestParams = new RequestParams();
	/**
	 * Kept from the last code 202 response, so applyInsuranceSelection can parse each company
	 * again from its server price.
	 */
	private ApiJsonArray companyQuotesArray;

	/**
	 * mInsuranceIDMap stays null until applyInsuranceSelection runs. A non-null map tells
	 * onDataChanged to reprice new quotes with the saved selection.
	 */
	private SerializableMapModule selectionModule = new SerializableMapModule();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_quotes_insurance_quotes);
		super.onCreate(savedInstanceState);
		// quotesTypeGroup is assigned in initLayout, which must have run during super.onCreate;
		// the quote request is sent after that.
		quotesTypeGroup.setOnCheckedChangeListener(new QuotesListRadioListener(this));
		requestQuotes();
	}

	@Override
	protected final void initLayout() {

		//设置actionbar
		setActionBarWithAction(R.string.insurance_title_quotes, null, this);

		quotesTypeGroup = (RadioGroup) findViewById(R.id.cmy_quotes_insurance_quotes_type_group);
		quotesTypeFirstButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_first_button);
		initListView();
		// Checked before the group listener is attached in onCreate, so the default type is not
		// reported to QuotesListRadioListener.
		quotesTypeFirstButton.setChecked(true);

		quotesTypeSecondButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_second_button);
		quotesTypeThirdButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_third_button);
		quotesTypeFourthButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_fourth_button);
		// 头部
		headerView = LayoutInflater.from(this).inflate(R.layout.cmy_quotes_insurance_service_header, null);
		// 附加险保险列表
		insuranceListView = (CMYListViewForScrollView) headerView.findViewById(R.id.cmy_insurance_quotes_list_view);
		// 保险公司名称
		companyNameText = (TextView) headerView.findViewById(R.id.cmy_insurance_quotes_company_name_text);
		// 全选
		selectAllCheckBox = (CheckBox) headerView.findViewById(R.id.cmy_insurance_quotes_select_all_check_box);
		// 保险公司返积分
		rebatePointsText = (TextView) headerView.findViewById(R.id.cmy_insurance_quotes_rebate_points_text);

		// 特色属性一
		propertyText1 = (TextView) headerView.findViewById(R.id.cmy_insurance_quotes_first_property_text);
		propertyText2 = (TextView) headerView.findViewById(R.id.cmy_insurance_quotes_second_property_text);
		propertyText3 = (TextView) headerView.findViewById(R.id.cmy_insurance_quotes_third_property_text);
		expandLayout = (LinearLayout) headerView.findViewById(R.id.cmy_insurance_quotes_expand_layout);
		expandLayout.setOnClickListener(this);
		insuranceInfoLayout = (LinearLayout) headerView.findViewById(R.id.cmy_insurance_quotes_info_layout);
		expandIcon = (ImageView) headerView.findViewById(R.id.cmy_insurance_quotes_expand_icon);
		selectAllCheckBox.setOnClickListener(this);

		// The header is added before setAdapter is called on listView, which older ListView
		// versions require.
		listView.addHeaderView(headerView);

		antInsuranceAdapter = new InsuranceSelectAdapter(activityContext, 0);
		insuranceListView.setAdapter(antInsuranceAdapter);
		insuranceListView.setCacheColorHint(0);

		companyAdapter = new CompanyQuotesAdapter(this);
		listView.setAdapter(companyAdapter);
		// expanded starts false, so this call sets it to true and the screen opens with the add-on
		// list hidden.
		toggleExpand();
	}

	private void requestQuotes() {
		RequestParams params = buildRequestParams();
		sendRequestWithParams("standard-price/insurance-quote", params, 202);
	}

	/**
	 * Extras are read again on each call, and the keys are put into the shared requestParams. The
	 * Insurances list goes out as JSON text.
	 */
	private RequestParams buildRequestParams() {
		intent = getIntent();
		extras = intent.getExtras();
		insurancesList = (List<CMYInsuranQuotes>) extras.getSerializable("Insurances");
		requestParams.put("City", extras.getString("CityID"));
		requestParams.put("Price", extras.getString("Price"));
		requestParams.put("Cate", category);
		requestParams.put("Insurances", JsonUtils.toJson(insurancesList));
		return requestParams;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.cmy_insurance_quotes_expand_layout:
				toggleExpand();
				break;
			// Ticking select-all first reveals the add-on list if it is hidden, then marks every
			// add-on as checked in both the data and the adapter.
			case R.id.cmy_insurance_quotes_select_all_check_box:
				if(selectAllCheckBox.isChecked()){
					if (expanded) {
						toggleExpand();
					}
					// After a response, antInsuranceList is the list returned by
					// antInsuranceBase.getInsurance(), so the same index refers to the same add-on
					// in both.
					for (int i = 0; i < antInsuranceList.size(); i++) {
						antInsuranceBase.getInsurance().get(i).checkbox = true;
					}
					antInsuranceAdapter.selectAll(true);
				}else{

					for (int i = 0; i < antInsuranceList.size(); i++) {
						antInsuranceBase.getInsurance().get(i).checkbox = false;
					}
					antInsuranceAdapter.selectAll(false);
				}
				antInsuranceAdapter.setItems(antInsuranceList);
			default:
				break;
		}
	}

	private void toggleExpand() {
		if (expanded) {
			expanded = false;
			expandIcon.setImageResource(R.drawable.cmy_collapse);
			insuranceListView.setVisibility(View.VISIBLE);
		} else {
			expanded = true;
			expandIcon.setImageResource(R.drawable.cmy_expand);
			insuranceListView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onDataChanged(JsonObject json) {
		switch (requestCode) {
			case 202:
				// The response must contain data with AntInsurance and InsuranceCompany; neither
				// is null-checked.
				JsonObject data = json.getObject("data");
				JsonObject jsonObject = data.getObject("AntInsurance");
				companyQuotesArray = data.getArray("InsuranceCompany");
				// Both lists are cleared so that a repeated request replaces the old entries
				// rather than adding to them.
				quotesList.clear();
				antInsuranceList.clear();
				// Read once before the loop; later it decides whether the first quote's detail
				// opens automatically.
				Object companyIdObject = CMYApplication.getInstance().getCache().get("key_insurance_companyid");
				for(int i = 0;i < companyQuotesArray.length();i++){
					companyQuotes = JsonUtils.fromJson(companyQuotesArray.getObject(i).toString(), CMYInsuranceCompanyQuotesVO.class);
					// 仅对指定的保险公司进行报价
					if(isListed(companyQuotes)){
						quotesList.add(companyQuotes);
					}
				}
				antInsuranceBase = JsonUtils.fromJson(jsonObject.toString(), CMYAntInsuranceBaseVO.class);

				// If AntInsurance names no company, the whole header is removed from the list and
				// its info layout hidden.
				if(TextUtils2.isEmptyJsonArray(antInsuranceBase.getInsuranceCompany())){
					listView.removeHeaderView(headerView);
					insuranceInfoLayout.setVisibility(View.GONE);
				}else{
					insuranceInfoLayout.setVisibility(View.VISIBLE);
					String InsuranceCompany = antInsuranceBase.InsuranceCompany;
					String RebatePercent = antInsuranceBase.RebatePercent;
					String Perporty1 = antInsuranceBase.Perporty1;
					String Perporty2 = antInsuranceBase.Perporty2;
					String Perporty3 = antInsuranceBase.Perporty3;
					companyNameText.setText(InsuranceCompany);
					// The text means "earn points back on purchase" followed by the rebate. For
					// example, "5" is shown with a trailing "%".
					rebatePointsText.setText("购买立返积分" + RebatePercent + "%");
					propertyText1.setText(Perporty1);
					propertyText2.setText(Perporty2);
					propertyText3.setText(Perporty3);
					antInsuranceList = antInsuranceBase.getInsurance();
					// 保留已勾选的附加险
					for (CMYAntInsuranceVO antInsurance : antInsuranceList) {
						// An add-on stays checked if its InsuranceID is a key in the adapter's
						// selected prices, so ticks survive a reload.
						antInsurance.checkbox = antInsuranceAdapter.getSelectedPrices().containsKey(antInsurance.InsuranceID);
					}
					antInsuranceAdapter.setItems(antInsuranceList);
				}
				// Once a selection has been applied, new quotes go through the same repricing.
				// Otherwise the raw prices are shown.
				if (selectionModule.mInsuranceIDMap != null) {
					applyInsuranceSelection((HashMap<Integer, BigDecimal>) selectionModule.mInsuranceIDMap, (HashMap<Integer, Object>) selectionModule.mChexboxMap);
				} else {
					companyAdapter.setItems(quotesList);
				}
				// A cached company id with at least one matching quote opens that quote's detail
				// right away. An empty-string id lists every company and still opens the first
				// one.
				if(companyIdObject != null && !quotesList.isEmpty()){
					openQuoteDetail(0);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * InsuranceCompanyID is put before buildRequestParams, which returns the same shared object,
	 * so the "param" extra includes it.
	 */
	public final void openQuoteDetail(final int position) {
		Intent toQuotesDetailActivity = new Intent(activityContext, CMYQuotesDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("CompanyID", quotesList.get(position).InsuranceCompanyID);
		bundle.putString("CompanyName", quotesList.get(position).InsuranceCompany);
		requestParams.put("InsuranceCompanyID", quotesList.get(position).InsuranceCompanyID);
		bundle.putSerializable("param", buildRequestParams());
		if(null != selectionModule.mInsuranceIDMap)	{
			// AntInsurance is the set of chosen add-on ids as text without brackets. For example,
			// keys 3 and 7 give "[3, 7]", which becomes "3, 7".
			requestParams.put("AntInsurance",selectionModule.mInsuranceIDMap.keySet().toString().replaceAll("[\\[\\]]", ""));
			bundle.putString("AntInsurance", selectionModule.mInsuranceIDMap.keySet().toString().replaceAll("[\\[\\]]", ""));
		}
		// The whole selection, including the checkbox map, goes to the detail screen, even when no
		// selection has been applied.
		bundle.putSerializable("checkbox", selectionModule);
		toQuotesDetailActivity.putExtras(bundle);
		startActivity(toQuotesDetailActivity);
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// A reset sends the quote request again with the parameters from the intent.
		requestQuotes();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
			case R.id.cmy_insurance_quotes_select_all_check_box:
				if(isChecked){
					if (expanded) {
						toggleExpand();
					}
					for (int i = 0; i < antInsuranceList.size(); i++) {
						antInsuranceBase.getInsurance().get(i).checkbox = true;
					}
					antInsuranceAdapter.selectAll(isChecked);
				}else{

					for (int i = 0; i < antInsuranceList.size(); i++) {
						antInsuranceBase.getInsurance().get(i).checkbox = false;
					}
					antInsuranceAdapter.selectAll(isChecked);
				}
				antInsuranceAdapter.setItems(antInsuranceList);
				break;

			default:

				break;
		}
	}

	/*
	 * 应用保险的勾选项，刷新价格
	 */
	public final void applyInsuranceSelection(HashMap<Integer,BigDecimal> InsuranceIDMap, HashMap<Integer, Object> mChexboxMap){
		// Saves the selection, then parses every company again from companyQuotesArray, so
		// repeated calls start from the server price and do not stack. For example, with a company
		// price of 1000, a detail for id 5 priced at 200 and the map 5→300, Price becomes 1000 +
		// (300 − 200) = 1100 and OriginPrice is 1000. Ids whose map value is null are skipped.
		// This needs a prior code 202 response, because companyQuotesArray is set only there.
		selectionModule.mChexboxMap = mChexboxMap;
		selectionModule.mInsuranceIDMap = InsuranceIDMap;
		quotesList.clear();
		for(int i = 0;i < companyQuotesArray.length();i++){
			companyQuotes = JsonUtils.fromJson(companyQuotesArray.getObject(i).toString(), CMYInsuranceCompanyQuotesVO.class);
			BigDecimal originPrice = companyQuotes.Price;
			for(int j = 0;j < companyQuotes.PriceDetail.size();j++){
				for(Integer id : InsuranceIDMap.keySet()){
					if(id.intValue() == companyQuotes.PriceDetail.get(j).InsuranceID && InsuranceIDMap.get(id) != null){
						companyQuotes.OriginPrice = originPrice;
						companyQuotes.Price = companyQuotes.Price.add(InsuranceIDMap.get(id).subtract(companyQuotes.PriceDetail.get(j).Price));
					}
				}
			}
			if(isListed(companyQuotes)){
				quotesList.add(companyQuotes);
			}
		}
		companyAdapter.setItems(quotesList);
	}

	/**
	 * If the cached id is missing or empty, every company is listed. Otherwise only quotes whose
	 * InsuranceCompanyID equals it as a string are listed. The cache is read again on each call.
	 */
	private static boolean isListed(CMYInsuranceCompanyQuotesVO quotes) {
		Object companyId = CMYApplication.getInstance().getCache().get("key_insurance_companyid");
		return companyId == null || TextUtils.isEmpty(companyId.toString())
				|| quotes.InsuranceCompanyID.equals(companyId.toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the key means the next instance of this screen lists every company unless the
		// key is set again.
		CMYApplication.getInstance().getCache().remove("key_insurance_companyid");
	}
}
