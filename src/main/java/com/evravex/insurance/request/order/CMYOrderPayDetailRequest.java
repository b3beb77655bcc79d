/*
 * Request carrying one UnitePayID; CMYOrderPayRequest extends it with payment options.
 */
package com.evravex.insurance.request.order;

import com.evravex.common.request.BaseRequest;

public class CMYOrderPayDetailRequest extends BaseRequest {
	public String UnitePayID;
	
	public CMYOrderPayDetailRequest(String UnitePayID){
	    this.UnitePayID = UnitePayID ;
	}
}
