/*
 * Stand-in for the Weibo SDK's response handler (com.sina.weibo.sdk.api.share, under the short name
 * the app uses).
 */
package com.sina.weibo.sdk.api.share;

public interface f {

	void a(c response);
}
