/*
 * Payment request pairing a UnitePayID with a Type; note that the constructor takes Type first.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYOrderInsurancePayRequest  extends BaseRequest  {
	public String UnitePayID;
	public String Type;
	
	public CMYOrderInsurancePayRequest(String Type,String UnitePayID){
	    this.UnitePayID = UnitePayID ;
	    this.Type = Type ;
	}
}
