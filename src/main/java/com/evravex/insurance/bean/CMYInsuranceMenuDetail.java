/*
 * Describes a package quote: total price, insurer and its price, disclosure name and price, the
 * disclosure product list, and a nested CMYInsuranceType. Prices are strings, and every field has
 * a pass-through getter and setter.
 */
package com.evravex.insurance.bean;

import java.util.List;

public class CMYInsuranceMenuDetail extends BaseBean{
	/**
	 * 套餐总价
	 */
	public String Price;
	/**
	 * 保险公司
	 */
	public String InsuranceCompany;
	/**
	 * 保险价格
	 */
	public String InsurancePrice;
	/**
	 * 披露
	 */
	public String AntName;
	/**
	 * 披露价格
	 */
	public String AntPrice;
	/**
	 * 披露套餐
	 */
	public List<CMYAntItem> AntProductArr; 
	
	/**
	 * 保险类型
	 */
	public CMYInsuranceType InsuranceType;

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getInsuranceCompany() {
		return InsuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}

	public String getInsurancePrice() {
		return InsurancePrice;
	}

	public void setInsurancePrice(String insurancePrice) {
		InsurancePrice = insurancePrice;
	}

	public String getAntName() {
		return AntName;
	}

	public void setAntName(String antName) {
		AntName = antName;
	}

	public String getAntPrice() {
		return AntPrice;
	}

	public void setAntPrice(String antPrice) {
		AntPrice = antPrice;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this bean. It is null until
	 * set.
	 */
	public List<CMYAntItem> getAntProductArr() {
		return AntProductArr;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setAntProductArr(List<CMYAntItem> antProductArr) {
		AntProductArr = antProductArr;
	}

    /**
     * Null until set; no default type is created.
     */
    public CMYInsuranceType getInsuranceType() {
        return InsuranceType;
    }

    public void setInsuranceType(CMYInsuranceType insuranceType) {
        InsuranceType = insuranceType;
    }
	
}
