/*
 * Stand-in for the WeChat SDK's response (com.tencent.mm.sdk.modelbase): WeChat's answer to the
 * app's request (0 done, -2 cancelled by the user, -4 refused).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;

	public BaseResp(int errCode) {
		this.errCode = errCode;
	}
}
