/*
 * Stand-in for the WeChat SDK's event handler (com.tencent.mm.sdk.openapi).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq request);

	void onResp(BaseResp response);
}
