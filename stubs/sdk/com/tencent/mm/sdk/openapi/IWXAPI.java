/*
 * Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi), the part the app's WeChat entry
 * screen uses: handleIntent turns an intent from WeChat into onReq or onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
