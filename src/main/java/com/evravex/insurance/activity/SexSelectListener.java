/*
 * Shows the chosen gender on the user info screen.
 */
package com.evravex.insurance.activity;

import com.evravex.common.dialog.SelectListener;
import com.evravex.insurance.R;

final class SexSelectListener implements SelectListener {

    SexSelectListener(CMYUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSelected(int sex) {
        // 0, 男 1, 女
        if (sex == 0) {
            activity.genderText.setText(R.string.male);
        } else if (sex == 1) {
            activity.genderText.setText(R.string.female);
        }
    }
    
    final CMYUserInfoActivity activity;
}
