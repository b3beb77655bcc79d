/*
 * Request carrying a single SafeOrderID, set once through the constructor.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYOrderDetailOrDeleRequest extends BaseRequest {
	public String SafeOrderID;
	
	public CMYOrderDetailOrDeleRequest(String SafeOrderID){
	    this.SafeOrderID = SafeOrderID ;
	}
}
