/*
 * Lets the user pick the test, mock or product backend environment. initLayout marks the tab for
 * the environment the environment manager currently holds. A tap on a tab marks it, logs the
 * stored user out, switches the environment, shows a toast, opens the login screen and closes this
 * screen. environmentLayouts keeps the three layouts in that order, and selectEnvironmentTab
 * addresses them by index 0 to 2.
 */
package com.evravex.insurance.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.ICMYEnvironmentManager$AppEnvironment;

/**
 * 设置-环境
 */
public class CMYEnvironmentActivity extends CMYActivity {

  private RelativeLayout testLayout = null;
  private RelativeLayout mockLayout = null;
  private RelativeLayout productLayout = null;
  private RelativeLayout[] environmentLayouts = null;
  boolean loaded = true;

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    setContentView(R.layout.cmy_environment_setting);
    super.onCreate(savedInstanceState);
    // These listeners use fields assigned in initLayout, so they throw a NullPointerException
    // unless initLayout has run by the time super.onCreate returns.
    testLayout.setOnClickListener(this);
    mockLayout.setOnClickListener(this);
    productLayout.setOnClickListener(this);
  }

  @SuppressWarnings({"fallthrough"})
  @Override
  public final void initLayout () {
    // action bar
    setActionBar(R.string.environment_setting, this);
    // 数据绑定
    testLayout = (RelativeLayout) findViewById(R.id.test);
    mockLayout = (RelativeLayout) findViewById(R.id.mock);
    productLayout = (RelativeLayout) findViewById(R.id.product);
    this.environmentLayouts = new RelativeLayout[] {testLayout, mockLayout, productLayout};
    // 数据绑定
    ICMYEnvironmentManager$AppEnvironment env = CMYApplication.getInstance().getEnvironmentManager().getEnvironment();
    switch (env) {
      case TEST:
        selectEnvironmentTab(0);
        // Writes back the same value it just read, so the stored environment stays as it was.
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.TEST);
        break;
      case MOCK:
        selectEnvironmentTab(1);
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.MOCK);
        break;
      case PRODUCT:
        selectEnvironmentTab(2);
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.PRODUCT);
        break;
      // An environment outside these three leaves the tab selection untouched.
      default:
        break;
    }
  }

  /**
   * Selects only the layout at index and clears the rest; with index 1, mock is selected and test
   * and product are cleared.
   */
  private void selectEnvironmentTab (int index) {
    for (int i = 0; i < environmentLayouts.length; i++) {
      // 设置第index个radio为选中
      environmentLayouts[i].setSelected(index == i);
    }
  }

  @SuppressWarnings({"fallthrough"})
  @Override
  public void onClick (View v) {
    super.onClick(v);
    switch (v.getId()) {
      // 选择环境
      case R.id.test:
        // TEST
        selectEnvironmentTab(0);
        // 清除登录的用户信息
        CMYApplication.getInstance().getStorage().logout();
        // Logging out comes before the switch, so no signed-in user from the old environment is
        // carried into the new one.
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.TEST);
        ToastManager.getInstance().show("切换测试环境成功");
        // After a switch the user has to log in again, so the login screen opens and finish drops
        // this screen from the back stack.
        openActivity(CMYLoginActivity.class);
        finish();
        break;
      case R.id.mock:
        // MOCK
        selectEnvironmentTab(1);
        // 清除登录的用户信息
        CMYApplication.getInstance().getStorage().logout();
        // 切换环境
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.MOCK);
        ToastManager.getInstance().show("切换模拟环境成功");
        openActivity(CMYLoginActivity.class);
        finish();
        break;
      case R.id.product:
        // PRODUCT
        selectEnvironmentTab(2);
        // 清除登录的用户信息
        CMYApplication.getInstance().getStorage().logout();
        // 切换环境
        CMYApplication.getInstance().getEnvironmentManager().setEnvironment(ICMYEnvironmentManager$AppEnvironment.PRODUCT);
        ToastManager.getInstance().show("切换正式环境成功");
        openActivity(CMYLoginActivity.class);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Does nothing, since this screen sends no request.
   */
  @Override
  public final void onDataChanged (JsonObject data) {
    // do noting
  }
}
