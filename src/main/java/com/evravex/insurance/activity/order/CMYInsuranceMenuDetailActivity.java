/*
 * Shows the coverage breakdown for one insurance order whose ID arrives in the "intent_data1"
 * extra. initLayout inflates one item layout into the scroll view and keeps references to its
 * sections. resetPage then clears the two row containers and sends "order/show-insurance".
 * onDataChanged turns the reply into a CMYInsuranceMenuDetail. With ant products it shows a total
 * header, one row per ant item and the insurer section; without them it shows the insurer as the
 * title and hides that section. It then lists the base, extra, noEven and strict coverage groups,
 * each built by addSection from rows made by createItemView.
 */
package com.evravex.insurance.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.bean.CMYAntItem;
import com.evravex.insurance.bean.CMYInsuranceItem;
import com.evravex.insurance.bean.CMYInsuranceMenuDetail;
import com.evravex.insurance.request.order.CMYOrderDetailOrDeleRequest;

import java.util.List;

/**
 * 保险单详情页
 * 
 * 
 */
public class CMYInsuranceMenuDetailActivity extends CMYActivity {

	/** 订单ID */
	private String orderId;

	/** 产品名 */
	private TextView titleView = null;

	/** 价格 */
	private TextView priceView = null;

	/** 蚁险法信息 */
	private RelativeLayout antHeaderSection = null;

	/** 蚁险法名 */
	private TextView antNameView = null;

	/** 蚁险法价格 */
	private TextView antPriceView = null;

	/** 蚁险法项目容器 */
	private LinearLayout antItemContainer = null;

	/** 合作保险公司信息 */
	private RelativeLayout insuranceSection = null;

	/** 保险公司名 */
	private TextView insuranceCompanyView = null;

	/** 保险公司保费 */
	private TextView insurancePriceView = null;

	/** 保险项目容器 */
	private LinearLayout insuranceTypeContainer = null;

