/*
 * Stand-in for the WeChat SDK's send-message request (com.tencent.mm.sdk.modelmsg, under the short
 * names the app uses): a_3 the transaction id, c the message, d the scene (0 chat, 1 moments).
 */
package com.tencent.mm.sdk.modelmsg;

public class h {

	public String a_3;

	public WXMediaMessage c;

	public int d;
}
