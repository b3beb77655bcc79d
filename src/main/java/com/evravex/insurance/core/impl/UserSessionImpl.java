package com.evravex.insurance.core.impl;

import android.content.Context;
import android.text.TextUtils;

import com.evravex.common.request.BaseRequest;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.UserSession;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.AppInfo;
import com.evravex.insurance.util.InsuranceTools;
import com.loopj.android.http.RequestParams;
import com.umeng.fb.a_2;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UserSessionImpl
  implements UserSession
{
  private a_2 feedbackAgent;

  @Override
  public final boolean isLoggedIn()
  {
    String str = CMYApplication.getInstance().getPreferences().get("user_token", "");
    return !TextUtils.isEmpty(str);
  }
  
  @Override
  public final void logout()
  {
	  CMYApplication.getInstance().getPreferences().remove("IS_AGENT");
    CMYApplication.getInstance().getPreferences().remove("user_token");
    CMYApplication.getInstance().getPreferences().remove("user_phone");
    CMYApplication.getInstance().getPreferences().remove("user_name");
    try {
      CMYApplication.getInstance();
      String path = InsuranceTools.getCacheDir().getPath();      
      File file = new File(path);
      File[] files = file.listFiles();
      if (files != null) {
    	  for (int i = 0; i < files.length; i++) {
    		  files[i].delete();
    	  }
      }
    } catch (Exception e) {
    }
    CMYApplication.getInstance().getConfigManager().onAccountChanged();
  }

  @Override
  public final a_2 getFeedbackAgent(Context context)
  {
    if (this.feedbackAgent == null)
      this.feedbackAgent = new a_2(context);
    return this.feedbackAgent;
  }
  
  @Override
  public final String getToken()
  {
    return CMYApplication.getInstance().getPreferences().get("user_token", "");
  }

  @Override
  public final RequestParams signRequest(BaseRequest request)
  {
    RequestParams onwsRequestParams = new RequestParams();
    StringBuffer onwsStringBuilder = new StringBuffer("sign:");
    
	String onwsToken = CMYApplication.getInstance().getPreferences().get("user_token", "");
	
    String onwsVersionName = AppInfo.getVersionName();
    int onwsSystem = 1;
    onwsRequestParams.put("Signature", "signature");

    if (!TextUtils.isEmpty(onwsToken))
      onwsRequestParams.put("Token", onwsToken);
    onwsRequestParams.put("System", onwsSystem);
    onwsRequestParams.put("VersionName", onwsVersionName);
    if (request != null)
    {
      Map<?, ?> onwsMap = request.toMap();
      if ((onwsMap != null) && (onwsMap.size() > 0))
      {
        Set<?> onwsSet = onwsMap.keySet();
        Iterator<?> onwsIterator = onwsSet.iterator();
        while (onwsIterator.hasNext())
        {
          Object onwsKey = onwsIterator.next();
          if (onwsMap.get(onwsKey) == null)
            continue;
          onwsRequestParams.put((String)onwsKey, onwsMap.get(onwsKey).toString());
        }
      }
    }

    // The signature covers every key and value except the Signature placeholder itself
    String onwsParamStrs = onwsRequestParams.toString();
    String[] onwsStrings = onwsParamStrs.split("&");
    for (int i = 0; i < onwsStrings.length; ++i)
    {
      String onwsItem = onwsStrings[i];
      String[] onwsValues = onwsItem.split("=");
      String onwsKey = onwsValues[0];
      if (!onwsKey.equals("Signature"))
      {
        String onwsValue = "";
        if (onwsValues.length > 1)
          if (!TextUtils.isEmpty(onwsValues[1]))
            onwsValue = onwsValues[1];
        onwsStringBuilder.append(onwsKey + onwsValue);
      }
    }

    onwsRequestParams.put("Signature", AppHelper.decode(onwsStringBuilder.toString()));
    return onwsRequestParams;
  }

  @Override
  public final RequestParams signParams(RequestParams params)
  {
    StringBuffer onwsStringBuilder = new StringBuffer("sign:");

    String onwsToken = CMYApplication.getInstance().getPreferences().get("user_token", "");
    
    String onwsVersionName = AppInfo.getVersionName();
    int onwsSystem = 1;

    params.put("Signature", "signature");
    if (!TextUtils.isEmpty(onwsToken))
      params.put("Token", onwsToken);

    params.put("System", onwsSystem);
    params.put("VersionName", onwsVersionName);
    // The signature covers every key and value except the Signature placeholder itself
    String onwsParamsStr = params.toString();
    String[] onwsPs = onwsParamsStr.split("&");
    for (int i = 0; i < onwsPs.length; ++i)
    {
      String onwsItem = onwsPs[i];
      String[] onwsKV = onwsItem.split("=");
      String onwsKey = onwsKV[0];
      if (!onwsKey.equals("Signature"))
      {
        String onwsValue = "";
        if (onwsKV.length > 1)
          if (!TextUtils.isEmpty(onwsKV[1]))
            onwsValue = onwsKV[1];
        onwsStringBuilder.append(onwsKey + onwsValue);
      }
	  }
    params.put("Signature", AppHelper.decode(onwsStringBuilder.toString()));
    return params;
  }
}
