/*
 * Request carrying one BespeakID, set once through the constructor.
 */
package com.evravex.insurance.request.order;

import com.evravex.common.request.BaseRequest;

public class CMYBookConfirmRequest extends BaseRequest {
	public String BespeakID;
	
	public CMYBookConfirmRequest(String BespeakID){
	    this.BespeakID = BespeakID ;
	}
}
