/*
 * Holder for one NoEven coverage entry: name, integer insurance ID, range text and a BigDecimal
 * price, each with a getter and setter that access the public field directly.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;

 /**
  * 不计免赔险的VO
  *
  */
public class CMYNoEvenVO extends BaseBean {

	public String Name;
	public int InsuranceID;
	/**
	 * Range is a single String here, while CMYInsuranceVO keeps Range as a list of strings.
	 */
	public String Range;
	public BigDecimal Price;

	public void setName(String name) {
		Name = name;
	}

	public String getName() {
		return Name;
	}

	public void setInsuranceID(int insuranceID) {
		InsuranceID = insuranceID;
	}

	public int getInsuranceID() {
		return InsuranceID;
	}

	public void setRange(String range) {
		Range = range;
	}

	public String getRange() {
		return Range;
	}

	public BigDecimal getPrice() {
		return Price;
	}

	public void setPrice(BigDecimal price) {
		Price = price;
	}	
}
