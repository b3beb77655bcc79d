/*
 * Edits a single profile value, chosen by which intent extra the caller sends, and hands the
 * trimmed result back with RESULT_OK under that same extra key. initLayout picks the field code,
 * title, hint, input type and the length shown in the counter, then pre-fills the old value.
 * finishWithValue either returns the old value untouched or validates the new one first.
 * trackPageStart takes the first path and trackPageEnd the second.
 */
package com.evravex.insurance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.markupartist.ActionBar.Action.ResType;

import java.util.regex.Pattern;

/**
 * 功能：编辑框
 */
public class CMYEditActivity extends CMYActivity {
	private Button clearButton = null;
	TextView countView = null;
	EditText inputView = null;

	/**
	 * Selects the validation and the empty-text message in finishWithValue. It stays 0 when none
	 * of the known extras is present, and saving an empty value then returns without any toast.
	 */
	private int fieldCode = 0;
	private String originalValue = "";
	/**
	 * Length shown in the counter. 16 applies to nickname, user name and the no-extra case; the
	 * other branches replace it.
	 */
	int maxLength = 16;
	private String extraKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate. The listener wiring below needs clearButton and
		// inputView, which only initLayout assigns.
		setContentView(R.layout.cmy_activity_input);
		super.onCreate(savedInstanceState);
		clearButton.setOnClickListener(this);
		inputView.setOnKeyListener(keyListener);
	}

	@Override
	public final void initLayout() {
		clearButton = (Button) findViewById(R.id.btn_clear);
		countView = (TextView) findViewById(R.id.tv_count);
		inputView = (EditText) findViewById(R.id.et_input);
		inputView.requestFocus();

		Intent intent = getIntent();
		Integer resId = R.string.title_user_name;
		// The extras are tested in a fixed order and the first one present wins, so an intent
		// carrying both a nickname and a phone edits the nickname.
		if (intent.hasExtra("intent_key_nickname")) {
			originalValue = intent.getExtras().getString("intent_key_nickname");
			fieldCode = 100;
			resId = R.string.title_nick_name;
			inputView.setHint(R.string.hint_nickname);
			extraKey = "intent_key_nickname";
		} else if (intent.hasExtra("intent_key_username")) {
			originalValue = intent.getExtras().getString("intent_key_username");
			fieldCode = 99;
			resId = R.string.title_user_name;
			inputView.setHint(R.string.hint_name);
			extraKey = "intent_key_username";
		} else if (intent.hasExtra("INTENT_KEY_PHONE")) {
			originalValue = intent.getExtras().getString("INTENT_KEY_PHONE");
			fieldCode = 106;
			resId = R.string.title_phone;
			inputView.setHint(R.string.hint_phone);
			inputView.setInputType(InputType.TYPE_CLASS_PHONE);
			maxLength = 11;
			extraKey = "INTENT_KEY_PHONE";
		} else if (intent.hasExtra("intent_key_addr")) {
			originalValue = intent.getExtras().getString("intent_key_addr");
			fieldCode = 107;
			resId = R.string.title_addr;
			inputView.setHint(R.string.hint_address);
			inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			inputView.setHorizontallyScrolling(false);
			inputView.setSingleLine(false);
			maxLength = 30;
			extraKey = "intent_key_addr";
		} else if (intent.hasExtra("intent_key_bankcark")) {
			originalValue = intent.getExtras().getString("intent_key_bankcark");
			fieldCode = 144;
			resId = R.string.title_bankcard;
			inputView.setHint(R.string.hint_bankcard);
			inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputView.setHorizontallyScrolling(false);
			inputView.setSingleLine(false);
			maxLength = 19;
			extraKey = "intent_key_bankcark";
		} else if (intent.hasExtra("intent_key_IDcard")) {
			originalValue = intent.getExtras().getString("intent_key_IDcard");
			fieldCode = 145;
			resId = R.string.title_IDcard;
			inputView.setHint(R.string.hint_IDcard);
			// The ID-card branch keeps the default text input type, since the accepted pattern
			// allows a letter in the last place.
			inputView.setHorizontallyScrolling(false);
			inputView.setSingleLine(false);
			maxLength = 18;
			extraKey = "intent_key_IDcard";
		}

		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ResType.RES_TV, R.string.save);
		setActionBarWithAction(resId, action, this);

		if (!StringUtils.isEmpty(originalValue)) {
			inputView.setText(originalValue);
		}
		// Moves the cursor behind any pre-filled text so typing appends to it.
		Editable editable = inputView.getText();
		if (editable instanceof Spannable) {
			Selection.setSelection((Spannable) editable, editable.length());
		}

		// The counter shows remaining over maximum: a phone field pre-filled with four digits
		// gives 11 - 4 = 7, shown as 7/11.
		countView.setText(maxLength - editable.length() + "/" + maxLength);
		inputView.addTextChangedListener(new EditLimitTextWatcher(this));
	}

	/**
	 * 返回输入结果，saved为false时返回最初的值
	 * @param saved
	 */
	private void finishWithValue(boolean saved) {
		Intent intent = new Intent();
		String text = inputView.getText().toString().trim();
		if (!saved) {
			// 返回最初的值
			text = originalValue;
		} else {
			// Accepts 15 or 18 characters as a whole string: 14 or 17 digits followed by one digit
			// or letter. So 17 digits plus X passes, while 16 digits plus X fails.
			Pattern idCard = Pattern
					.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
			// This check runs before the empty check, so an empty ID-card field shows the
			// invalid-ID toast. That is why 145 has no case in the switch below.
			if (fieldCode == 145 && !idCard.matcher(text).matches()) {
				ToastManager.getInstance().show(R.string.error_idcard_invalid);
				return;
			}
			if (TextUtils.isEmpty(text)) {
				switch (fieldCode) {
				case 100:
					ToastManager.getInstance().show(R.string.error_nickname_empty);
					break;
				case 99:
					ToastManager.getInstance().show(R.string.error_name_empty);
					break;
				case 106:
					ToastManager.getInstance().show(R.string.error_phone_empty);
					break;
				case 107:
					ToastManager.getInstance().show(R.string.error_addr_empty);
					break;
				case 144:
					ToastManager.getInstance().show(R.string.error_bankcard_empty);
					break;
				}
				// Returning here leaves the activity open with the typed text so it can be
				// corrected.
				return;
			}

		}
		// The result uses the same key the value arrived under, so the caller reads it back with
		// the key it sent.
		intent.putExtra(extraKey, text);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	View.OnKeyListener keyListener = new EditEnterKeyListener(this);

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_clear:
			inputView.setText("");
			break;
		}
	}

	@Override
	public final void onDataChanged(JsonObject result) {
	}

	@Override
	public final void trackPageStart() {
		// Hands back the unchanged original value without any validation.
		finishWithValue(false);
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		// Validates and saves. On invalid or empty input finishWithValue returns early and the
		// activity stays open.
		finishWithValue(true);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
}
