/*
 * Main settings screen: it routes taps to the about, feedback, environment, push and guide
 * screens, checks for updates, shows the external cache size and handles logout. Logout asks for
 * confirmation through a DOLOGOUT dialog. logout() sends a log-out request with code 113 when the
 * network is up. onDataChanged or onLoadMore answer that code by clearing the stored user and
 * opening login. The screen stays registered on the default EventBus from onCreate to onDestroy so
 * that onEvent can reset the cache text.
 */
package com.evravex.insurance.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.activity.CMYGuideActivity;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYUpdateActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.CacheUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.math.BigDecimal;

public class CMYSettingActivity extends CMYUpdateActivity implements View.OnClickListener {

  private RelativeLayout aboutUsLayout = null;
  private RelativeLayout cacheLayout = null;
  private RelativeLayout environmentLayout = null;
  private RelativeLayout updateLayout = null;
  private RelativeLayout feedbackLayout = null;
  private TextView cacheSizeText = null;
  private RelativeLayout cacheCleanLayout = null;
  private Button logoutButton = null;


  @Override
  protected void onCreate (Bundle savedInstanceState) {
    setContentView(R.layout.cmy_setting);
    super.onCreate(savedInstanceState);
    // bind click evnet
    aboutUsLayout.setOnClickListener(this);
    cacheLayout.setOnClickListener(this);
    environmentLayout.setOnClickListener(this);
    updateLayout.setOnClickListener(this);
    feedbackLayout.setOnClickListener(this);
    logoutButton.setOnClickListener(this);
    cacheCleanLayout.setOnClickListener(this);
    findViewById(R.id.setting_guide).setOnClickListener(this);
    findViewById(R.id.setting_push).setOnClickListener(this);
    findViewById(R.id.setting_auto_check_update).setOnClickListener(this);
    // onEvent shows the emptied cache after CACHECLEAN
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy () {
    super.onDestroy();
    // Pairs with the register call in onCreate; without it the bus would keep delivering events to
    // a destroyed screen.
    EventBus.getDefault().unregister(this);
  }

  @SuppressWarnings({"fallthrough"})
  @Override
  public final void initLayout () {
    // action bar
    setActionBar(R.string.setting, this);
    // 数据绑定
    environmentLayout = (RelativeLayout) findViewById(R.id.setting_environment);
    aboutUsLayout = (RelativeLayout) findViewById(R.id.setting_about_us);
    cacheLayout = (RelativeLayout) findViewById(R.id.setting_cache);
    updateLayout = (RelativeLayout) findViewById(R.id.setting_update);
    feedbackLayout = (RelativeLayout) findViewById(R.id.setting_feedback);
    cacheCleanLayout = (RelativeLayout) findViewById(R.id.setting_cache_layout);
    logoutButton = (Button) findViewById(R.id.logout);
    cacheSizeText = (TextView) findViewById(R.id.setting_cache_text);
    // 如果用户未登录，不显示退出登录按钮
    if (!CMYApplication.getInstance().getStorage().isLoggedIn()) {
      logoutButton.setVisibility(View.GONE);
    }
    // 隐藏环境选择和缓存清理
    environmentLayout.setVisibility(View.GONE);
    cacheCleanLayout.setVisibility(View.GONE);
    // check update
    findViewById(R.id.setting_auto_check_update).setVisibility(View.VISIBLE);
    // 缓存
    try {
      // getExternalCacheDir returns null when external storage is unavailable; the
      // NullPointerException lands in the catch below, and the size text stays unset.
      File cacheFile = new File(getExternalCacheDir().getPath());
      double cacheSize = CacheUtils.getSize(cacheFile);
      // Each step divides by 1024, and the first quotient below 1 picks the unit: 2048 bytes gives
      // t = 2, then 2/1024 < 1, so the KB branch shows 2048/1024 as "2.00KB"; 500 bytes stays
      // "500.0Byte".
      double t = cacheSize / 1024;
      String cacheTip = "";
      if (t < 1) {
        cacheTip = cacheSize + "Byte";
      }
      else if ((t = t / 1024) < 1) {
        // setScale(2, 4) rounds to two decimals with mode 4, BigDecimal.ROUND_HALF_UP.
        cacheTip = new BigDecimal(Double.toString(cacheSize / 1024)).setScale(2, 4).toPlainString() + "KB";
      }
      else if ((t = t / 1024) < 1) {
        cacheTip = new BigDecimal(Double.toString(cacheSize / 1024 / 1024)).setScale(2, 4).toPlainString() + "MB";
      }
      else if ((t = t / 1024) < 1) {
        cacheTip = new BigDecimal(Double.toString(cacheSize / 1024 / 1024 / 1024)).setScale(2, 4).toPlainString()
            + "GB";
      }
      else {
        // At this point t already equals cacheSize divided by 1024 four times.
        cacheTip = new BigDecimal(t).setScale(2, 4).toPlainString() + "TB";
      }
      cacheSizeText.setText(cacheTip);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume () {
    super.onResume();
    // 如果用户未登录，不显示退出登录按钮
    if (!CMYApplication.getInstance().getStorage().isLoggedIn()) {
      logoutButton.setVisibility(View.GONE);
    }
    else {
      logoutButton.setVisibility(View.VISIBLE);
    }
  }

  @SuppressWarnings("fallthrough")
  @Override
  public void onClick (View v) {
    super.onClick(v);
    switch (v.getId()) {
      // 选择环境
      case R.id.setting_environment:
        openActivity(CMYEnvironmentActivity.class);
        break;
      case R.id.setting_feedback:
        openActivity(CMYFeedBackActivity.class);
        break;
      case R.id.setting_about_us:
        openActivity(CMYAboutUsActivity.class);
        break;
      case R.id.setting_update:
        // Sets the inherited hasNewNotice and channelCode before requestVersion; the auto check
        // entry below calls requestVersion with whatever values these fields already hold.
        hasNewNotice = 1;
        channelCode = "1";
        requestVersion();
        break;
      case R.id.logout:
        showDialog(DialogType.DOLOGOUT, R.string.logout_tip, null);
        break;
      case R.id.setting_cache_layout:
        // initLayout hides the clean layout, so this case is not reached while that line stays.
        showDialog(DialogType.CACHECLEAN, "确定清除缓存吗？", null);
        break;
      case R.id.setting_push:
        openActivity(CMYPushSettingActivity.class);
        break;
      case R.id.setting_guide:
        openActivity(CMYGuideActivity.class);
        break;
      case R.id.setting_auto_check_update:
        requestVersion();
        break;
      default:
        break;
    }
  }

  public final void logout () {
    // Offline, no request can reach the backend, so the user is logged out locally at once.
    if (CMYApplication.getInstance().getCoreManager().isNetworkAvailable()) {
      // 请求后台退出登录
      sendRequest("safe-my/log-out", (BaseRequest) null, 113);
    }
    else {
      exitToLogin();
    }
  }

  @SuppressWarnings("fallthrough")
  @Override
  public final void onLoadMore () {
    super.onLoadMore();
    // A request with code 113 that ends up in onLoadMore also leads to the local logout and the
    // login screen.
    switch (requestCode) {
      case 113:
        exitToLogin();
        break;
      default:
        break;
    }
  }

  @SuppressWarnings("fallthrough")
  @Override
  public final void onDataChanged (JsonObject data) {
    super.onDataChanged(data);
    switch (requestCode) {
      case 113:
        ToastManager.getInstance().show("成功退出");
        // exitToLogin calls finish, which does not stop this method, so the Status event is still
        // posted afterwards.
        exitToLogin();
        // 发送状态事件
        EventBus.getDefault().post(new Status(5));
        break;
      default:
        break;
    }
  }

  /**
   * 退出到登录页面
   */
  private void exitToLogin () {
    // 清除登录的用户信息
    CMYApplication.getInstance().getStorage().logout();
    // 回到登录页面
    openActivity(CMYLoginActivity.class);
    // finish removes settings from the back stack, so pressing back on the login screen does not
    // return here.
    finish();
  }

  // EventBus 回调
  public void onEvent (String code) {
    // 设置缓存为0
    cacheSizeText.setText("0Kb" + code);
  }

}
