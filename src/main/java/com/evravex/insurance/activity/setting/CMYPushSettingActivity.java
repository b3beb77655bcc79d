/*
 * Lets the user choose which push message types to receive and a time window for pushes.
 * initLayout sets each toggle from the comma-separated push_tag_add preference and shows the saved
 * time window. Tapping the time opens a picker, and its result comes back through
 * onActivityResult. onDestroy sorts each type into an added or removed list by its toggle, saves
 * both lists and the time to preferences, and sends the tag changes to Baidu's PushManager.
 */
package com.evravex.insurance.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.android.pushservice.PushManager;
import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.pop.CMYSelectPushTimeActivity;
import com.evravex.insurance.util.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class CMYPushSettingActivity extends CMYActivity {

  private ToggleButton newsToggle;
  private ToggleButton activityToggle;
  private ToggleButton messageToggle;
  private ToggleButton updateToggle;
  private ToggleButton promoToggle;
  private ToggleButton otherToggle;
  private ToggleButton[] tagToggles;
  private TextView timeLimitText;
  /**
   * Filled only in onDestroy, where each type goes into one of the two lists.
   */
  private List<String> addedTags = new ArrayList<String>();
  private List<String> removedTags = new ArrayList<String>();

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    setContentView(R.layout.cmy_push_setting);
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings({"fallthrough", "unused"})
  @Override
  public final void initLayout () {
    // action bar
    setActionBar(R.string.push_setting, this);
    // data binding
    newsToggle = (ToggleButton) findViewById(R.id.push_news);
    activityToggle = (ToggleButton) findViewById(R.id.push_activities);
    messageToggle = (ToggleButton) findViewById(R.id.push_message);
    updateToggle = (ToggleButton) findViewById(R.id.push_update);
    promoToggle = (ToggleButton) findViewById(R.id.push_promo);
    otherToggle = (ToggleButton) findViewById(R.id.push_other);
    // Position j in this array stands for PUSH_MESSAGE_TYPES[j]; initLayout and onDestroy both
    // index the two arrays together, so the order has to match.
    tagToggles = new ToggleButton[] {newsToggle, activityToggle, messageToggle, updateToggle, promoToggle, otherToggle};
    timeLimitText = (TextView) findViewById(R.id.time_limit_title);
    timeLimitText.setOnClickListener(this);
    // 绑定标签
    String tagString = CMYApplication.getInstance().getPreferences().getString("push_tag_add", "");
    String delTagString = CMYApplication.getInstance().getPreferences().getString("push_tag_del", "");
    // With both preferences empty, the toggles keep their layout defaults; otherwise only
    // push_tag_add decides the states, and push_tag_del only lets the loop run.
    if (!TextUtils.isEmpty(tagString) || !TextUtils.isEmpty(delTagString)) {
      String[] tags = tagString.split(",");
      for (int j = 0; j < PUSH_MESSAGE_TYPES.length; j++) {
        boolean isTag = false;
        // Exact match against each split tag, so "a,b" yields "a" and "b", and a type found among
        // them is checked.
        for (String t : tags) {
          if (t.equals(PUSH_MESSAGE_TYPES[j])) {
            tagToggles[j].setChecked(true);
            isTag = true;
            break;
          }
        }
        if (!isTag) {
          tagToggles[j].setChecked(false);
        }
      }
    }
    // 时间限制
    String timeLimit = CMYApplication.getInstance().getPreferences().getString("push_time_limit", "");
    // An empty saved limit keeps the text from the layout.
    if (!TextUtils.isEmpty(timeLimit)) {
      timeLimitText.setText(timeLimit);
    }
  }

  @Override
  protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 matches the request code used to open CMYSelectPushTimeActivity, and the result must
    // carry "intent_key_date". An empty time (the picker was cancelled) keeps the shown time,
    // which onDestroy saves as push_time_limit and AppInitializer parses as "HH:mm-HH:mm".
    if (resultCode == RESULT_OK && requestCode == 101) {
      String time = data.getExtras().get("intent_key_date").toString();
      if (!TextUtils.isEmpty(time)) {
        timeLimitText.setText(time);
      }
    }
  }

  @SuppressWarnings("fallthrough")
  @Override
  public void onClick (View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.time_limit_title:
        Intent intent = new Intent();
        // The current window goes to the picker as intent_time; 101 is the request code that
        // onActivityResult checks.
        intent.putExtra("intent_time", timeLimitText.getText().toString());
        intent.setClass(activityContext, CMYSelectPushTimeActivity.class);
        startIntentForResult(intent, 101, false);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy () {
    super.onDestroy();
    // handle tags
    for (int i = 0; i < tagToggles.length; i++) {
      if (tagToggles[i].isChecked()) {
        addedTags.add(PUSH_MESSAGE_TYPES[i]);
        if (removedTags.contains(PUSH_MESSAGE_TYPES[i])) {
          removedTags.remove(PUSH_MESSAGE_TYPES[i]);
        }
      }
      else {
        removedTags.add(PUSH_MESSAGE_TYPES[i]);
        if (addedTags.contains(PUSH_MESSAGE_TYPES[i])) {
          addedTags.remove(PUSH_MESSAGE_TYPES[i]);
        }
      }
    }
    // add Tag
    StringBuffer tagBeforeBuffer = new StringBuffer();
    // "push_tag_add" is cleared when all toggles are off. Two tags build "a,b," before
    // removeLastChar. "push_tag_del" is cleared the same way when all toggles are on.
    if (addedTags.size() > 0) {
      for (int i = 0; i < addedTags.size(); i++) {
        tagBeforeBuffer.append(addedTags.get(i) + ",");
      }
      String tagBefore = tagBeforeBuffer.toString();
      CMYApplication.getInstance().getPreferences().putString("push_tag_add", TextUtils2.removeLastChar(tagBefore));
    }
    else {
      CMYApplication.getInstance().getPreferences().putString("push_tag_add", "");
    }
    // del Tag
    if (removedTags.size() > 0) {
      StringBuffer tagBuffer = new StringBuffer();
      for (int i = 0; i < removedTags.size(); i++) {
        tagBuffer.append(removedTags.get(i) + ",");
      }
      String tagAfter = tagBuffer.toString();
      CMYApplication.getInstance().getPreferences().putString("push_tag_del", TextUtils2.removeLastChar(tagAfter));
    }
    else {
      CMYApplication.getInstance().getPreferences().putString("push_tag_del", "");
    }
    // change push tags
    PushManager.setTags(activityContext, addedTags);
    PushManager.delTags(activityContext, removedTags);
    // handle time limit
    CMYApplication.getInstance().getPreferences()
        .putString("push_time_limit", timeLimitText.getText().toString());
  }

  /**
   * Does nothing, since this screen sends no request.
   */
  @Override
  public final void onDataChanged (JsonObject data) {
    // do noting
  }
}
