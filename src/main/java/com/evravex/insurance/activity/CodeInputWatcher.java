/*
 * Enables the verify button only while the code input holds exactly 6 characters.
 */
package com.evravex.insurance.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravex.insurance.R;

final class CodeInputWatcher implements TextWatcher {
    CodeInputWatcher(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Every edit re-checks the length, so a fifth or seventh character switches back to the
        // off drawable and disables the button again.
        if (length == 6) {
            activity.verifyButton
                    .setBackgroundResource(R.drawable.mainbutton_blue_normal);
            activity.verifyButton.setEnabled(true);
        } else {
            activity.verifyButton
                    .setBackgroundResource(R.drawable.mainbutton_off);
            activity.verifyButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final CMYLoginActivity activity;
}
