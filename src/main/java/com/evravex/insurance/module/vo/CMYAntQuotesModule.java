/*
 * Plain holder pairing an integer id with a BigDecimal premium and a boolean flag isChicked.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;

/**
 * 蚂蚁询价
 *
 */
public class CMYAntQuotesModule extends BaseBean{
	
	public boolean isChicked;
	//该InsuranceID 对应的保费
	public BigDecimal price;
	public int id;
	

}
