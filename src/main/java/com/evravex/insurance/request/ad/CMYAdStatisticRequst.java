/*
 * Request body that reports an ad click, pairing the ad code with the device number; both strings
 * are sent as given.
 */
package com.evravex.insurance.request.ad;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :广告统计点击率
 */
public class CMYAdStatisticRequst extends CMYRequest {
    public String AdCode;
    public String RegDeviceNum;

    public CMYAdStatisticRequst(String AdCode, String RegDeviceNum) {
        this.AdCode = AdCode;
        this.RegDeviceNum = RegDeviceNum;
    }
}
