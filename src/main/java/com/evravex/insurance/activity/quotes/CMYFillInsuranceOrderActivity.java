/*
 * Collects the car owner's, insurer's and applicant's name, phone and ID card number, plus a
 * mailing address, and submits them to create an insurance order. On setup it asks for the default
 * address with request code 206, checks both "same as owner" boxes, and reads SafeCarID and a
 * RequestParams from the launching intent. Picking another address from the address list, under
 * request code 107, replaces the shown address and its AddrID. trackPageEnd validates the inputs,
 * fills createOrderRequest, copies those values into the carried RequestParams and sends
 * order/creatOrder with code 89. The code 89 response opens CMYQuotesServiceActivity and closes
 * this screen.
 */
package com.evravex.insurance.activity.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.mine.CMYMineInsuranceMenuAddressActivity;
import com.evravex.insurance.bean.CMYCreateOrderResult;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.module.vo.CMYDefaultAddressVO;
import com.evravex.insurance.request.order.CMYCreateOrderRequest;
import com.evravex.insurance.util.ValidateUtils;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;

/**
 * 车险单填写保单详细信息
 */
public class CMYFillInsuranceOrderActivity extends CMYActivity implements CompoundButton.OnCheckedChangeListener {

	protected TextView receiverText = null;
	protected TextView mobileText = null;
	protected TextView addressText = null;
	protected CheckBox transferCheckBox = null;
	protected CheckBox insurerSameCheckBox = null;
	protected CheckBox applicantSameCheckBox = null;
	protected EditText carOwnerNameInput = null;
	protected EditText carOwnerMobileInput = null;
	protected EditText carOwnerIdCardInput = null;
	protected EditText insurerNameInput = null;
	protected EditText insurerMobileInput = null;
	protected EditText insurerIdCardInput = null;
	protected EditText applicantNameInput = null;
	protected EditText applicantMobileInput = null;
	protected EditText applicantIdCardInput = null;
	protected LinearLayout addAddressLayout = null;
	protected RelativeLayout addressInfoLayout = null;
	protected LinearLayout insurerInfoLayout = null;
	protected LinearLayout applicantInfoLayout = null;

	/**
	 * Filled from the code 206 response; its AddrID becomes the order's address unless the address
	 * picker later returns a different one.
	 */
	protected CMYDefaultAddressVO defaultAddress = null;
	protected Intent intent = null;
	protected Bundle extras = null;
	/**点击确定后，生成订单的参数*/
	protected CMYCreateOrderRequest createOrderRequest = new CMYCreateOrderRequest();

	/**投保人是否同车主*/
	protected boolean insurerSameAsOwner = false;
	/**被保人是否同车主*/
	protected boolean applicantSameAsOwner = false;
	/**记录车辆安全编码*/
	protected String safeCarId = "";
	protected String spareText = "";
	/**记录车主name*/
	protected String carOwnerName = "";
	/**记录车主电话*/
	protected String carOwnerMobile = "";
	/**记录车主身份证号*/
	protected String carOwnerIdCard = "";
	/**记录投保人姓名*/
	protected String insurerName = "";
	/**记录投保人电话*/
	protected String insurerMobile = "";
	/**记录投保人身份证号*/
	protected String insurerIdCard = "";
	/**记录被保人人姓名*/
	protected String applicantName = "";
	/**记录被保人电话*/
	protected String applicantMobile = "";
	/**记录被保人身份证号*/
	protected String applicantIdCard = "";
	/**
	 * Set only from the address picker's result; its AddrID overwrites the default address's
	 * AddrID in createOrderRequest.
	 */
	CMYInsuranceMailAddress mailAddress;

