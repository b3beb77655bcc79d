/*
 * Stand-in for the Weibo SDK's text object (com.sina.weibo.sdk.api): g is the text.
 */
package com.sina.weibo.sdk.api;

public class TextObject {

	public String g;
}
