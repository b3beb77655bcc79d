/*
 * Holds an int display flag plus the activity text and image URL.
 */
package com.evravex.insurance.bean;

public class CMYDrawRight extends BaseBean{

	/**
	 * 是否显示
	 */
	public int ShowActivity;
	/**
	 * 内容
	 */
	public String ActivityText;
	/**
	 * 图片
	 */
	public String ActivityUrl;

}
