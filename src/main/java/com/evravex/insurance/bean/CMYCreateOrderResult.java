/*
 * Serializable result of creating an order: the order ID, an int flag for showing activation info,
 * and the activity text.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

public class CMYCreateOrderResult extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2561593115536560506L;

	/**
	 * 订单ID
	 */
	public String SafeOrderID;
	 
	
	/**
	 * 是否显示被激活信息
	 */

	public int ShowActivity;
	/**
	 * 活动介绍文案
	 */

	public String ActivityText;
	
}
