/*
 * Request carrying an ad code and a device number, both set once through the constructor.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYAdStatisticRequst extends BaseRequest {
	public String AdCode;//广告编号
    public String RegDeviceNum;//设备编号
    
	public CMYAdStatisticRequst(String AdCode,String RegDeviceNum){
	    this.AdCode = AdCode ;
	    this.RegDeviceNum = RegDeviceNum ;
	}
}
