package com.evravex.insurance;

import com.evravex.insurance.bean.BaseBean;

/**
 * One group of an ant package shown on the pay screen (CMYAntShow.AntGroup).
 */
public class CMYAntGroup extends BaseBean {
	/**
	 * 标题
	 */
	public String Title;
	/**
	 * 是否免费，1 为免费
	 */
	public int IsFree;
	/**
	 * 说明
	 */
	public String Description;
}
