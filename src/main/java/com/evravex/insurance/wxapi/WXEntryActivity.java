/*
 * Activity that receives intents routed from the WeChat SDK and hands them to IWXAPI.handleIntent,
 * which calls back onReq for incoming requests and onResp for results of earlier calls.
 * launchIntent keeps the latest intent so onReq can read its extras. For request type 4, onReq
 * opens a web page or the main screen and finishes. onResp shows a toast for the result code, runs
 * share-success follow-up for code 0, and always finishes.
 */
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
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.launchIntent = getIntent();
    try
    {
      // wxApi is created only here, so a later onNewIntent depends on this branch having run.
      if (this.launchIntent != null)
      {
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.handleIntent(this.launchIntent, this);
      }
      return;
    }
    catch (Exception e)
    {
      // Any failure while creating the API or handling the intent ends in a toast of the exception
      // text, and the activity is not finished.
      ToastManager.getInstance().showToast(e.toString());
    }
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // launchIntent is replaced before handleIntent so that onReq reads the extras of this new
    // intent, not the first one.
    this.launchIntent = intent;
    setIntent(intent);
    this.wxApi.handleIntent(intent, this);
  }

  @Override
  public final void onReq(BaseReq req)
  {
    switch (req.getType())
    {
    case 4:
      {
        Intent targetIntent = new Intent(this, CMYMainActivity.class);
        try
        {
          // open the shared page when the message carries a url
          if (this.launchIntent.hasExtra("_wxappextendobject_extInfo"))
          {
            Bundle extras = this.launchIntent.getExtras();
            String url = extras.getString("_wxappextendobject_extInfo");
            String title = extras.getString("_wxobject_title");
            // An empty or null url keeps the main screen, while a null title is still passed
            // along.
            if (!TextUtils.isEmpty(url))
            {
              targetIntent = new Intent(this, CMYWebActivity.class);
              targetIntent.putExtra("key_intent_title", title);
              targetIntent.putExtra("key_intent_url", url);
              targetIntent.putExtra("key_from", "wx");
            }
          }
        }
        catch (Exception e)
        {
          // fall back to the main screen
        }
        // Both outcomes start the chosen screen and finish this activity; other request types
        // leave it open.
        startActivity(targetIntent);
        finish();
        return;
      }
    default:
      return;
    }
  }

  @Override
  public final void onResp(BaseResp resp)
  {
    switch (resp.errCode)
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
        // When no CMYWebActivity is found the gift submission is skipped, but any CMYShareActivity
        // is still finished and the success toast shown.
        Activity webActivity = ActivityStack.getActivity(CMYWebActivity.class.getName());
        if (webActivity != null)
          ((CMYWebActivity)webActivity).submitGuessGift();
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
