/*
 * Request body asking for a verification code to be sent to one mobile number.
 */
package com.evravex.insurance.request.login;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :验证码请求key
 */
public class CMYVerifycodeRequest extends CMYRequest {

    public String Mobile;

    public CMYVerifycodeRequest(String mobile) {
        this.Mobile = mobile;
    }
}