	/**
	 * Comes from the "param" extra, so the order request reuses the parameters from the previous
	 * screen, with SafeCarID and the contact fields added to them.
	 */
	RequestParams requestParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, and initLayout looks up its views by id.
		setContentView(R.layout.cmy_quotes_insurance_order_fill);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected final void initLayout() {

		//设置actionbar
		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ResType.RES_TV, R.string.action_bar_help);
		// The help action passes this activity as the action's handler.
		setActionBarWithAction(R.string.title_fill_insurance_order, action, this);
		//收件人
		receiverText = (TextView) findViewById(R.id.cmy_quotes_insurance_order_address_receriver);
		//手机号码
		mobileText = (TextView) findViewById(R.id.cmy_quotes_insurance_order_address_mobile);
		//收件人地址
		addressText = (TextView) findViewById(R.id.cmy_quotes_insurance_order_address_addr);
		//转保单
		transferCheckBox = (CheckBox) findViewById(R.id.cmy_quotes_insurance_order_fill_transfered);
		//投保人同车主
		insurerSameCheckBox = (CheckBox) findViewById(R.id.cmy_quotes_insurance_order_fill_insurer_same_as_carowner);
		//被保人同车主
		applicantSameCheckBox = (CheckBox) findViewById(R.id.cmy_quotes_insurance_order_fill_applicant_same_as_insurer);
		//车主姓名
		carOwnerNameInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_carowner_name);
		//车主电话
		carOwnerMobileInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_carowner_mobile);
		//车主身份证号
		carOwnerIdCardInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_carowner_idcard);
		//投保人姓名
		insurerNameInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_insurer_name);
		//投保人电话
		insurerMobileInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_insurer_mobile);
		//投保人身份证号
		insurerIdCardInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_insurer_idcard);
		//被保人姓名
		applicantNameInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_applicant_name);
		//被保人电话
		applicantMobileInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_applicant_mobile);
		//被保人身份证号
		applicantIdCardInput = (EditText) findViewById(R.id.cmy_quotes_insurance_order_fill_applicant_idcard);
		//没有地址的布局
		addAddressLayout = (LinearLayout) findViewById(R.id.cmy_quotes_insurance_order_fill_add_address);
		//已有地址的布局
		addressInfoLayout = (RelativeLayout) findViewById(R.id.cmy_quotes_insurance_order_fill_address_info);
		//保险人基本信息布局
		insurerInfoLayout = (LinearLayout) findViewById(R.id.cmy_quotes_insurance_order_layout_insurer_info);
		//被保人基本信息布局
		applicantInfoLayout = (LinearLayout) findViewById(R.id.cmy_quotes_insurance_order_layout_applicant_info);

		//checkbox监听
		transferCheckBox.setOnCheckedChangeListener(this);
		insurerSameCheckBox.setOnCheckedChangeListener(this);
		applicantSameCheckBox.setOnCheckedChangeListener(this);
		// Both address layouts share this listener; onClick opens the address list for either one.
		addAddressLayout.setOnClickListener(this);
		addressInfoLayout.setOnClickListener(this);
		//加载邮寄地址
		sendRequest("address/get-default-address", (BaseRequest) null, 206);
		// The listeners are already registered, so any state change here goes through
		// onCheckedChanged. That sets the same-as-owner flags and hides the insurer and applicant
		// input layouts.
		insurerSameCheckBox.setChecked(true);
		applicantSameCheckBox.setChecked(true);
		// The launching intent must carry extras with a SafeCarID string and a RequestParams under
		// "param", because both are read without checks.
		intent = getIntent();
		extras = intent.getExtras();
		//保险安全编码
		safeCarId = extras.getString("SafeCarID");
		//车险申请参数
		requestParams = (RequestParams) extras.getSerializable("param");
		// SafeCarID is added to the carried parameters, so the order request sends it along with
		// the contact fields.
		requestParams.put("SafeCarID", safeCarId);
		if(requestParams != null){
		}
	}

	@Override
	public final void onDataChanged(JsonObject json) {
		// Can be null. The order case checks for that; the address case tests json.isNull("data")
		// instead.
		JsonObject jsonObj = json.getObject("data");

		// requestCode selects the handler. It matches the code passed to sendRequest or
		// sendRequestWithParams: 89 for the created order and 206 for the default address.
		switch (requestCode) {

			case 89:
				//创建订单
				Intent toQuotesServiceActivity = new Intent(this, CMYQuotesServiceActivity.class);
				// If the response has no data, the service screen still opens, but without the
				// "data" extra.
				if(jsonObj != null){
					CMYCreateOrderResult createOrderResult = JsonUtils.fromJson(jsonObj.toString(), CMYCreateOrderResult.class);
					int ShowActivity =  createOrderResult.ShowActivity;
					toQuotesServiceActivity.putExtra("data", createOrderResult);
				}
				startActivity(toQuotesServiceActivity);

				// Finishing removes the filled form from the back stack after the order is
				// created.
				finish();
				break;
			case 206:

				// A null data field means no saved address, so the add-address prompt is shown
				// instead of the address block.
				if(json.isNull("data")){
					addressInfoLayout.setVisibility(View.GONE);
					addAddressLayout.setVisibility(View.VISIBLE);
				}else{
					addressInfoLayout.setVisibility(View.VISIBLE);
					addAddressLayout.setVisibility(View.GONE);

					// The default address's AddrID is stored right away, so an order sent without
					// opening the picker uses it.
					defaultAddress  = JsonUtils.fromJson(jsonObj.toString(), CMYDefaultAddressVO.class);
					createOrderRequest.AddrID = defaultAddress.AddrID;
					// Area and Addr are joined with no separator. For example, area "A" and addr
					// "B" are shown as "AB".
					showAddress(defaultAddress.Receiver, defaultAddress.Mobile, defaultAddress.Area + defaultAddress.Addr);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shared by the default-address response and the picker result, so both fill the same three
	 * text views.
	 */
	private void showAddress(String receriver, String mobile, String address){
		receiverText.setText(receriver);
		mobileText.setText(mobile);
		addressText.setText(address);
	}

	@Override
	public final void trackPageEnd() {
		// The base behaviour runs first; the rest of this method reads the form and may send the
		// order.
		super.trackPageEnd();
		//车主姓名
		carOwnerName = carOwnerNameInput.getText().toString();
		//车主电话
		carOwnerMobile = carOwnerMobileInput.getText().toString();
		//车主身份证号
		carOwnerIdCard = carOwnerIdCardInput.getText().toString();
		//投保人姓名
		insurerName = insurerNameInput.getText().toString();
		//投保人电话
		insurerMobile = insurerMobileInput.getText().toString();
		//投保人身份证号
		insurerIdCard = insurerIdCardInput.getText().toString();
		//被保人姓名
		applicantName = applicantNameInput.getText().toString();
		//被保人电话
		applicantMobile = applicantMobileInput.getText().toString();
		//被保人身份证号
		applicantIdCard = applicantIdCardInput.getText().toString();


		// The else-if chain stops at the first invalid field and leaves submit false. No message
		// is shown here and nothing is sent.
		boolean submit = true;

		//检查基本信息填写是否合乎规范
		if(! ValidateUtils.isValidName(carOwnerName)){	//基本信息用户名
			submit = false;
		}else if(! ValidateUtils.isValidPhone(carOwnerMobile)){	//基本信息电话
			submit = false;
		}else if(! ValidateUtils.isValidIdCard(carOwnerIdCard)){	//基本信息身份证号
			submit = false;
		}else if(!insurerSameAsOwner && !ValidateUtils.isValidName(insurerName)){	//如果投保人不是车主，检验姓名
			submit = false;
		}else if(!insurerSameAsOwner && !ValidateUtils.isValidPhone(insurerMobile)){	//如果投保人不是车主，检验电话
			submit = false;
		}else if(!insurerSameAsOwner && !ValidateUtils.isValidIdCard(insurerIdCard)){	//如果投保人不是车主，检验身份证号
			submit = false;
		}else if(!applicantSameAsOwner && !ValidateUtils.isValidName(applicantName)){		//如果被保人不是车主，检验信息
			submit = false;
		}else if(!applicantSameAsOwner && !ValidateUtils.isValidPhone(applicantMobile)){
			submit = false;
		}else if(!applicantSameAsOwner && !ValidateUtils.isValidIdCard(applicantIdCard)){
			submit = false;
		}
		if(submit){
			createOrderRequest.CarOwnerName = carOwnerName;
			createOrderRequest.CarOwnerMobile = carOwnerMobile;
			createOrderRequest.CarOwnerIdCard = carOwnerIdCard;

			// When the flag is set, the insurer gets the car owner's three values, not the insurer
			// inputs.
			if(insurerSameAsOwner){
				createOrderRequest.InsurancerName = carOwnerName;
				createOrderRequest.InsurancerMobile = carOwnerMobile;
				createOrderRequest.InsurancerIdCard = carOwnerIdCard;
			}else{
				createOrderRequest.InsurancerName = insurerName;
				createOrderRequest.InsurancerMobile = insurerMobile;
				createOrderRequest.InsurancerIdCard = insurerIdCard;
			}

			if(applicantSameAsOwner){
				createOrderRequest.ApplicantName = carOwnerName;
				createOrderRequest.ApplicantMobile = carOwnerMobile;
				createOrderRequest.ApplicantIdCard = carOwnerIdCard;
			}else{
				createOrderRequest.ApplicantName = applicantName;
				createOrderRequest.ApplicantMobile = applicantMobile;
				createOrderRequest.ApplicantIdCard = applicantIdCard;
			}

			// The request object's values are copied into the RequestParams from the previous
			// screen, so one request carries both the quote parameters and the order details.
			requestParams.put("InsurancerName", createOrderRequest.InsurancerName);
			requestParams.put("InsurancerMobile", createOrderRequest.InsurancerMobile);
			requestParams.put("InsurancerIdCard", createOrderRequest.InsurancerIdCard);
			requestParams.put("ApplicantName", createOrderRequest.ApplicantName);
			requestParams.put("ApplicantMobile", createOrderRequest.ApplicantMobile);
			requestParams.put("ApplicantIdCard", createOrderRequest.ApplicantIdCard);
			requestParams.put("CarOwnerName", createOrderRequest.CarOwnerName);
			requestParams.put("CarOwnerMobile", createOrderRequest.CarOwnerMobile);
			requestParams.put("CarOwnerIdCard", createOrderRequest.CarOwnerIdCard);
			requestParams.put("AddrID", createOrderRequest.AddrID);
			// IsTransfer holds 1 or 0, set in onCheckedChanged from the transfer checkbox.
			requestParams.put("IsTransfer", createOrderRequest.IsTransfer);
			// The response arrives in onDataChanged under code 89.
			sendRequestWithParams("order/creatOrder", requestParams, 89);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.cmy_quotes_insurance_order_fill_add_address:
				//打开选择邮寄地址的界面
				openAddressList();
				break;
			case R.id.cmy_quotes_insurance_order_fill_address_info:
				//打开选择邮寄地址的界面
				openAddressList();
				break;
			default:
				break;
		}
	}

	/**
	 * 打开选择邮寄地址的页面
	 */
	private void openAddressList() {
		//打开选择邮寄地址的界面
		Intent addressListIntent = new Intent();
		// The true flag goes under "intent_data". The picker's result is read back under the same
		// key in onActivityResult.
		addressListIntent.putExtra("intent_data", true);
		addressListIntent.setClass(activityContext, CMYMineInsuranceMenuAddressActivity.class);
		// Code 107 is the value onActivityResult matches to take the chosen address.
		startActivityForResult(addressListIntent, 107);
	}

	/**
	 * 监听填写订单页面的checkbox事件
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
			case R.id.cmy_quotes_insurance_order_fill_transfered:
				if(isChecked){
					// The order request stores the transfer choice as 1 or 0.
					createOrderRequest.IsTransfer = 1;
				}else{
					createOrderRequest.IsTransfer = 0;
				}
				break;
			case R.id.cmy_quotes_insurance_order_fill_insurer_same_as_carowner:
				if(isChecked){
					insurerSameAsOwner = true;
					// Hiding the insurer inputs goes together with skipping their validation in
					// trackPageEnd.
					insurerInfoLayout.setVisibility(View.GONE);
				}else{
					insurerSameAsOwner = false;
					insurerInfoLayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.cmy_quotes_insurance_order_fill_applicant_same_as_insurer:
				// This box sets applicantSameAsOwner. When it is set, trackPageEnd fills the
				// applicant from the car owner's fields.
				if(isChecked){
					applicantSameAsOwner = true;
					applicantInfoLayout.setVisibility(View.GONE);
				}else{
					applicantSameAsOwner = false;
					applicantInfoLayout.setVisibility(View.VISIBLE);
				}
				break;
			default:

				break;
		}

	}
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored, so the earlier address and AddrID stay.
		if ((107 == requestCode) && (Activity.RESULT_OK == resultCode)) {
			// On RESULT_OK the result intent is expected to hold a CMYInsuranceMailAddress under
			// "intent_data".
			mailAddress = (CMYInsuranceMailAddress) data.getSerializableExtra("intent_data");

			// A picked address always shows the address block, even when no default address
			// existed.
			addressInfoLayout.setVisibility(View.VISIBLE);
			addAddressLayout.setVisibility(View.GONE);

			showAddress(mailAddress.getReceiver(), mailAddress.getMobile(), mailAddress.getArea() + mailAddress.getAddr());
			// This replaces any AddrID set from the default address, so the order uses the last
			// address picked.
			createOrderRequest.AddrID = mailAddress.getAddrID();
		}
	}
}
