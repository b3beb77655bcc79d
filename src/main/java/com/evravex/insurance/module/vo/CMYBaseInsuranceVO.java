/*
 * Holder for one base coverage entry: name, category, range text, an integer NoEven value, an
 * integer insurance ID and a BigDecimal price, each with a getter and setter that access the
 * public field directly.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;

/**
 * 基础保险
 *
 */
public class CMYBaseInsuranceVO extends BaseBean{
	
	public String Name;
	public int NoEven;
	public String Category;
	public String Range;
	public int InsuranceID;
	@Expose(serialize = true)
	public BigDecimal Price;
	
	public void setName(String name) {
		Name = name;
	}
	public String getName() {
		return Name;
	}
	public void setNoEven(int noEven) {
		NoEven = noEven;
	}
	public int getNoEven() {
		return NoEven;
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
