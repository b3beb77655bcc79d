/*
 * Closes the upload activity's photo picker dialog, calling cancel and then dismiss, without
 * starting the camera or gallery.
 */
package com.evravex.insurance.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(CMYUpPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerDialog.cancel();
        activity.pickerDialog.dismiss();
    }
    final CMYUpPhotoActivity activity;
}
