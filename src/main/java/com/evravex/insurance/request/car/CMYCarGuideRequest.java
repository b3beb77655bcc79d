/*
 * Request carrying a Pid and a Level, both passed as strings to the constructor.
 */
package com.evravex.insurance.request.car;

import com.evravex.common.request.BaseRequest;

public class CMYCarGuideRequest extends BaseRequest {
	public String Pid;
	public String Level;
	
	public CMYCarGuideRequest(String Pid,String Level){
	    this.Pid = Pid ;
	    this.Level = Level ;
	}
}
