/*
 * Implements the session on top of the app preferences: the user counts as logged in when
 * user_token is non-empty. logout removes the stored user keys, deletes the entries directly under
 * the cache directory and fires the account-changed notification. signRequest and signParams sign
 * the same way. Each adds a Signature placeholder, Token when present, System and VersionName,
 * then concatenates every other key and value after a sign: prefix. The text goes through
 * AppHelper.decode, and the result replaces the placeholder.
 */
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
  /**
   * Created by the first getFeedbackAgent call with that call's context. Later calls return the
   * same instance and ignore their context.
   */
  private a_2 feedbackAgent;

  /**
   * A missing token reads as empty, so it counts as logged out.
   */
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
    // File.delete leaves non-empty subfolders in place, and any failure here is swallowed so the
    // notification below still fires.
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
    // Runs last, after the keys are removed, so listeners see the logged-out state.
    CMYApplication.getInstance().getConfigManager().onAccountChanged();
  }

  @Override
  public final a_2 getFeedbackAgent(Context context)
  {
    if (this.feedbackAgent == null)
      this.feedbackAgent = new a_2(context);
    return this.feedbackAgent;
  }
  
  /**
   * Returns an empty string rather than null when no token is stored.
   */
  @Override
  public final String getToken()
  {
    return CMYApplication.getInstance().getPreferences().get("user_token", "");
  }

  @Override
  public final RequestParams signRequest(BaseRequest request)
  {
    RequestParams requestParams = new RequestParams();
    StringBuffer signText = new StringBuffer("sign:");
    
	String token = CMYApplication.getInstance().getPreferences().get("user_token", "");
	
    String versionName = AppInfo.getVersionName();
    int system = 1;
    // The placeholder makes the key exist before signing. The loop below skips it, and the real
    // signature overwrites it at the end.
    requestParams.put("Signature", "signature");

    if (!TextUtils.isEmpty(token))
      requestParams.put("Token", token);
    requestParams.put("System", system);
    requestParams.put("VersionName", versionName);
    if (request != null)
    {
      Map<?, ?> fields = request.toMap();
      if ((fields != null) && (fields.size() > 0))
      {
        Set<?> keys = fields.keySet();
        Iterator<?> iterator = keys.iterator();
        while (iterator.hasNext())
        {
          Object key = iterator.next();
          // Null field values are left out entirely, and the rest are sent as their toString text.
          if (fields.get(key) == null)
            continue;
          requestParams.put((String)key, fields.get(key).toString());
        }
      }
    }

    // The signature covers every key and value except the Signature placeholder itself
    String paramsText = requestParams.toString();
    // Example: a string form of Token=abc&System=1 yields sign:TokenabcSystem1. A value containing
    // = is cut at its first =, and one containing & splits into extra pairs.
    String[] pairs = paramsText.split("&");
    for (int i = 0; i < pairs.length; ++i)
    {
      String pair = pairs[i];
      String[] keyValue = pair.split("=");
      String key = keyValue[0];
      if (!key.equals("Signature"))
      {
        String value = "";
        // A key with no value or an empty value contributes only its name.
        if (keyValue.length > 1)
          if (!TextUtils.isEmpty(keyValue[1]))
            value = keyValue[1];
        signText.append(key + value);
      }
    }

    requestParams.put("Signature", AppHelper.decode(signText.toString()));
    return requestParams;
  }

  /**
   * Signs the same way as signRequest, but changes and returns the caller's params instead of a
   * new object. params must not be null.
   */
  @Override
  public final RequestParams signParams(RequestParams params)
  {
    StringBuffer signText = new StringBuffer("sign:");

    String token = CMYApplication.getInstance().getPreferences().get("user_token", "");
    
    String versionName = AppInfo.getVersionName();
    int system = 1;

    params.put("Signature", "signature");
    if (!TextUtils.isEmpty(token))
      params.put("Token", token);

    params.put("System", system);
    params.put("VersionName", versionName);
    // The signature covers every key and value except the Signature placeholder itself
    String paramsText = params.toString();
    String[] pairs = paramsText.split("&");
    for (int i = 0; i < pairs.length; ++i)
    {
      String pair = pairs[i];
      String[] keyValue = pair.split("=");
      String key = keyValue[0];
      if (!key.equals("Signature"))
      {
        String value = "";
        if (keyValue.length > 1)
          if (!TextUtils.isEmpty(keyValue[1]))
            value = keyValue[1];
        signText.append(key + value);
      }
	  }
    params.put("Signature", AppHelper.decode(signText.toString()));
    return params;
  }
}
