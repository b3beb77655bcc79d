/*
 * Request carrying one code string; unlike its siblings, its field name is lowercase.
 */
package com.evravex.insurance.request;

public class CMYUseInviateCodeRequest  extends CMYRequest{
	
	public String code ;
	
	public CMYUseInviateCodeRequest(String code)
	{
		this.code = code ;
	}
	
}
