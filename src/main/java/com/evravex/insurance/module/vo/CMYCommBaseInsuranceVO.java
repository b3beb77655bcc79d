/*
 * Groups a list of CMYBaseInsuranceVO entries under a type name held in tpyeName, with getters and
 * setters that read and write the public fields directly.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.util.List;

/**
 * 基础保险类型 
 *
 */
public class CMYCommBaseInsuranceVO extends BaseBean{
	public String tpyeName;
	public List<CMYBaseInsuranceVO> BaseInsurance;
	public String getTpyeName() {
		return tpyeName;
	}
	public void setTpyeName(String tpyeName) {
		this.tpyeName = tpyeName;
	}
	public List<CMYBaseInsuranceVO> getBaseInsurance() {
		return BaseInsurance;
	}
	public void setBaseInsurance(List<CMYBaseInsuranceVO> baseInsurance) {
		BaseInsurance = baseInsurance;
	}
}
