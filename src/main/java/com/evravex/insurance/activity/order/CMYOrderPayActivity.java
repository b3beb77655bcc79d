/*
 * Shows an order's payable content and runs its payment. The order arrives either as a serialized
 * detail in the intent or as an order ID that is fetched with request 41. An insurance order needs
 * a second fetch (request 223) for its display data before showProduct can draw it, while a mall
 * order is drawn at once. Paying sends request 96 with the chosen pay-type code and unite pay ID;
 * its reply goes to Alipay, UnionPay or bank pay, or straight to a success result when the price
 * is zero or less. The fields type, status, price, uniteId and antShow carry state between these
 * callbacks.
 */
package com.evravex.insurance.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.activity.pay.CMYPayActivity;
import com.evravex.insurance.activity.pay.CMYPayResultActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYAntShow;
import com.evravex.insurance.bean.CMYOrderInsuranceDetail;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.request.order.CMYOrderDetailOrDeleRequest;
import com.evravex.insurance.request.order.CMYOrderInsurancePayRequest;
import com.markupartist.ActionBar;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * <p>
 * Title: 订单支付详情
 * </p>
 */

public class CMYOrderPayActivity extends CMYPayActivity {
	private int type; // 类型
	private LinearLayout productContainer;
	private TextView priceText;
	private Button payButton; // 去支付
	private int status; // 状态
	private LinearLayout payLayout;
	private String price;
	private ImageView cutMoneyIcon;
	
	// 车险订单
	private CMYOrderInsuranceDetail insuranceDetail = null;
	// 商城订单
	private CMYOrderMallDetail mallDetail = null;
	private CMYAntShow antShow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_orderinsurance_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initLayout() {
		setActionBarWithAction(R.string.insurance_order_confirmorder, new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV, R.string.cmy_str_pay_immediately), this);

		isLoading = false;
		initScrollView();
		scrollRefreshView.setRefreshEnabled(false);
		View body = LayoutInflater.from(this).inflate(R.layout.cmy_activity_confirmpay, null);

