/*
 * Logs a user in with a phone number and an SMS verification code. The phone field is pre-filled
 * from the SIM line number, the saved user_phone preference or a stored account. Tapping that
 * field opens a dropdown of stored accounts, whose select and delete actions come back through
 * onPrimaryAction and onSecondaryAction. The right action button requests a code as request 85;
 * the reply fills in the code, locks the phone field and starts a countdown. btn_login_verify then
 * sends the login as request 86, whose reply stores the token and account and either opens the
 * main screen or returns RESULT_OK.
 */
package com.evravex.insurance.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.base.BaseActivity;
import com.evravex.insurance.adapter.ItemActionAdapter;
import com.evravex.insurance.adapter.ItemActionListener;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.db.module.UserAccount;
import com.evravex.insurance.request.login.CMYLoginRequest;
import com.evravex.insurance.request.login.CMYVerifycodeRequest;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.AppInfo;
import com.evravex.insurance.view.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CMYLoginActivity extends CMYActivity implements ItemActionListener{
	EditTextWithDelete phoneInput = null;
	EditTextWithDelete codeInput = null;
	Button verifyButton = null;
	Button loginButton = null;
	private TextView agreementLink = null;
	private CheckBox agreeCheckBox;
	private PopupWindow historyPopup = null;
	private ItemActionAdapter historyAdapter = null;
	private ListView historyList = null;
	/**
	 * Set true only when the reply to the code request arrives, and nothing here sets it back. It
	 * gates both the login and the account dropdown.
	 */
	private boolean codeVerified = false;
	private String phoneNumber = "";
	private BroadcastReceiver smsReceiver;
	Handler countdownHandler;
	/**
	 * Mirrors the agreement checkbox, which initLayout checks at start, so it begins true.
	 */
	boolean agreed = true;
	int countdownSeconds = 60;
	/**
	 * Matches exactly six digits that are not part of a longer digit run. In 'code 123456.' it
	 * finds 123456, while a run of seven digits yields nothing.
	 */
	String verifyCodePattern = "(?<!\\d)\\d{6}(?!\\d)";
	String verifyCodeText;
	private IntentFilter smsFilter;

	/** 从短信内容中提取6位验证码，没有时返回null */
	String getVerifyCode(String message) {
		if (!TextUtils.isEmpty(message)) {
			Matcher matcher = Pattern.compile(verifyCodePattern).matcher(message);
			if (matcher.find()) {
				// find returns the first qualifying run, so when a message holds two six-digit
				// numbers the earlier one is used.
				return matcher.group();
			}
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_phone_login);
		super.onCreate(savedInstanceState);
		countdownHandler = new CodeCountdownHandler(this);
		// 动态注册广播接收器
		// 准备好过滤器
		smsFilter = new IntentFilter();
		smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Maximum filter priority is requested for the SMS broadcast. The matching
		// unregisterReceiver is in onDestroy, so the two must stay paired.
		smsFilter.setPriority(Integer.MAX_VALUE);
		smsReceiver = new SmsCodeReceiver(this);
		// 使用上下文注册广播接收器，实际上是注册在Android系统当中
		registerReceiver(smsReceiver, smsFilter);
		findViewById(R.id.edt_login_account).setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		agreementLink.setOnClickListener(this);

		phoneInput.addTextChangedListener(new PhoneNumberWatcher(CMYLoginActivity.this));
		codeInput.addTextChangedListener(new CodeInputWatcher(this));
	}
	
	@Override
	public final void initLayout() {
		setActionBar(R.string.title_login, this);
		phoneInput = (EditTextWithDelete) findViewById(R.id.edt_login_phone);
		phoneInput.setSelection(phoneInput.getText().toString().length()); // 将光标移至文字末尾
		codeInput = (EditTextWithDelete) findViewById(R.id.edt_login_code);
		verifyButton = (Button) findViewById(R.id.btn_login_verify);
		agreementLink = (TextView) findViewById(R.id.tv_login_aggrement);
		// Despite its field name, this is the action-bar button whose click requests the
		// verification code; btn_login_verify performs the login.
		loginButton = (Button) findViewById(R.id.action_btn_right);
		// 将登录按钮初始化为不可用状态
		loginButton.setBackgroundResource(R.drawable.btn_no);
		loginButton.setEnabled(false);
		// 将验证码按钮初始化为不可用状态
		verifyButton.setBackgroundResource(R.drawable.btn_no);
		verifyButton.setEnabled(false);

		agreeCheckBox = (CheckBox) findViewById(R.id.cb_login_agree);
		agreeCheckBox.setChecked(true);
		agreeCheckBox.setOnCheckedChangeListener(checkChangeListener);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can be empty or null depending on the SIM, hence the fallback to the
		// phone saved at the last code request.
		String phoneNum = telephonyManager.getLine1Number();

		if (TextUtils.isEmpty(phoneNum)) {
			phoneNum = CMYApplication.getInstance().getPreferences()
					.getString("user_phone", "");
		}
		if (!TextUtils.isEmpty(phoneNum)) {
			// A number over 11 characters that starts with '+' loses its first three characters,
			// so '+86' followed by 11 digits becomes those 11 digits. A longer number without '+'
			// fills nothing, yet the button below is still enabled.
			if(phoneNum.length() > 11){ // 因为从某些sim卡那里得到的电话号码前面会加+86
				if(phoneNum.substring(0, 1).equals("+")){
					phoneInput.setText(phoneNum.substring(3, phoneNum.length()));
				}	
			}else{
				phoneInput.setText(phoneNum);
			}
			phoneInput.setSelection(phoneInput.getText().toString().length());
			loginButton.setBackgroundResource(R.drawable.btn_blue_bg);
			loginButton.setEnabled(true);
		}
		new ArrayList<UserAccount>();
		historyAdapter = new ItemActionAdapter(this);
		historyList = new ListView(this);
		historyList.setAdapter(historyAdapter);
		historyList.setDividerHeight(0);
		historyList.setCacheColorHint(0);

		// 判断数据库中是否有历史账号
		List<UserAccount> userAccounts = CMYApplication
				.getInstance().getDatabaseHelper().queryAll();
		// With stored accounts, the default one fills the phone field. When there is no default,
		// the last account in the list is passed to update and the field is left as it was.
		if (userAccounts.size() > 0) {
			UserAccount userAccount = CMYApplication
					.getInstance().getDatabaseHelper().query();
			if (userAccount == null) {
				// 如果默认账号没有，则取最后登录账号
				UserAccount lastAccount = userAccounts.get(userAccounts.size() - 1);
				CMYApplication.getInstance().getDatabaseHelper()
						.update(lastAccount);
			} else {
				// 并填写在手机号码上
				phoneInput.setText(userAccount.getName());
				phoneInput.setSelection(userAccount.getName().length());
				loginButton.setBackgroundResource(R.drawable.btn_blue_bg);
				loginButton.setEnabled(true);
			}
		} else {
			// With no stored accounts the soft keyboard is toggled for typing a new number.
			BaseActivity.toggleSoftInput(activityContext);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.edt_login_account:
			// The dropdown only works before a code is requested, since the reply to that request
			// locks the phone field.
			if(!codeVerified){
				BaseActivity.toggleSoftInput(this);
				if (historyPopup != null) {
					// 显示最近账号下拉列表
					if (!historyPopup.isShowing()) {
						historyPopup.showAsDropDown(phoneInput);
					} else {
						historyPopup.dismiss();
					}
				} else {
					List<UserAccount> userAccounts = CMYApplication
							.getInstance().getDatabaseHelper().queryAll();
					if (userAccounts.size() > 0) {
						// The popup is built on first use; later clicks take the branch above and
						// just toggle it.
						showHistory(CMYApplication
								.getInstance().getDatabaseHelper().queryAll());
						if (!historyPopup.isShowing()) {
							// 显示最近账号下拉列表
							historyPopup.showAsDropDown(phoneInput);
						} else {
							// 关闭下拉列表
							historyPopup.dismiss();
						}
					} else {
						ToastManager.getInstance().show("没有账号无记录");
					}
				}
			}
			break;

		case R.id.action_btn_right: 
			// This branch requests the verification code. The phone must be non-empty and pass
			// AppHelper.isValidPhone first.
			String phoneStr = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phoneStr)) {
				ToastManager.getInstance().show(R.string.error_mobile_empty);
				return;
			} else if (!AppHelper.isValidPhone(phoneStr)) {
				ToastManager.getInstance().show(R.string.error_mobile_invalid);
				return;
			}
			codeInput.setText("");
			
			sendRequest("login/get-verify-code", new CMYVerifycodeRequest(phoneStr),
					85);
			
			ActivityEventLogger.onEvent(activityContext, "click_yanzhengma");
			
			// The number is saved as soon as the request is sent, before any reply, and initLayout
			// falls back to it next time.
			CMYApplication.getInstance().getPreferences()
			.putString("user_phone", phoneStr);
			break;

		case R.id.btn_login_verify:
			// This branch logs in. The checks run in order: code requested, phone non-empty and
			// valid, code non-empty, then agreement. Each failure shows one message and stops.
			phoneNumber = phoneInput.getText().toString();
			String verifyCode = codeInput.getText().toString();
			if (!codeVerified) {
				ToastManager.getInstance().show(R.string.error_need_vertification);
				return;
			} else if (TextUtils.isEmpty(phoneNumber)) {
				ToastManager.getInstance().show(R.string.error_mobile_empty);
				return;
			} else if (!AppHelper.isValidPhone(phoneNumber)) {
				ToastManager.getInstance().show(R.string.error_mobile_invalid);
				return;
			} else if (TextUtils.isEmpty(verifyCode)) {
				ToastManager.getInstance().show(R.string.error_code_empty);
				return;
			} 
			
			if (!agreed) {
				showKnownDialog(R.string.error_agree_aggreement);
				return;
			}
			
			// Missing push identifiers default to empty strings and are still sent with the login.
			String pushUserId = CMYApplication.getInstance()
					.getPreferences().getString("push_user_id", "");
			String pushChannelId = CMYApplication.getInstance()
					.getPreferences().getString("push_channel_id", "");
			String channelCode = AppHelper.getMetaDataValue(activityContext,
					"UMENG_CHANNEL");
			String IMEI = AppHelper.getImei(activityContext);
			String appVer = AppInfo.getVersionName();
			
			sendRequest("login/do-login", new CMYLoginRequest(pushUserId, pushChannelId, channelCode, phoneNumber, verifyCode, IMEI, appVer),
					86);
			
			ActivityEventLogger.onEvent(activityContext, "click_lijidenglu");
			break;
		case R.id.tv_login_aggrement:
			openActivity(CMYAgreementActivity.class);
			break;

		default:
			break;
		}
	}

	private void showHistory(List<UserAccount> accounts) {
		List historyItemActions = new ArrayList();
		for (int i = 0; i < accounts.size(); i++) {
			historyItemActions.add(accounts.get(i));
		}
		historyAdapter.setItems(historyItemActions);
		historyAdapter.setListener(this);
		if (historyPopup == null) {
			// The width comes from the code field when the popup is first created. The popup is
			// then reused, so later size changes are not picked up.
			historyPopup = new PopupWindow(historyList, codeInput.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		historyPopup.setFocusable(true);
		historyPopup.setOutsideTouchable(true);
		historyPopup.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.bg));
	}

	@Override
	public final void onDataChanged(JsonObject result) {
		// requestCode tells which request this reply belongs to: 85 is the code request and 86 the
		// login.
		switch (requestCode) {
		case 85:
			codeVerified = true;
			ToastManager.getInstance().show(R.string.vertification_sent);
			// 设置验证码
			String data = result.getJsonObject("data").getString("verifyCode");
			codeInput.setText(data);
			// The send-code button is disabled and the phone field locked while the countdown
			// started below runs.
			loginButton.setBackgroundResource(R.drawable.btn_no);
			phoneInput.setEnabled(false);
			phoneInput.hideDeleteIcon();
			loginButton.setEnabled(false);// 倒计时内按钮不可用，避免重复点击
			new CountdownTask(this).execute(1000);
			break;
		case 86: {

			// A missing Token is stored as an empty string rather than failing.
			String token = result.getJsonObject("data").optString(
					"Token", "");

			CMYApplication.getInstance().getPreferences()
					.putString("user_token", token);
			CMYApplication.getInstance().getPreferences()
					.putString("user_name", phoneNumber);
			CMYApplication.getInstance().getPreferences()
					.putString("user_phone", phoneNumber);

			CMYApplication.getInstance().getDatabaseHelper().insert(new UserAccount(phoneNumber, "1"));
			
			CMYApplication.getInstance().getConfigManager().onAccountChanged();
			// 登录成功，主界面不在时打开主界面,然后销毁登录窗口
			ActivityStack.getInstance();
			// If the main screen is not in the activity stack, it is opened before this one
			// closes; otherwise the caller gets RESULT_OK.
			if (!ActivityStack.hasActivity(CMYMainActivity.class
					.getName())) {
				openMainActivity();
				finish();
			} else {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public final void trackPageStart() {
		// Closes with RESULT_OK, the same result a successful login returns when the main screen
		// already exists.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(smsReceiver);
	}

	@Override
	public final void onPrimaryAction(UserAccount data) {
		if (historyPopup != null) {
			historyPopup.dismiss();
		}
		// Fills the chosen account's name into the phone field with the cursor at its end, then
		// gives that field focus.
		phoneInput.setText(data.getName());
		phoneInput.setSelection(data.getName().length());
		// 当前edit_text获取焦点
		phoneInput.setFocusable(true);
		phoneInput.setFocusableInTouchMode(true);
		phoneInput.requestFocus();
		phoneInput.requestFocusFromTouch();
	}

	@Override
	public final void onSecondaryAction(UserAccount data) {
		// 从数据库中删除所选择的账号
		CMYApplication.getInstance().getDatabaseHelper()
				.deleteByName(data.getName());

		List<UserAccount> accounts = CMYApplication
				.getInstance().getDatabaseHelper().queryAll();
		if (accounts.size() > 0) {
			// 如果当前删除的账号是输入框中的账号，重新设置默认账号
			String nameStr = phoneInput.getText().toString().trim();
			// The field is replaced only when the deleted account is the one shown. The
			// replacement is the default account or, when there is none, the last one, which is
			// then passed to update.
			if (nameStr.equals(data.getName())) {
				UserAccount userAccount = CMYApplication
						.getInstance().getDatabaseHelper().query();
				if (userAccount == null) {
					userAccount = accounts.get(accounts.size() - 1);
					CMYApplication.getInstance().getDatabaseHelper()
							.update(userAccount);
				}
				phoneInput.setText(userAccount.getName());
				phoneInput.setSelection(userAccount.getName().length());
			}
			showHistory(accounts);
			// The popup is rebuilt from the remaining accounts and shown again, so the list stays
			// open after a delete.
			historyPopup.showAsDropDown(phoneInput);
		} else {
			// With no accounts left, the field is cleared and the popup dropped. The next tap on
			// the account field then shows the no-records toast.
			phoneInput.setText("");
			BaseActivity.toggleSoftInput(activityContext);
			historyPopup.dismiss();
			historyPopup = null;
		}
	}

	private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				agreed = true;
			} else {
				agreed = false;
			}

		}
	};
}
