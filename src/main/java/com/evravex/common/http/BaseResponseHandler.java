package com.evravex.common.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The handler type the app's HTTP calls take: loopj's response handler, answered on the thread
 * that made the call.
 */
public abstract class BaseResponseHandler extends AsyncHttpResponseHandler {
}
