/*
 * Request pairing a UnitePayID with a PayType; unlike CMYOrderInsurancePayRequest, the ID comes
 * first in the constructor.
 */
package com.evravex.insurance.request.pay;

import com.evravex.common.request.BaseRequest;

public class CMYRechargePayRequest extends BaseRequest {
	public String UnitePayID ;
	public String PayType ;
	
	public CMYRechargePayRequest(String UnitePayID,String PayType){
		this.UnitePayID = UnitePayID;
		this.PayType = PayType;
	}
}
