package com.evravex.insurance.request;

/**
 * Pairs one ad code with one device number. Neither value is checked.
 */
public class CMYAdStatisticRequst extends BaseRequest {
	public String AdCode;//广告编号
    public String RegDeviceNum;//设备编号
    
	public CMYAdStatisticRequst(String AdCode,String RegDeviceNum){
	    this.AdCode = AdCode ;
	    this.RegDeviceNum = RegDeviceNum ;
	}
}