		scrollView.addView(body);
		productContainer = (LinearLayout) body.findViewById(R.id.product_container);
		Intent intent = getIntent();
		// A serialized detail under intent_data1 is used first, and intent_data says which detail
		// class it is; any type but 1 or 2 ends the page without calling super.initLayout.
		if (null != intent && intent.getSerializableExtra("intent_data1") != null) {
			type = intent.getIntExtra("intent_data", 0);
			orderId = intent.getStringExtra("intent_OrderID"); 
				if (type == 1) { // 保险
					insuranceDetail = (CMYOrderInsuranceDetail) intent
							.getSerializableExtra("intent_data1");
					uniteId = insuranceDetail.getUnitePayID();
					status = insuranceDetail.getStatus(); 
					// Insurance orders are not drawn yet: showProduct runs once the ant-show reply
					// arrives in onDataChanged case 223.
					loadAntShow();
				}else if(type == 2){ // 商城
					mallDetail = (CMYOrderMallDetail) intent
							.getSerializableExtra("intent_data1");
					uniteId = mallDetail.getUnitePayID();
					status = mallDetail.getStatus(); 
					price = mallDetail.getAntPrice();
					showProduct();
				}else{
					showErrorAndFinish();
					return;
				}
			super.initLayout();
		} else if (null != intent && intent.getSerializableExtra("intent_OrderID") != null){
			orderId =  intent.getStringExtra("intent_OrderID");
			sendRequest("order/show-order", new CMYOrderDetailOrDeleRequest(orderId), 41);
			super.initLayout();
		}
	} 
	
	/**
	 * 加载保险订单的展示信息
	 */
	private void loadAntShow(){
		sendRequest("order/order-ant-show", new CMYOrderDetailOrDeleRequest(orderId), 223);
	} 

	
	// 显示所需支付的商品内容
	private void showProduct() {
		OrderAntShowViewBuilder orderAntShowViewBuilder = new OrderAntShowViewBuilder(
				this, this); 
		View view = null;
		int isCutMoney = 0;// 是否砍价
		// For insurance orders the title and price come from antShow, so nothing is drawn until
		// request 223 has returned.
		if (type == 1) {
			if (antShow==null) {
				return;
			}
			payTitle=antShow.Title;
			view = orderAntShowViewBuilder.createAntShowView(antShow);
			isCutMoney  = antShow.CutMoney;
			price = antShow.Price;
		}else{
			payTitle=mallDetail.AntProduct.Name;
			view = orderAntShowViewBuilder.createMallDetailView(mallDetail); 
		}
		productContainer.addView(view);
		
		priceText = (TextView) findViewById(R.id.product_money); 
		payButton = (Button) findViewById(R.id.pay_btn);
		payLayout = (LinearLayout) findViewById(R.id.payLayout);
		cutMoneyIcon = (ImageView) findViewById(R.id.cutMoney);
		
		// Only status 3 shows the price and the pay button; every other status hides the pay bar.
		if (status==3) {
			payLayout.setVisibility(View.VISIBLE);
			priceText.setText(getString(R.string.cmy_str_rmb) + price );
			payButton.setText(R.string.cmy_str_pay_immediately);
			payButton.setOnClickListener(this);
			if (isCutMoney==1) { 
				cutMoneyIcon.setVisibility(View.VISIBLE);
				// 砍价减 100，最低支付 0.01
				BigDecimal a = new BigDecimal(price);
				BigDecimal b = new BigDecimal(100);
				BigDecimal c = a.subtract(b);
				
				// E.g. price 150.50 becomes 50.50, while price 80 gives -20 and is raised to 0.01.
				// The reduced value is written back to price, so request 96 later charges it.
				if (c.doubleValue()<=0) { 
					price = "0.01";
				}else{
					price = c.toString();
				}
				
				priceText.setText(getString(R.string.cmy_str_rmb) + price ); 
			}else {
				cutMoneyIcon.setVisibility(View.GONE);
			}
		} else{
			payLayout.setVisibility(View.GONE);
		} 
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.selectinsurance_changecity:
			Intent intent = new Intent(activityContext,
					CMYChangeCityActivity.class);
			intent.putExtra("intent_select_type", "mall");
			// Request code 156 is matched in onActivityResult, which refreshes the city label.
			startActivityForResult(
					intent,
					156);
			break;
		case R.id.pay_btn: // 去支付
			submitPayment();
			break;
		case R.id.view_more:
			 Intent detailIntent = new Intent(CMYOrderPayActivity.this, CMYInsuranceMenuDetailActivity.class);
			 detailIntent.putExtra("intent_data1", orderId);
			 startActivity(detailIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public final void resetPage() {
		super.resetPage();
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		submitPayment();
	}
	
	/**
	 * 提交支付请求
	 */
	private void submitPayment() {
		ActivityEventLogger.onEvent(activityContext, "insurance_click_zhifu");
		// 支付方式
		for (int i = 1; i < payRadios.length; i++) {
			if (payRadios[i].isSelected()) {
				payType = i;
				break;
			}
		}
		// Without a unite pay ID no request is sent.
		if (!StringUtils.isEmpty(uniteId)) {
			// payTypeCodes is zero-based, so payType 1 sends the first code.
			String payTypeCode = payTypeCodes[payType - 1];
			sendRequest("order/go", new CMYOrderInsurancePayRequest(
							payTypeCode,uniteId), 96);
		}
		
	}
	
	@Override
	public final void onDataChanged(JsonObject request) {
		super.onDataChanged(request);
	
		JsonObject data = request.getJsonData("data");
		// A reply without a data object only shows a toast, whatever request it answers.
		if (data == null) {
			ToastManager.getInstance().show("未知原因导致失败！");
		} else {
			switch (requestCode) {
			//请求订单详情后
			case 41:
				type = Integer.parseInt(data.optString("Type"));
				
				// Type 0 shows the empty view; 1 is insurance and any other value is treated as a
				// mall order.
				if (data==null ||  type==0) {
					showEmptyView(true); 
				}else{
					if (type == 1) { // 保险
						insuranceDetail = JsonUtils
								.fromJson(data.toString(),
										CMYOrderInsuranceDetail.class);
						if (insuranceDetail!=null ) {
							uniteId = insuranceDetail.getUnitePayID();
							status = insuranceDetail.getStatus(); 
							loadAntShow(); 
						}  
					}else{ // 商城
						mallDetail = JsonUtils
								.fromJson(data.toString(),
										CMYOrderMallDetail.class); 
						if (mallDetail!=null) {
							uniteId = mallDetail.getUnitePayID();
							status = mallDetail.getStatus(); 
							price = mallDetail.getAntPrice();
							showProduct(); 
						}  
					} 
				} 
				break;
			case 109: // 查询支付状态
				// Any PayStatus other than "1" leaves the page as it is.
				if (data.optString("PayStatus").equals("1")) {
					onPayResult(true);
				}
				break;
			case 96: // 获取下单信息
				// price holds the amount shown to the user, after any bargain cut. A total of zero
				// or less skips the payment channels and is reported as paid.
				amount = Double.valueOf(price);
				if (amount <= 0) {
					amount = 0.00;
					ActivityEventLogger.onEvent(activityContext,
							"click_zhifu_yue");
					onPayResult(true);
				} else {
					ActivityEventLogger.onEvent(activityContext,
							"click_purchase_bzId_" + uniteId);
					HashMap<String, String> params = new HashMap<String, String>();
					// Each channel reads its own field of the reply: Alipay the NotifyUrl as trade
					// number, UnionPay and bank pay the CorePayData. Any exception opens the
					// result page marked as failed.
					try {
						if (payType == 1) { // 支付宝
							tradeNo = data.optString("NotifyUrl");
							payByAlipay();
						} else if (payType == 2) { // 银联 
							payByUnionPay(data.optString("CorePayData"), "00");
						} else if (payType == 3) { // 招商银行 
							startBankPay(data.optString("CorePayData"));

						}
					} catch (Exception e) {
						Intent intent = new Intent();
						intent.putExtra("key_intent_pay_result",
								"fail");

						intent.setClass(activityContext,
								CMYPayResultActivity.class);

						startIntent(intent);

					}
					// The code sent for payType (payTypeCodes[payType - 1], as in submitPayment), parsed
					// as an integer, picks a payTitles entry counting from 1.
					params.put("goodType", payTitles[Integer
							.valueOf(payTypeCodes[payType - 1]).intValue() - 1]);
					params.put("payType", payTypeNames[payType]);
					ActivityEventLogger.onEvent(activityContext,
							"click_purchase",params);
				}
				break;
			case 223: // 保险订单展示信息
				// showProduct returns early if parsing left antShow null.
				antShow = JsonUtils.fromJson(data.toString(),
						CMYAntShow.class);  
				showProduct();  
				break;
			default:
				break;
			}
		}

	}

	@Override
	public final void onPayResult(boolean isSuccess) {
		Intent intent = new Intent();
		intent.putExtra("key_intent_pay_result",
				isSuccess ? "success"
						: "fail");

		intent.putExtra("intent_OrderID", orderId);
		intent.putExtra("intent_unite_ID", uniteId);
		intent.setClass(activityContext, CMYPayResultActivity.class);

		startIntent(intent);
		// Only success closes this page; after a failure the user comes back here and can pay
		// again.
		if(isSuccess){
			finish();
		}

	}
	
	@Override
	public final void trackPageStart() {
		showDialog(CMYDialogManager.DialogType.CONFIRMPAY, R.string.cmy_str_confirm_pay, null); 
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 156:
				View view = findViewById(R.id.selectinsurance_city);
				if (view!=null) {
					TextView tv = (TextView) view;
					final CMYApplication cmyapplication = CMYApplication.getInstance();
					// The city is read from the saved preference, not from the returned intent,
					// with 杭州 as the default.
					tv.setText(cmyapplication.getPreferences().getString("select_city_station", "杭州"));
				} 
				break;
			default:
				break;
			}
		}
		
	}
	
	
}
