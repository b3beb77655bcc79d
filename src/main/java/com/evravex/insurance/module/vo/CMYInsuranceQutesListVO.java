/*
 * Wraps one list of CMYInsuranceVO entries in the field Insturances, with a getter and setter that
 * pass the list reference through unchanged.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.util.List;

/**
 * 已经询价过无法在更改的保险列表
 * 
 *
 */
public class CMYInsuranceQutesListVO extends BaseBean{
	
	public List<CMYInsuranceVO> Insturances ;

	public void setInsturances(List<CMYInsuranceVO> insturances) {
		Insturances = insturances;
	}

	public List<CMYInsuranceVO> getInsturances() {
		return Insturances;
	}

	
   

}
