/*
 * Stand-in for the Weibo SDK's response (com.sina.weibo.sdk.api.share, under the short names the app
 * uses): b the result code (0 done, 1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

public class c {

	public int b;

	public c(int code) {
		b = code;
	}
}
