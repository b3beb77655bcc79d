/*
 * Stand-in for the Weibo SDK's text-only message (com.sina.weibo.sdk.api, under the short names the
 * app uses): a the text.
 */
package com.sina.weibo.sdk.api;

public class h {

	public TextObject a;
}
