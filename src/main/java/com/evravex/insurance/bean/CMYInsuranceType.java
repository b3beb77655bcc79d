/*
 * Holds four separately named lists of CMYInsuranceItem, each reachable both as a public field and
 * through its getter and setter.
 */
package com.evravex.insurance.bean;

import java.util.List;

public class CMYInsuranceType extends BaseBean {

	public List<CMYInsuranceItem> BaseInsurance;
	public List<CMYInsuranceItem> ExtraInsurance;
	public List<CMYInsuranceItem> NoEven;
	public List<CMYInsuranceItem> StrictInsurance;

	public List<CMYInsuranceItem> getBaseInsurance() {
		return BaseInsurance;
	}

	/**
	 * Each setter stores the caller's list reference rather than a copy, so later edits to that
	 * list show through the matching getter of this bean.
	 */
	public void setBaseInsurance(List<CMYInsuranceItem> baseInsurance) {
		BaseInsurance = baseInsurance;
	}

	public List<CMYInsuranceItem> getExtraInsurance() {
		return ExtraInsurance;
	}

	public void setExtraInsurance(List<CMYInsuranceItem> extraInsurance) {
		ExtraInsurance = extraInsurance;
	}

	public List<CMYInsuranceItem> getNoEven() {
		return NoEven;
	}

	public void setNoEven(List<CMYInsuranceItem> noEven) {
		NoEven = noEven;
	}

	public List<CMYInsuranceItem> getStrictInsurance() {
		return StrictInsurance;
	}

	public void setStrictInsurance(List<CMYInsuranceItem> strictInsurance) {
		StrictInsurance = strictInsurance;
	}

}
