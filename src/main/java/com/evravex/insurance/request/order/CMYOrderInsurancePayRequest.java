/*
 * Request body for an insurance payment, carrying the Type and UnitePayID values exactly as passed
 * in.
 */
package com.evravex.insurance.request.order;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :保险支付请求
 */
public class CMYOrderInsurancePayRequest extends CMYRequest{
    public String Type;
    public String UnitePayID;

    public CMYOrderInsurancePayRequest(String type, String unitePayID) {
        Type = type;
        UnitePayID = unitePayID;
    }
}
