/*
 * Groups coverage entries into four lists, BaseInsurance, ExtraInsurance, StrictInsurance and
 * NoEven, all typed as CMYBaseInsuranceVO rather than CMYExtraInsuranceVO, CMYStrictInsuranceVO or
 * CMYNoEvenVO. Each list has a getter and setter that pass the reference through unchanged.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.util.List;

/**
 * 保险类型
 * 
 *
 */
public class CMYInsuranceTypeVO extends BaseBean{
	
	public List<CMYBaseInsuranceVO> BaseInsurance;
	public List<CMYBaseInsuranceVO> ExtraInsurance;
	public List<CMYBaseInsuranceVO> StrictInsurance;
	/**
	 * This list shares its name with the int NoEven field inside each CMYBaseInsuranceVO entry.
	 */
	public List<CMYBaseInsuranceVO> NoEven;
	public List<CMYBaseInsuranceVO> getExtraInsurance() {
		return ExtraInsurance;
	}
	public void setExtraInsurance(List<CMYBaseInsuranceVO> extraInsurance) {
		ExtraInsurance = extraInsurance;
	}
	public List<CMYBaseInsuranceVO> getStrictInsurance() {
		return StrictInsurance;
	}
	public void setStrictInsurance(List<CMYBaseInsuranceVO> strictInsurance) {
		StrictInsurance = strictInsurance;
	}
	public List<CMYBaseInsuranceVO> getNoEven() {
		return NoEven;
	}
	public void setNoEven(List<CMYBaseInsuranceVO> noEven) {
		NoEven = noEven;
	}
	public List<CMYBaseInsuranceVO> getBaseInsurance() {
		return BaseInsurance;
	}
	public void setBaseInsurance(List<CMYBaseInsuranceVO> baseInsurance) {
		BaseInsurance = baseInsurance;
	}

}
