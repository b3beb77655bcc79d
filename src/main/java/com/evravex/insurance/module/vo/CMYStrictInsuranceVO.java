/*
 * Holder for one StrictInsurance entry: name, category, range text, a BigDecimal price and an
 * integer insurance ID, each with a getter and setter that access the public field directly. Its
 * fields match CMYExtraInsuranceVO one for one.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;

/**
 * 强制险的VO
 *
 */
public class CMYStrictInsuranceVO extends BaseBean {

	public String Name;
	public String Category;
	public String Range;
	public BigDecimal Price;
	public int InsuranceID;


	public void setName(String name) {
		Name = name;
	}

	public String getName() {
		return Name;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getCategory() {
		return Category;
	}

	public void setRange(String range) {
		Range = range;
	}

	public String getRange() {
		return Range;
	}

	public void setInsuranceID(int insuranceID) {
		InsuranceID = insuranceID;
	}

	public int getInsuranceID() {
		return InsuranceID;
	}

	public BigDecimal getPrice() {
		return Price;
	}

	public void setPrice(BigDecimal price) {
		Price = price;
	}

}
