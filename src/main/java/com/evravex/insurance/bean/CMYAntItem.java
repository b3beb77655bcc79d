package com.evravex.insurance.bean;

/**
 * One product of an ant package, as listed in CMYInsuranceMenuDetail.AntProductArr.
 */
public class CMYAntItem extends BaseBean {
	/**
	 * 产品名称
	 */
	public String Name;
	/**
	 * 价格
	 */
	public String Price;

	public String getName() {
		return Name;
	}

	public String getPrice() {
		return Price;
	}
}
