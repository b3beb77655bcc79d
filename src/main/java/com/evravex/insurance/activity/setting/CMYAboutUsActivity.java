/*
 * Shows the installed version name and checks the server's latest version to tell the user whether
 * an update is needed. initLayout starts the version request. Its answer arrives in onDataChanged,
 * which compares the server versionCode with the installed code. trackPageEnd does its inherited
 * work and then opens this app's page in an app store.
 */
package com.evravex.insurance.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYUpdateActivity;
import com.evravex.insurance.util.AppInfo;
import com.markupartist.ActionBar.Action.ResType;
import com.markupartist.SimpleAction;

public class CMYAboutUsActivity extends CMYUpdateActivity implements View.OnClickListener {

  private TextView versionText = null;
  private TextView updateStatusText = null;

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    setContentView(R.layout.cmy_about_us);
    super.onCreate(savedInstanceState);
  }

  @Override
  public final void initLayout () {
    // action bar
    SimpleAction action = new SimpleAction(ResType.RES_TV, R.string.check_update);
    setActionBarWithAction(R.string.about_us, action, this);
    // 数据绑定
    versionText = (TextView) findViewById(R.id.version);
    updateStatusText = (TextView) findViewById(R.id.status);
    versionText.setText(AppInfo.getVersionName());
    // 读取发行版本号
    requestVersion();
  }

  // 查询当前版本完成
  @Override
  public final void onDataChanged (JsonObject data) {
    super.onDataChanged(data);
    // 数据提取
    String versionCode = data.getJsonObject("data").getString("versionCode");
    // 判断是否需要升级
    int versionCodeOld = AppInfo.getVersionCode(activityContext);
    // Both sides go through AppInfo.parseVersion; only a strictly greater server value shows
    // need_update, and an equal or lower one shows already_latest.
    if (AppInfo.parseVersion(versionCode) > AppInfo.parseVersion(String.valueOf(versionCodeOld))) {
      updateStatusText.setText(R.string.need_update);
    }
    else {
      updateStatusText.setText(R.string.already_latest);
    }
  }

  @Override
  public final void trackPageEnd () {
    super.trackPageEnd();
    // 打开第三方应用市场
    try {
      String url = "market://details?id=" + getPackageName();
      Intent mainIntent = new Intent("android.intent.action.VIEW");
      mainIntent.setData(Uri.parse(url));
      startActivity(mainIntent);
    }
    catch (Exception e) {
      ToastManager.getInstance().show("手机未安装应用市场");
    }
  }

}
