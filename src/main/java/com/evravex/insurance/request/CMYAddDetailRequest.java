/*
 * Request body carrying one detailed address string, set by the constructor.
 */
package com.evravex.insurance.request;

public class CMYAddDetailRequest extends CMYRequest {
	
	public String  AddrDetail;

	public CMYAddDetailRequest(String addrDetail) {
		AddrDetail=addrDetail;
	}

}
