/*
 * Enables the login activity's code-request button only while the phone input holds exactly 11
 * characters.
 */
package com.evravex.insurance.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravex.insurance.R;

final class PhoneNumberWatcher implements TextWatcher {
    PhoneNumberWatcher(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Any other length, shorter or longer, switches to the off drawable and disables the
        // button. The check runs on every edit, so deleting a digit disables it again.
        if (length == 11) {
            activity.loginButton
                    .setBackgroundResource(R.drawable.mainbutton_blue_active);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton
                    .setBackgroundResource(R.drawable.mainbutton_off);
            activity.loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final CMYLoginActivity activity;
}
