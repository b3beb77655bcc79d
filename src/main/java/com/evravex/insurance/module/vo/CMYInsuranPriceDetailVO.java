/*
 * Pairs an integer insurance ID with its BigDecimal price as one part of a price breakdown.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;

/**
 * 保险价格组成
 *
 */
public class CMYInsuranPriceDetailVO extends BaseBean{
	public int InsuranceID;
	public BigDecimal Price;
}
