/*
 * Stand-in for the Weibo SDK's multi-part message (com.sina.weibo.sdk.api, under the short names the
 * app uses): a the text, b the image.
 */
package com.sina.weibo.sdk.api;

public class i {

	public TextObject a;

	public ImageObject b;
}
