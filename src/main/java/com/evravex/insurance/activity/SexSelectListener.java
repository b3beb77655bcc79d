package com.evravex.insurance.activity;

import com.evravex.common.dialog.SelectListener;
import com.evravex.insurance.R;

final class SexSelectListener implements SelectListener {

    SexSelectListener(CMYUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSelected(int sex) {
        // 0, 女 1, 男
        if (sex == 0) {
            activity.genderText.setText(R.string.female);
        } else if (sex == 1) {
            activity.genderText.setText(R.string.male);
        }
    }
    
    final CMYUserInfoActivity activity;
}
