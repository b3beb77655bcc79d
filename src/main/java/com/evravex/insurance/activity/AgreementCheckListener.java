/*
 * Mirrors the agreement checkbox into the login activity's agreed flag, true when checked and
 * false when cleared, so the activity can read consent without querying the view.
 */
package com.evravex.insurance.activity;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    AgreementCheckListener(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.agreed = true;
        } else {
            activity.agreed = false;
        }
    }

    final CMYLoginActivity activity;
}
