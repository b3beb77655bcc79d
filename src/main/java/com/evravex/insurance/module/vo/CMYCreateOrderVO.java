/*
 * Holder for the SafeOrderID string of a created order.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

/**
 * 创建订单
 *
 */
public class CMYCreateOrderVO extends BaseBean{
	
	public String SafeOrderID;

}
