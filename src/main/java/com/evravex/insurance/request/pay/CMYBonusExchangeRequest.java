/*
 * Request carrying a single ExchangeCode string, set through the constructor.
 */
package com.evravex.insurance.request.pay;

import com.evravex.common.request.BaseRequest;

public class CMYBonusExchangeRequest extends BaseRequest {
	public String ExchangeCode;
	
	public CMYBonusExchangeRequest(String ExchangeCode){
	    this.ExchangeCode = ExchangeCode;
	}
}
