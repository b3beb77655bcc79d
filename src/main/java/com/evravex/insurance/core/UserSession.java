/*
 * Session contract that exposes the stored token and adds token and signature fields to request
 * parameters, either built from a request or passed in. It also returns an a_2 instance for a
 * given context.
 */
package com.evravex.insurance.core;

import android.content.Context;

import com.evravex.common.core.BaseSession;
import com.evravex.common.request.BaseRequest;
import com.loopj.android.http.RequestParams;
import com.umeng.fb.a_2;

public abstract interface UserSession extends BaseSession
{
  public abstract String getToken();

  public abstract RequestParams signRequest(BaseRequest req);

  public abstract RequestParams signParams(RequestParams params);

  public abstract a_2 getFeedbackAgent(Context context);
}
