/*
 * Carries the login fields for the server: the push user and channel ids, a channel code, the
 * mobile number and its verification code, the IMEI and the app version. The constructor sets each
 * field from the argument in the same order.
 */
package com.evravex.insurance.request.login;

import com.evravex.insurance.request.CMYRequest;

/**
 * 功能 :登录请求key
 */
public class CMYLoginRequest extends CMYRequest {

    public String PushUserID;
    public String PushChannelID;
    public String ChannelCode;
    public String Mobile;
    public String VerifyCode;
    public String IMEI;
    public String AppVer;

    public CMYLoginRequest(String pushUserId, String pushChannelId, String channelCode, String mobile,
            String verifyCode, String imei, String appVer) {
        this.PushUserID = pushUserId;
        this.PushChannelID = pushChannelId;
        this.ChannelCode = channelCode;
        this.Mobile = mobile;
        this.VerifyCode = verifyCode;
        this.IMEI = imei;
        this.AppVer = appVer;
    }
}
