package com.evravex.insurance.request;

public class CMYVerifycodeRequest extends BaseRequest {
    public String Mobile ;
    
    /**
     * The mobile number is stored as given, with no format check.
     */
    public CMYVerifycodeRequest(String Mobile){
    	super();
    	this.Mobile = Mobile;
    }
}
