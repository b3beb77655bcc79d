/*
 * Request body naming a single address by AddrID, set by the constructor.
 */
package com.evravex.insurance.request;

public class CMYAddressActionRequest extends CMYRequest {
	public String AddrID;
	
	public CMYAddressActionRequest(String addrID) {
		AddrID = addrID;
	}

}
