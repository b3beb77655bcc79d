/*
 * Serializable holder for an insurance company name, a rebate percent kept as a string, three
 * strings Perporty1 to Perporty3, and two lists of CMYAntInsuranceVO and CMYAntInsuranceGiftVO
 * entries. The fields are public, and their getters and setters read and write them directly with
 * no copying or checks.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CMYAntInsuranceBaseVO extends BaseBean implements Serializable{
	/**
	 * 蚂蚁平台 基础保险
	 */
	private static final long serialVersionUID = 2816216607769854430L;

	public String InsuranceCompany;
	public String RebatePercent;
	public String Perporty1;
	public String Perporty2;
	public String Perporty3;
	/**
	 * The getter returns this list itself, so a caller's changes to it show up in this object.
	 */
	public List<CMYAntInsuranceVO> Insurance;
	public List<CMYAntInsuranceGiftVO> Gift;
	public String getInsuranceCompany() {
		return InsuranceCompany;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}
	public String getRebatePercent() {
		return RebatePercent;
	}
	public void setRebatePercent(String rebatePercent) {
		RebatePercent = rebatePercent;
	}
	public String getPerporty1() {
		return Perporty1;
	}
	public void setPerporty1(String property1) {
		Perporty1 = property1;
	}
	public String getPerporty2() {
		return Perporty2;
	}
	public void setPerporty2(String property2) {
		Perporty2 = property2;
	}
	public String getPerporty3() {
		return Perporty3;
	}
	public void setPerporty3(String property3) {
		Perporty3 = property3;
	}
	public List<CMYAntInsuranceVO> getInsurance() {
		return Insurance;
	}
	public void setInsurance(List<CMYAntInsuranceVO> insurance) {
		Insurance = insurance;
	}
	public List<CMYAntInsuranceGiftVO> getGift() {
		return Gift;
	}
	public void setGift(List<CMYAntInsuranceGiftVO> gift) {
		Gift = gift;
	}
	
 
}
