/*
 * Request carrying one mobile number, set through the constructor.
 */
package com.evravex.insurance.request;

import com.evravex.common.request.BaseRequest;

public class CMYVerifycodeRequest extends BaseRequest {
    public String Mobile ;
    
    public CMYVerifycodeRequest(String Mobile){
    	super();
    	this.Mobile = Mobile;
    }
}
