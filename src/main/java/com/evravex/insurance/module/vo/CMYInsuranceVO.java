/*
 * Holder for one coverage entry: category, key name, name, integer insurance ID and NoEven value,
 * a list of range strings and an IsChoosed flag. Every field but IsChoosed has a getter and
 * setter, and IsChoosed is reached only as a public field.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.util.ArrayList;

public class CMYInsuranceVO extends BaseBean{
	
	public String Category;
	public String KeyName;
	public String Name;
	public int InsuranceID;
	public int NoEven;
	/**
	 * Starts true in every new instance, the opposite default from CMYAntInsuranceVO.checkbox.
	 */
	public boolean IsChoosed = true;
	public ArrayList<String> Range;
	
	public ArrayList<String> getRange() {
		return Range;
	}
	public void setRange(ArrayList<String> range) {
		Range = range;
	}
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
	
	public void setInsuranceID(int insuranceID) {
		InsuranceID = insuranceID;
	}
	public int getInsuranceID() {
		return InsuranceID;
	}
	public void setKeyName(String keyName) {
		KeyName = keyName;
	}
	public String getKeyName() {
		return KeyName;
	}

}
