/*
 * Reads incoming SMS broadcasts for a login verification code and hands it to the login activity.
 * Each PDU becomes a message. A code found by getVerifyCode is stored in verifyCodeText, and a
 * message to countdownHandler then fills the code input on the handler's thread.
 */
package com.evravex.insurance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

final class SmsCodeReceiver extends BroadcastReceiver {
    SmsCodeReceiver(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, such as missing extras, absent pdus or an unparsable PDU, silently ends
        // processing of this broadcast.
        try {
            Bundle extras = intent.getExtras();
            Object[] pdus = (Object[]) extras.get("pdus");
            for (Object pdu : pdus) {
                // 封装短信参数的对象
                SmsMessage smsMessage = SmsMessage
                        .createFromPdu((byte[]) pdu);

                String body = smsMessage.getMessageBody();
                String address = smsMessage.getOriginatingAddress();

                if (!TextUtils.isEmpty(address)) {
                    // Only senders whose address starts with 106 are examined. With several
                    // matching messages in one broadcast, the last code found wins.
                    if (address.startsWith("106")) {
                        String checkCode = activity.getVerifyCode(body);
                        if (!TextUtils.isEmpty(checkCode)) {
                            activity.verifyCodeText = checkCode;
                            activity.countdownHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore.
        }

    }

    final CMYLoginActivity activity;
}
