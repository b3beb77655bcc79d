/*
 * Stand-in for the Weibo SDK's multi-part share request (com.sina.weibo.sdk.api.share, under the
 * short names the app uses): a the transaction id, b the message.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.i;

public class j {

	public String a;

	public i b;
}
