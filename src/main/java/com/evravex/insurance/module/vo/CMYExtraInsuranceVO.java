/*
 * Holder for one extra coverage entry with the fields of CMYBaseInsuranceVO minus NoEven: name,
 * range text, category, a BigDecimal price and an integer insurance ID, each with a plain getter
 * and setter.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.math.BigDecimal;

/**
 * 其他保险 
 *
 */
public class CMYExtraInsuranceVO extends BaseBean{
	
	public String Name;
	public String Range;
	public String Category;
	public BigDecimal Price;
	public int InsuranceID;
	
	public void setName(String name) {
		Name = name;
	}
	public String getName() {
		return Name;
	}
	public void setRange(String range) {
		Range = range;
	}
	public String getRange() {
		return Range;
	}
	public void setCategory(String category) {
		Category = category;
	}
	public String getCategory() {
		return Category;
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
