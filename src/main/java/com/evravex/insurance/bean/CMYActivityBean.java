/*
 * Data holder for an activity's promo text and the gift's original price, both as strings.
 */
package com.evravex.insurance.bean;

public class CMYActivityBean extends BaseBean{
	
	/**
	 * 活动介绍文案
	 */
	public String ActivityText;
	
	/**
	 * 礼品原价
	 */
	public String ActivityPrice;
}
