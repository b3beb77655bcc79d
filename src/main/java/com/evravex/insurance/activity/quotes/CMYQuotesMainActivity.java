/*
 * Loads the insurances from the index request (code 201) into a list adapter and lets the user
 * pick a city through a separate activity. It then opens the comparison list with the entered
 * price, the city id and the quotes held in the static insuranQuotes list. This file only reads
 * insuranQuotes; after each load it calls syncQuotesToMainActivity on the adapter. The city is
 * read back from preferences when the picker returns with request code 156.
 */
package com.evravex.insurance.activity.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.CMYListViewForScrollView;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.adapter.InsuranceQuotesAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.module.vo.CMYInsuranceVO;
import com.evravex.insurance.request.CMYInsuranQuotes;
import com.markupartist.ActionBar.Action.ResType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页报价的Activity
 */
public class CMYQuotesMainActivity extends CMYActivity {

	/** Action栏对象 */
	com.markupartist.SimpleAction actionItem = null;

	/** 车险信息列表 */
	public List<CMYInsuranceVO> insurances = null;

	/** 当前车险信息 */
	private CMYInsuranceVO currentInsurance = null;
	
	protected TextView cityText = null;
	
	protected EditText priceEdit = null;
	
	protected CMYListViewForScrollView insuranceListView = null;
	
	protected String price = "";
	
	/**
	 * This default matches the select_city_id fallback read in onActivityResult, so the id is the
	 * same whether or not the picker was used.
	 */
	protected String cityId = "383";
	
	protected String cityName = "";
	
	private Intent quotesIntent;
	
	protected LinearLayout searchLayout = null;
	
	/** 车险信息列表Adapter */
	private InsuranceQuotesAdapter insuranceAdapter;
	
	/**
	 * Only read in this file; trackPageEnd passes it on as the 'Insurances' extra.
	 */
	public static List<CMYInsuranQuotes> insuranQuotes;

	/**
	 * 创建页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_quotes_main);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化页面布局元素
	 */
	@Override
	protected final void initLayout() {

		
		actionItem = new com.markupartist.SimpleAction(ResType.RES_TV, "立即比价");
		setActionBarWithAction(R.string.activity_quotes, actionItem, this);

		initScrollView();

		// initScrollView is called before scrollView receives the inflated content below.
		contentView = LayoutInflater.from(activityContext).inflate(
				R.layout.activity_quotes_main_layout, null);
		
		 searchLayout= (LinearLayout) contentView.findViewById(R.id.activity_quotes_main_search_layout);
		 cityText = (TextView) contentView.findViewById(R.id.activity_quotes_main_city_text);
	     priceEdit = (EditText) contentView.findViewById(R.id.activity_quotes_main_price_edit);
	     searchLayout.setVisibility(View.GONE);
		
		insuranceListView = (CMYListViewForScrollView) contentView.findViewById(R.id.activity_quotes_main_insurance_list);

		insurances = new ArrayList<CMYInsuranceVO>();
		insuranceAdapter = new InsuranceQuotesAdapter(activityContext,
				insuranceListView);
		
		insuranceListView.setAdapter(insuranceAdapter);
		scrollView.addView(contentView);
		
		
		cityText.setOnClickListener(this);

		loadInsurances();
	}

	/**
	 * 调用异步接口获取车险信息
	 */
	private void loadInsurances() {
		// The cast to BaseRequest makes the null argument select that sendRequest overload; the
		// reply comes back under request code 201.
		sendRequest("index", (BaseRequest) null, 201);
	}

	/**
	 * 处理异步请求返回的数据
	 * 
	 * @param response
	 *            异步请求返回的数据
	 */
	@Override
	public final void onDataChanged(JsonObject response) {

		switch (requestCode) {
		case 201: {
			JsonObject data = response.getJsonObject("data");
			ApiJsonArray insuranceLists = data.getJsonArray("Insturances");
			// Clearing first stops a reload from resetPage from duplicating entries. Each element
			// of the Insturances array is mapped to a CMYInsuranceVO, and the list is then given
			// to the adapter.
			insurances.clear();
			for (int i = 0; i < insuranceLists.length(); i++) {
				currentInsurance = JsonUtils.fromJson(insuranceLists.getJsonObject(i).toString(),
						CMYInsuranceVO.class);
				insurances.add(currentInsurance);
			}
			insuranceAdapter.setData(insurances);
			insuranceAdapter.syncQuotesToMainActivity();
			break;
		}
		}
	}

	/**
	 * 重置页面
	 */
	@Override
	public final void resetPage() {
		super.resetPage();
		// Reset reloads the list through the same 201 request.
		loadInsurances();
	}
	
	
	/**
	 * 跳转到比价列表
	 */
	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		
		// An empty price shows a prompt and opens nothing. Otherwise the raw text is sent as
		// 'Price', together with 'CityID' and the static quotes under 'Insurances'.
		if (priceEdit.getText().length() == 0) {
			Integer promtRes = R.string.activity_quotes_main_toast_promt;
			ToastManager.getInstance().show(promtRes);
		} else {
			price = priceEdit.getText().toString();
			Bundle bundle = new Bundle();
	    	quotesIntent = new Intent(activityContext,CMYInsuranceQuotesListActivity.class);
			bundle.putSerializable("Insurances", (Serializable)insuranQuotes);
			bundle.putString("Price", price);
			bundle.putString("CityID", cityId);
			quotesIntent.putExtras(bundle);
			startActivity(quotesIntent);
		}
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
		// The picker's result comes back in onActivityResult under request code 156.
		case R.id.activity_quotes_main_city_text:
			Intent changeCityIntent = new Intent(activityContext,
					CMYChangeCityActivity.class);
			startActivityForResult(changeCityIntent,
					156);
			break;

		default:
			break;
		}
	}

	
	/**
	 * 处理城市选择的返回结果
	 */
	@Override
	public void onActivityResult(int requestCodes, int resultCode, Intent data) {
		super.onActivityResult(requestCodes, resultCode, data);

		// Only a RESULT_OK for request 156 changes the city. The choice is read from preferences,
		// falling back to 杭州 and 383, the same id cityId starts with.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCodes) {
			case 156:
				cityName = CMYApplication.getInstance().getPreferences()
						.getString("select_city", "杭州");
				cityText.setText(cityName);
				cityId = CMYApplication.getInstance().getPreferences()
						.getString("select_city_id", "383");
				break;
			}
		}
	}
}
