/*
 * Serializable holder for a category image path plus its width and height, which are kept as
 * strings rather than numbers.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

/**
 * 类目图片
 * 
 * 
 * 
 */
public class CMYCategoryImg extends BaseBean implements Serializable {

	private static final long serialVersionUID = -7465037005535062862L;

	/**
	 * 图片地址
	 */
	public String path;
	
	/**
	 * 宽
	 */
	public String width;
	
	/**
	 * 高
	 */
	public String height;

}
