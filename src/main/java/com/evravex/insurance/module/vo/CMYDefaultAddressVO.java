/*
 * Holder for one address record: address ID, receiver, area, address line and mobile number, all
 * strings.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

/**
 * 默认地址VO
 *
 */
public class CMYDefaultAddressVO extends BaseBean{
	
	public String AddrID;
	public String Receiver;
	public String Area;
	public String Addr;
	public String Mobile;

}
