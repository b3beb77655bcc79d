/*
 * Stand-in for the WeChat SDK's request (com.tencent.mm.sdk.modelbase): a request WeChat sends the
 * app, by command type (4: show a message from WeChat).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {

	private final int type;

	public BaseReq(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
