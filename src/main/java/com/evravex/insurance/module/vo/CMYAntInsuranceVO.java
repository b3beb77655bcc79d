/*
 * Serializable holder for one coverage entry: integer insurance and product IDs, names, category,
 * description, three BigDecimal amounts and a boolean checkbox flag that starts false. Getters and
 * setters cover most fields, but InsuranceName and OriginPrice are reached only as public fields.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CMYAntInsuranceVO extends BaseBean implements Serializable{
	/**
	 * 蚂蚁基础保险
	 */
	private static final long serialVersionUID = 725398734505685277L;

	public int InsuranceID;
	public String Name;
	public BigDecimal Price;
	public String Description;
	public String InsuranceName;
	/**
	 * ProductID is an int here, while CMYAntInsuranceGiftVO keeps its ProductID as a String.
	 */
	public int ProductID;
	public String Category;
	public BigDecimal OriginPrice;//原价
	public BigDecimal InsurancePrice;
	
	public boolean checkbox =false;
	
	public boolean isCheckbox() {
		return checkbox;
	}
	public void setCheckbox(boolean checkbox) {
		this.checkbox = checkbox;
	}
	public int getInsuranceID() {
		return InsuranceID;
	}
	public void setInsuranceID(int insuranceID) {
		InsuranceID = insuranceID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public BigDecimal getPrice() {
		return Price;
	}
	public void setPrice(BigDecimal price) {
		Price = price;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public BigDecimal getInsurancePrice() {
		return InsurancePrice;
	}
	public void setInsurancePrice(BigDecimal insurancePrice) {
		InsurancePrice = insurancePrice;
	}
	/**
	 * Static accessor that returns the fixed serialVersionUID constant, the same for every
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getProductID() {
		return ProductID;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public String getCategory() {
		return Category;
	}
	public void setCategory(String category) {
		Category = category;
	}
	

}
