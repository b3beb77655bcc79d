package com.evravex.insurance.bean;

/**
 * 保单ORC识别信息
 * 
 * 
 */
public class CMYEnsure extends BaseBean{
	/**
	 * 保险产品
	 */
	public String ProductName;
	/**
	 * 过期时间
	 */
	public String ExpireTime;

}