	/** layoutInflater */
	private LayoutInflater inflater = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_base_sv);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		Intent intent = getIntent();
		// An absent intent or an empty order ID ends the page before any view is found or any
		// request is sent.
		if (intent == null || StringUtils.isEmpty(intent.getStringExtra("intent_data1"))) {
			showErrorAndFinish();
			return;
		}
		orderId = intent.getStringExtra("intent_data1");
		setActionBarWithAction(R.string.insurance_order_insurancedetail, null, this);
		initScrollView();
		inflater = LayoutInflater.from(this);
		// Inflated without a parent and then added to the scroll view; every section looked up
		// below lives inside this one view.
		View convertView = inflater.inflate(R.layout.cmy_activity_insurancemenu_detail_item, null);
		scrollView.addView(convertView);
		titleView = (TextView) convertView.findViewById(R.id.cmy_order_detailt_title);
		priceView = (TextView) convertView.findViewById(R.id.cmy_order_detailt_total_price);
		antHeaderSection = (RelativeLayout) convertView.findViewById(R.id.cmy_order_detail_ant_content);
		antNameView = (TextView) convertView.findViewById(R.id.cmy_order_detail_ant_name);
		antPriceView = (TextView) convertView.findViewById(R.id.cmy_order_detail_ant_price);
		antItemContainer = (LinearLayout) convertView.findViewById(R.id.cmy_order_detail_ant_item_container);
		insuranceSection = (RelativeLayout) convertView.findViewById(R.id.cmy_order_detail_insurance_section);
		insuranceCompanyView = (TextView) convertView.findViewById(R.id.cmy_order_detail_insurance_company);
		insurancePriceView = (TextView) convertView.findViewById(R.id.cmy_order_detail_insurance_price);
		insuranceTypeContainer = (LinearLayout) convertView.findViewById(R.id.cmy_order_detail_insurance_type_container);

		resetPage();
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// Both row containers are emptied before the new request because onDataChanged only adds
		// rows; without this a refresh would list every row twice.
		antItemContainer.removeAllViews();
		insuranceTypeContainer.removeAllViews();
		CMYOrderDetailOrDeleRequest request = new CMYOrderDetailOrDeleRequest(orderId);
		sendRequest("order/show-insurance", request, 0);
	}

	@Override
	public final void onDataChanged(JsonObject resultData) {
		super.onDataChanged(resultData);
		JsonObject dataObject = resultData.getObject("data");
		// A reply without data, or one that fails to parse, leaves the page as it was.
		if (dataObject == null) {
			return;
		}
		CMYInsuranceMenuDetail detail = JsonUtils.fromJson(dataObject.toString(),
				CMYInsuranceMenuDetail.class);
		if (detail == null) {
			return;
		}
		List<CMYAntItem> arr = detail.getAntProductArr();
		// A null or empty ant list takes the plain-insurer layout, e.g. an empty list puts the
		// insurance company name in the title and hides the insurer section.
		if (arr == null || arr.size() <= 0) {
			//无蚁险法
			titleView.setText(detail.getInsuranceCompany());
			priceView.setText(getString(R.string.cmy_str_rmb) + detail.getPrice());
			insuranceSection.setVisibility(View.GONE);
		} else {
			//有蚁险法，有保险公司
			titleView.setText(R.string.insurance_order_confirmorder_total);
			// Both branches show the same overall price from getPrice; only the title differs.
			priceView.setText(getString(R.string.cmy_str_rmb) + detail.getPrice());
			antHeaderSection.setVisibility(View.VISIBLE);
			antNameView.setText(detail.getAntName());
			antPriceView.setText(detail.getAntPrice());
			for (CMYAntItem item : arr) {
				// The loop stops at the first null item, so items after it are not shown; e.g. [A,
				// null, B] shows only A.
				if (item == null) {
					break;
				}
				// Each ant item is copied into a CMYInsuranceItem so createItemView can draw it;
				// only the name and price are copied, so these rows never show a range.
				CMYInsuranceItem insuranceItem = new CMYInsuranceItem();
				insuranceItem.setName(item.getName());
				insuranceItem.setPrice(item.getPrice());

				antItemContainer.setVisibility(View.VISIBLE);
				antItemContainer.addView(createItemView(insuranceItem));
			}
			insuranceSection.setVisibility(View.VISIBLE);
			insuranceCompanyView.setText(detail.getInsuranceCompany());
			insurancePriceView.setText(detail.getInsurancePrice());
		}
		// getInsuranceType must be non-null here. addSection skips a group whose list is empty,
		// while the divider lines between groups are added regardless.
		insuranceTypeContainer.setVisibility(View.VISIBLE);
		// A fresh divider is inflated each time because a view can have only one parent.
		View breakView = inflater.inflate(R.layout.item_common_line, null);
		addSection(getString(R.string.insurance_type_base), detail.getInsuranceType().getBaseInsurance(),
				insuranceTypeContainer);
		insuranceTypeContainer.addView(breakView);
		addSection(getString(R.string.insurance_type_extra), detail.getInsuranceType().getExtraInsurance(),
				insuranceTypeContainer);
		breakView = inflater.inflate(R.layout.item_common_line, null);
		insuranceTypeContainer.addView(breakView);
		addSection(getString(R.string.insurance_type_noeven), detail.getInsuranceType().getNoEven(),
				insuranceTypeContainer);
		breakView = inflater.inflate(R.layout.item_common_line, null);
		insuranceTypeContainer.addView(breakView);
		addSection(getString(R.string.insurance_type_strict), detail.getInsuranceType().getStrictInsurance(),
				insuranceTypeContainer);
	}

	private void addSection(String title, List<CMYInsuranceItem> arr, ViewGroup container) {
		// A null or empty list adds nothing, not even the header.
		if (arr == null || arr.size() == 0) {
			return;
		}
		// The header reuses the row layout, with the price hidden and the title drawn in fake
		// bold.
		View view = inflater.inflate(R.layout.item_insurancemenu_layout, null);
		TextView titleText = (TextView) view.findViewById(R.id.cmy_input_bar_title);
		TextView priceText = (TextView) view.findViewById(R.id.cmy_input_bar_value);
		priceText.setVisibility(View.GONE);
		titleText.getPaint().setFakeBoldText(true);
		titleText.setText(title);
		container.addView(view);
		// Rows go straight into the container after the header, so the groups appear in the order
		// addSection is called.
		for (CMYInsuranceItem item : arr) {
			container.addView(createItemView(item));
		}
	}

	/**
	 * Builds one row: the name, the price prefixed with the cmy_str_rmb string, and the range in
	 * parentheses when it is non-empty, e.g. range "X" shows "(X)"; a null item yields null.
	 */
	private View createItemView(CMYInsuranceItem insuranceItem) {
		View view = null;
		if (insuranceItem != null) {
			view = inflater.inflate(R.layout.item_insurancemenu_layout, null);
			TextView titleText = (TextView) view.findViewById(R.id.cmy_input_bar_title);
			TextView rangeText = (TextView) view.findViewById(R.id.cmy_input_bar_sub_value);
			TextView priceText = (TextView) view.findViewById(R.id.cmy_input_bar_value);
			titleText.setText(insuranceItem.getName());
			priceText.setText(getString(R.string.cmy_str_rmb) + insuranceItem.getPrice());
			String range = insuranceItem.getRange();
			if (!StringUtils.isEmpty(range)) {
				rangeText.setText("(" + range + ")");
				rangeText.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}

}
