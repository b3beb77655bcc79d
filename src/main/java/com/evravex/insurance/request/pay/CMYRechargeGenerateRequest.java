/*
 * Request carrying the recharge amount as a string in Money.
 */
package com.evravex.insurance.request.pay;

import com.evravex.common.request.BaseRequest;

public class CMYRechargeGenerateRequest extends BaseRequest {
	public String Money;
    
	public CMYRechargeGenerateRequest(String Money){
	    this.Money = Money;
	}
}
