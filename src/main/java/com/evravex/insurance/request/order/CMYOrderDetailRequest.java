/*
 * Request carrying one OrderID, set once through the constructor.
 */
package com.evravex.insurance.request.order;

import com.evravex.common.request.BaseRequest;

public class CMYOrderDetailRequest extends BaseRequest {
	public String OrderID;
	
	public CMYOrderDetailRequest(String OrderID){
	    this.OrderID = OrderID ;
	}
}
