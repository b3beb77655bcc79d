/*
 * Loads one product by the goods id passed in the intent, shows it with its models as radio
 * buttons, and orders the checked model. initLayout builds the scroll content and calls resetPage,
 * which sends request 209. onDataChanged then parses the product and its models, binds the product
 * and builds the buttons. Checking a button updates the shown price through onCheckedChanged. The
 * buy button sends request 210, and a reply carrying SafeOrderID opens the order pay screen and
 * closes this one.
 */
package com.evravex.insurance.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsDescribe;
import com.evravex.insurance.activity.core.impl.CMYGoodsManager.GoodsPrice;
import com.evravex.insurance.activity.order.CMYOrderPayActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.goods.CMYGoodsProperty;
import com.evravex.insurance.bean.goods.CMYProduct;
import com.evravex.insurance.request.goods.CMYOrderGenerateRequest;
import com.evravex.insurance.request.goods.CMYProductDetailRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：选择型号后下单，下单成功转到订单支付
 */
public class CMYProductDetailActivity extends CMYActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Read from the intent extra key_intent_goods_id; sent with both the detail and the order
	 * request.
	 */
	private String goodsId;
	private CMYProduct product;
	/**
	 * The current product's models, cleared and refilled on each 209 reply.
	 */
	private List<CMYGoodsProperty> properties = new ArrayList<CMYGoodsProperty>();
	/**
	 * Null until a button is checked, and reset on each reload.
	 */
	private CMYGoodsProperty selectedProperty;
	/**
	 * The product's own price, saved at load so that a model without a price can restore it.
	 */
	private String productPrice;
	private View detailView;
	private RadioGroup propertyGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_goods_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		setActionBar(R.string.cmy_str_goods_detail, this);
		goodsId = getIntent().getStringExtra("key_intent_goods_id");
		initScrollView();
		detailView = LayoutInflater.from(this).inflate(R.layout.cmy_activity_goods_detail_item, null);
		scrollView.addView(detailView);
		propertyGroup = (RadioGroup) detailView.findViewById(R.id.goods_detail_properties);
		propertyGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.goods_detail_buy).setOnClickListener(this);
		resetPage();
	}

	/**
	 * Sends the detail request again.
	 */
	@Override
	public void resetPage() {
		super.resetPage();
		sendRequest("product/show-product", new CMYProductDetailRequest(goodsId), 209);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.goods_detail_buy) {
			// The first try names the located city; a city without a station answers -618 and
			// the CITYDIFFER dialog asks before confirmCityDiffer buys through the chosen station.
			generateOrder(CMYApplication.getInstance().getPreferences().getString("current_city", "杭州"));
		}
	}

	/**
	 * The user agreed to buy although the located city has no city station.
	 */
	public final void confirmCityDiffer() {
		generateOrder(CMYApplication.getInstance().getPreferences().getString("select_city_station", "杭州"));
	}

	/**
	 * Does nothing if no detail is loaded.
	 */
	private void generateOrder(String city) {
		// Nothing to order until the detail has loaded.
		if (product == null) {
			return;
		}
		// A product with no models orders with an empty property id.
		String propertyId = selectedProperty == null ? "" : selectedProperty.PropertyID;
		sendRequest("order/generate-order", new CMYOrderGenerateRequest(goodsId, propertyId, city), 210);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A cleared group reports View.NO_ID, which finds no view, so nothing changes.
		View button = group.findViewById(checkedId);
		if (button == null) {
			return;
		}
		selectedProperty = (CMYGoodsProperty) button.getTag();
		// The chosen model's price, when it has one, replaces the product price.
		product.Price = StringUtils.isEmpty(selectedProperty.Price) ? productPrice : selectedProperty.Price;
		product.PropertyName = selectedProperty.PropertyName;
		showProduct();
	}

	private void showProduct() {
		// A deposit product is ordered for its deposit, so that is the price shown.
		CMYApplication.getInstance().getGoodsManager().bindGoods(detailView, product,
				"1".equals(product.IsDepositProduct) ? GoodsPrice.DepositOnly : GoodsPrice.PriceOnly,
				GoodsDescribe.DescribeDefault);
	}

	private void showProperties() {
		// The listener is detached while the buttons are rebuilt and reattached before the final
		// check, so only that check reaches onCheckedChanged.
		propertyGroup.setOnCheckedChangeListener(null);
		propertyGroup.removeAllViews();
		int checked = View.NO_ID;
		for (CMYGoodsProperty property : properties) {
			RadioButton button = new RadioButton(this);
			button.setId(View.generateViewId());
			// onCheckedChanged reads the property back from the tag.
			button.setTag(property);
			button.setText(property.PropertyName);
			propertyGroup.addView(button);
			// The default model is checked, else the first one.
			if (checked == View.NO_ID || "1".equals(property.IsDefault)) {
				checked = button.getId();
			}
		}
		propertyGroup.setOnCheckedChangeListener(this);
		// With no models nothing is checked, and selectedProperty stays null.
		if (checked != View.NO_ID) {
			propertyGroup.check(checked);
		}
	}

	@Override
	public void onDataChanged(JsonObject response) {
		super.onDataChanged(response);
		JsonObject data = response.optJsonObject("data");
		// A reply without a data object changes nothing.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 209: // 商品详情
			product = JsonUtils.fromJson(data.toString(), CMYProduct.class);
			// A detail that cannot be parsed shows the empty view instead of the product.
			if (product == null) {
				showEmptyView(true);
				return;
			}
			productPrice = product.Price;
			properties.clear();
			selectedProperty = null;
			ApiJsonArray array = data.optJsonArray("Properties");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JsonObject item = array.optJsonObject(i);
					if (item != null) {
						CMYGoodsProperty property = JsonUtils.fromJson(item.toString(), CMYGoodsProperty.class);
						if (property != null) {
							properties.add(property);
						}
					}
				}
			}
			// The product is bound first because checking the default model in showProperties
			// rebinds it with that model's price.
			showProduct();
			showProperties();
			break;
		case 210: // 生成订单
			String orderId = data.optString("SafeOrderID");
			// Without an order id the screen stays as it is.
			if (!StringUtils.isEmpty(orderId)) {
				Intent intent = new Intent(activityContext, CMYOrderPayActivity.class);
				intent.putExtra("intent_OrderID", orderId);
				startIntent(intent);
				// Closed, so going back from the pay screen does not return to this detail.
				finish();
			}
			break;
		default:
			break;
		}
	}
}
