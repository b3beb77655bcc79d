package com.evravex.insurance.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.application.ActivityStack;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI wxApi;
  private Intent launchIntent;

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.launchIntent = getIntent();
    try
    {
      if (this.launchIntent != null)
      {
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.handleIntent(this.launchIntent, this);
      }
      return;
    }
    catch (Exception localException)
    {
      ToastManager.getInstance().showToast(localException.toString());
    }
  }

  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    this.launchIntent = paramIntent;
    setIntent(paramIntent);
    this.wxApi.handleIntent(paramIntent, this);
  }

  @Override
  public final void onReq(BaseReq paramBaseReq)
  {
    switch (paramBaseReq.getType())
    {
    case 4:
      {
        Intent localIntent = new Intent(this, CMYMainActivity.class);
        try
        {
          // open the shared page when the message carries a url
          if (this.launchIntent.hasExtra("_wxappextendobject_extInfo"))
          {
            Bundle localBundle = this.launchIntent.getExtras();
            String str = localBundle.getString("_wxappextendobject_extInfo");
            String title = localBundle.getString("_wxobject_title");
            if (!TextUtils.isEmpty(str))
            {
              localIntent = new Intent(this, CMYWebActivity.class);
              localIntent.putExtra("key_intent_title", title);
              localIntent.putExtra("key_intent_url", str);
              localIntent.putExtra("key_from", "wx");
            }
          }
        }
        catch (Exception localException)
        {
          // fall back to the main screen
        }
        startActivity(localIntent);
        finish();
        return;
      }
    default:
      return;
    }
  }

  @Override
  public final void onResp(BaseResp paramBaseResp)
  {
    switch (paramBaseResp.errCode)
    {
    case -4:
      ToastManager.getInstance().showToast(R.string.share_errcode_deny);
      finish();
      return;
    case -2:
      ToastManager.getInstance().showToast(R.string.share_errcode_cancel);
      finish();
      return;
    case 0:
      {
        ActivityStack.getInstance();
        Activity localActivity = ActivityStack.getActivity(CMYWebActivity.class.getName());
        if (localActivity != null)
          ((CMYWebActivity)localActivity).submitGuessGift();
        ActivityStack.getInstance();
        ActivityStack.finishActivity(CMYShareActivity.class.getName());
        ToastManager.getInstance().showToast(R.string.share_errcode_success);
        finish();
        return;
      }
    default:
      ToastManager.getInstance().showToast(R.string.share_errcode_unknown);
      finish();
      return;
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
}
