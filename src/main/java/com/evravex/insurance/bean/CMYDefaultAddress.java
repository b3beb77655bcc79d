package com.evravex.insurance.bean;

/**
 * <获取默认地址>
 * 
 * 
 */
public class CMYDefaultAddress extends BaseBean{

	/**
	 * 地址编号
	 */
	public String AddrID;
	/**
	 * 会员ID
	 */
	public String MemberID;
	/**
	 * 详细地址
	 */
	public String AddrDetail;
	/**
	 * 状态
	 */
	public String Status;
}
