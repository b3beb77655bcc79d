/*
 * Collects user feedback and offers phone and QQ contact. initLayout fills in the saved user name
 * and colors part of the tip text. trackPageEnd does its inherited work and then sends the typed
 * feedback to the backend. onDataChanged then shows success and closes the screen. Clicks send
 * calls to callPhone and open QQ chats through a Tencent client that is created on first use.
 */
package com.evravex.insurance.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.request.CMYFeedbackRequest;
import com.evravex.insurance.util.TextUtils2;
import com.markupartist.ActionBar.Action.ResType;
import com.markupartist.SimpleAction;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 */
public class CMYFeedBackActivity extends CMYActivity implements View.OnClickListener {
  // controls
  private TextView userNameText = null;
  private EditText feedbackInput = null;
  private RelativeLayout submitLayout = null;
  // tencent api
  private Tencent tencentClient;

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    setContentView(R.layout.cmy_feedback);
    super.onCreate(savedInstanceState);
    // bind click event
    submitLayout.setOnClickListener(this);
    // Both the call row and the submit row go through onClick to start a phone call.
    findViewById(R.id.feedback_call_qlayout).setOnClickListener(this);
    // 输入框按键监听
    EnterKeyHideListener lis = new EnterKeyHideListener(this);
    feedbackInput.setOnKeyListener(lis);
    // leftpane click event
    findViewById(R.id.leftpane_qq_tv).setVisibility(View.VISIBLE);
    // 保证只有一个qq按钮
    findViewById(R.id.leftpane_modify_qq_tv).setVisibility(View.GONE);
  }

  @SuppressWarnings({"fallthrough", "unused"})
  @SuppressLint( {"UseValueOf", "UseSparseArrays"})
  @Override
  public final void initLayout () {
    // action bar
    SimpleAction action = new SimpleAction(ResType.RES_TV, R.string.summit);
    setActionBarWithAction(R.string.user_feedback, action, this);
    // data binding
    userNameText = (TextView) findViewById(R.id.username);
    feedbackInput = (EditText) findViewById(R.id.feedback_content);
    submitLayout = (RelativeLayout) findViewById(R.id.submit);
    // 用户名赋值
    String username = CMYApplication.getInstance().getPreferences().getString("user_name", "");
    userNameText.setText(username);
    // 改变提示语
    TextView tipText = (TextView) findViewById(R.id.feedback_tip);
    String feedbackTip = tipText.getText().toString();
    // The colored range starts at the first M and ends one past the first n; for a tip "ab Mxn"
    // that gives 3 and 6, covering "Mxn".
    int mcuurrentIndexStart = feedbackTip.indexOf("M");
    int mcuurrentIndexEnd = feedbackTip.indexOf("n") + 1;
    List<Integer> baseColorOptions = new ArrayList<Integer>();
    baseColorOptions.add(getResources().getColor(R.color.bg_status_bar));
    HashMap<Integer, Integer> targetTextIndexes = new HashMap<Integer, Integer>();
    // With no M in the tip, the map stays empty and no range is passed to buildColorSpan.
    if (mcuurrentIndexStart != -1 && mcuurrentIndexEnd != -1) {
      targetTextIndexes.put(mcuurrentIndexStart, mcuurrentIndexEnd);
    }
    tipText.setText(TextUtils2.buildColorSpan(feedbackTip, baseColorOptions, targetTextIndexes));
  }

  @SuppressWarnings("fallthrough")
  @Override
  public void onClick (View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.feedback_call_qlayout:
      case R.id.submit:
        // Both ids reach this call because the first case falls through; callPhone is given an
        // empty string.
        callPhone("");
        break;
      case R.id.leftpane_qq_tv:
        // 初始化Tencent实例
        if (tencentClient == null) {
          tencentClient = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        int ret = tencentClient.startWPAConversation(this, "123456789", "");
        // A nonzero return means the chat did not start, and the code is shown in a long toast.
        if (ret != 0) {
          Toast.makeText(getApplicationContext(), "start WPA conversation failed. error:" + ret, Toast.LENGTH_LONG)
              .show();
        }
        break;
      case R.id.leftpane_modify_qq_tv:
        // Stores the typed text as the setting_url preference and returns without further
        // handling; onCreate hides this button.
        String apiurl = feedbackInput.getText().toString();
        CMYApplication.getInstance().getPreferences().putString("setting_url", apiurl);
        ToastManager.getInstance().show("设置成功");
        return;
      default:
        break;
    }
  }

  @Override
  public final void trackPageEnd () {
    super.trackPageEnd();
    String feedbackContent = feedbackInput.getText().toString();
    // Empty input only shows the input_feedback hint and sends nothing.
    if (TextUtils.isEmpty(feedbackContent)) {
      ToastManager.getInstance().show(R.string.input_feedback);
    }
    else {
      // 提交后台
      sendRequest("safe-my/feedback", new CMYFeedbackRequest(feedbackContent), 0);
    }
  }

  /**
   * The response body is not read; any answer counts as success.
   */
  @Override
  public final void onDataChanged (JsonObject data) {
    // 提交成功
    ToastManager.getInstance().show(R.string.submit_success);
    finish();
  }
}
