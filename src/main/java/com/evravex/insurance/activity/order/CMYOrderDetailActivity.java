/*
 * Shows one order, either an insurance order or a mall order, with a status bar and, for unpaid
 * orders, a pay bar. resetPage sends "order/show-order" with orderType as the request code. The
 * reply's Type field sets orderType, picks which detail class the data is parsed into, and picks
 * which OrderDetailViewBuilder method draws the body. The parsed insuranceDetail or mallDetail
 * stays in a field so the pay, share and trailer-service clicks can use it. A reply with request
 * code 222 is treated as share-prize info and opens the share page.
 */
package com.evravex.insurance.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYGiftProduct;
import com.evravex.insurance.bean.CMYOrderInsuranceDetail;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.bean.CMYShareInfo;
import com.evravex.insurance.request.order.CMYOrderDetailOrDeleRequest;
import com.markupartist.ActionBar;

import java.math.BigDecimal;

public class CMYOrderDetailActivity extends CMYActivity {

	/** 状态栏 */
	private View statusLayout = null;

	/** 状态内容 */
	private TextView statusText = null;

	/** 订单详细信息容器 */
	private LinearLayout detailContainer = null;

	/** 订单底部内容 */
	private LinearLayout actionContainer = null;

	/** 订单金额 */
	private TextView priceText = null;

	/** 立减标示图标 */
	private ImageView cutMoneyIcon = null;

	/** 马上支付按钮 */
	private Button payButton = null;

	/** 在线保险对象 */
	CMYOrderInsuranceDetail insuranceDetail = null;

	/** 商城订单 */
	private CMYOrderMallDetail mallDetail = null;

	/** 订单ID */
	private String orderId;

	/** 订单类型 */
	private int orderType;

