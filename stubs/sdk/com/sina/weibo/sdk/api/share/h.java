/*
 * Stand-in for the Weibo SDK's text share request (com.sina.weibo.sdk.api.share, under the short
 * names the app uses): a the transaction id, b the message.
 */
package com.sina.weibo.sdk.api.share;

public class h {

	public String a;

	public com.sina.weibo.sdk.api.h b;
}
