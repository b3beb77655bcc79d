/*
 * Fills the login code input with verifyCodeText and puts the cursor after it whenever any message
 * arrives; the message's contents are ignored.
 */
package com.evravex.insurance.activity;

import android.os.Handler;
import android.os.Message;

final class CodeCountdownHandler extends Handler {

    CodeCountdownHandler(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.codeInput.setText(activity.verifyCodeText);
        activity.codeInput.setSelection(activity.verifyCodeText.length());
    }

    final CMYLoginActivity activity;
}