	/** layoutInflater */
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_orderinsurance_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		Intent intent = getIntent();
		// Without an order ID the page toasts insurance_order_idnotfound and finishes before any
		// request is sent.
		if (intent == null || StringUtils.isEmpty(intent.getStringExtra("intent_data1"))) {
			ToastManager.getInstance().show(R.string.insurance_order_idnotfound);
			finish();
			return;
		}
		orderId = intent.getStringExtra("intent_data1");
		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_IV, R.drawable.img_help_phone);
		setActionBarWithAction(R.string.cmy_str_order_info, action, this);
		inflater = LayoutInflater.from(this);
		initScrollView();
		View convertView = inflater.inflate(R.layout.cmy_activity_orderdetail_item, null);
		scrollView.addView(convertView);
		statusText = (TextView) convertView.findViewById(R.id.cmy_order_detail_status_text);
		statusLayout = convertView.findViewById(R.id.cmy_order_detail_status_bar);
		detailContainer = (LinearLayout) convertView.findViewById(R.id.content);
		priceText = (TextView) findViewById(R.id.cmy_order_detail_price_text);
		payButton = (Button) findViewById(R.id.cmy_order_detail_pay_btn);
		cutMoneyIcon = (ImageView) findViewById(R.id.cmy_order_detail_cut_money_icon);
		actionContainer = (LinearLayout) findViewById(R.id.cmy_order_detail_action_container);
		resetPage();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		// One Intent is created up front and reused by the cases that only set a class and extras.
		Intent intent = new Intent();
		switch (id) {
		case R.id.cmy_mine_order_layout:// 查看保险明细
			Intent menuIntent = new Intent(this, CMYInsuranceMenuDetailActivity.class);
			menuIntent.putExtra("intent_data1", orderId);
			startActivity(menuIntent);
			break;
		case R.id.cmy_order_detail_pay_btn:// 马上支付
			intent.setClass(this, CMYOrderPayActivity.class);
			intent.putExtra("intent_data", orderType);
			// orderType 1 sends the insurance detail and any other type sends the mall detail,
			// both under the same "intent_data1" key; orderType itself goes along as
			// "intent_data".
			if (orderType == 1) {
				intent.putExtra("intent_data1", insuranceDetail);
			} else {
				intent.putExtra("intent_data1", mallDetail);
			}
			intent.putExtra("intent_OrderID", orderId);
			startActivity(intent);
			break;
		case R.id.btn_get_prize: // the code rows' and the prize card's button (OrderDetailViewBuilder)
		case R.id.cmy_order_detail_gift_code_action:
			//赠送好友的分享按钮
			if (view.getTag() != null) {
				CMYGiftProduct giftProduct = (CMYGiftProduct) view.getTag();
				String content = String.format(getString(R.string.insurance_gift_share), giftProduct.getProductName(),
						giftProduct.getPrice(), giftProduct.getExchangeCode(), giftProduct.getExpireTime(),
						giftProduct.getPropertyName(), "http://wap.carapp.example/#/convert");
				Intent shareIntent = new Intent();
				shareIntent.putExtra("key_intent_title", "兑换码使用");
				shareIntent.putExtra("key_intent_content", content);
				shareIntent.putExtra("key_intent_url", "http://wap.carapp.example/#/convert");
				shareIntent.putExtra("key_intent_share_channel", "1,4,5");
				shareIntent.setClass(activityContext, CMYShareActivity.class);
				startActivity(shareIntent);
				break;
			}
			// 分享有奖
			if (insuranceDetail != null && insuranceDetail.IsPrize == 1) {
				if (insuranceDetail.SharePrize != null) {
					handler.post(new SharePrizeLoader(this));
				}
			}
			break;
		case R.id.more_trailer_service:// 领取更多拖车服务
			if (insuranceDetail != null) {
				// Acts only when ShowActivity is 1: the order ID is cached under "SafeOrderID",
				// and ActivityUrl opens in CMYWebActivity with key_from "2".
				if (insuranceDetail.ShowActivity == 1) {
					intent.putExtra("key_from", "2");
					CMYApplication.getInstance().getCache().put("SafeOrderID", orderId);
					intent.putExtra("key_intent_url", insuranceDetail.ActivityUrl);
					intent.setClass(activityContext, CMYWebActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.cmy_order_detail_gift_item:
			//查看商品详情
			String productId = (String) view.getTag();
			intent = new Intent(this, CMYProductDetailActivity.class);
			intent.putExtra("key_intent_goods_id", productId);
			startActivity(intent);
			break;
		case R.id.cmy_order_detail_gift_link:
		case R.id.cmy_order_detail_exchange_action_icon:
		case R.id.know_more_btn:
		case R.id.show_guid_btn:
			// All four buttons open the same exchange-code instructions page.
			intent.putExtra("key_intent_title", "兑换码使用说明");
			intent.putExtra("key_intent_url", "http://wap.carapp.example/#/convert");
			intent.setClass(activityContext, CMYWebActivity.class);
			startActivity(intent);
			break;
		case R.id.look_probation_deatils:
			intent.setClass(this, CMYMineGiftActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// The body is cleared before reloading because onDataChanged adds a fresh view each time.
		detailContainer.removeAllViews();
		CMYOrderDetailOrDeleRequest request = new CMYOrderDetailOrDeleRequest(orderId);
		// orderType doubles as the request code: it is 0 on the first load and afterwards the type
		// from the last reply, so a refresh of an insurance order carries 1.
		sendRequest("order/show-order", request, orderType);
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		// Load-more requests nothing; it only shows the empty view.
		showEmptyView(true);
	}

	@Override
	public final void onDataChanged(JsonObject result) {
		super.onDataChanged(result);
		JsonObject dataObject = result.getObject("data");
		switch (requestCode) {
		// 分享有奖
		case 222:
			if (dataObject == null) {
				break;
			}
			CMYShareInfo shareInfo = JsonUtils.fromJson(dataObject.toString(),
					CMYShareInfo.class);
			if (shareInfo != null) {
				Intent intent = new Intent();
				intent.putExtra("key_intent_title", shareInfo.title);
				intent.putExtra("key_intent_content", shareInfo.content);
				intent.putExtra("key_intent_url", shareInfo.link);
				intent.setClass(activityContext, CMYShareActivity.class);
				startActivity(intent);
			}
			break;
		default:
			if (dataObject != null) {
				// Type is parsed as an int, so it must be a decimal string; a reply without data
				// keeps the previous orderType.
				orderType = Integer.parseInt(dataObject.optString("Type"));
			}
			// No data, or type 0, shows the empty view and draws nothing.
			if (dataObject == null || orderType == 0) {
				showEmptyView(true);
				break;
			}
			int status = 0;
			View convertView = null;
			OrderDetailViewBuilder builder = new OrderDetailViewBuilder(this, this);
			String price = "";
			// cutMoney is only read from insurance orders; mall orders keep 0 and so never get the
			// reduction.
			int cutMoney = 0;
			if (orderType == 1) {
				insuranceDetail = JsonUtils.fromJson(
						dataObject.toString(), CMYOrderInsuranceDetail.class);
				if (insuranceDetail == null) {
					break;
				}
				status = insuranceDetail.getStatus();
				price = insuranceDetail.getPrice();
				convertView = builder.createInsuranceDetailView(insuranceDetail);
				cutMoney = insuranceDetail.CutMoney;
			} else {
				mallDetail = JsonUtils.fromJson(dataObject.toString(),
						CMYOrderMallDetail.class);
				if (mallDetail == null) {
					break;
				}
				status = mallDetail.getStatus();
				// Mall orders take their displayed price from getAntPrice.
				price = mallDetail.getAntPrice();
				convertView = builder.createMallDetailView(mallDetail);
			}
			detailContainer.addView(convertView);
			// Status picks the text and color: 3 is cmy_str_order_pay in orange, 4 uses
			// order_status_paid, 2 order_status_failed and 1 order_status_checking. Any other
			// value keeps the existing text, but the bar is still shown.
			if (status == 3) {
				setStatus(R.string.cmy_str_order_pay, R.color.cmy_font_orange);
			} else if (status == 4) {
				setStatus(R.string.cmy_str_order_pay_yfk, R.color.order_status_paid);
			} else if (status == 2) {
				setStatus(R.string.cmy_str_order_pay_hbsb, R.color.order_status_failed);
			} else if (status == 1) {
				setStatus(R.string.cmy_str_order_pay_ddhb, R.color.order_status_checking);
			}
			statusLayout.setVisibility(View.VISIBLE);
			// 显示支付栏
			if (status == 3) {
				actionContainer.setVisibility(View.VISIBLE);
				// 显示立减金额
				if (cutMoney == 1) {
					// The reduction is a fixed 100 taken off the price string, e.g. "299.50"
					// becomes "199.50"; price must parse as a decimal number.
					BigDecimal origPrice = new BigDecimal(price);
					BigDecimal reducePrice = new BigDecimal(100);
					price = origPrice.subtract(reducePrice).toString();
					priceText.setText(getString(R.string.cmy_str_rmb) + price);
					cutMoneyIcon.setVisibility(View.VISIBLE);
				} else {
					priceText.setText(getString(R.string.cmy_str_rmb) + price);
					cutMoneyIcon.setVisibility(View.GONE);
				}
				// The pay button gets its click listener only when the order is unpaid.
				payButton.setOnClickListener(this);
				// Insurance orders hide the member-pay button and stretch the pay button to full
				// width, while other orders show the member-pay button; the break here leaves the
				// switch early, with the same effect as the one below.
				if (orderType == 1) {
					findViewById(R.id.cmy_order_detail_pay_member_btn).setVisibility(View.GONE);
					payButton.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					payButton.setText(R.string.insurance_order_btnstr);
					break;
				} else {
					findViewById(R.id.cmy_order_detail_pay_member_btn).setVisibility(View.VISIBLE);
				}
			} else {
				actionContainer.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Sets the status text and resolves the color resource to an actual color value.
	 */
	private void setStatus(int strId, int colorId) {
		statusText.setText(strId);
		statusText.setTextColor(this.getResources().getColor(colorId));
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		// After the base tracking, calls callPhone with the app_phone string.
		callPhone(this.getString(R.string.app_phone));
	}

	@Override
	public boolean handleMessage(Message msg) {
		Intent intent = new Intent();
		// Reads SharePrize through insuranceDetail, so both must be non-null when this runs;
		// onClick checks both before posting SharePrizeLoader.
		intent.putExtra("key_intent_title", insuranceDetail.SharePrize.title);
		intent.putExtra("key_intent_content", insuranceDetail.SharePrize.content);
		intent.putExtra("key_intent_url", insuranceDetail.SharePrize.link);
		intent.setClass(activityContext, CMYShareActivity.class);
		startActivity(intent);
		return true;
	}
}
