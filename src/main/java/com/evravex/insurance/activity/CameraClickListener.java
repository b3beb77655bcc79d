/*
 * Closes the photo picker dialog and launches the system camera, asking it to write the shot into
 * the activity's photoFile.
 */
package com.evravex.insurance.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {

    CameraClickListener(CMYUpPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerDialog.cancel();
        activity.pickerDialog.dismiss();
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
            // Request code 1 tells the camera result apart from the gallery pick, which uses 2. If
            // starting fails, the error is only printed.
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final CMYUpPhotoActivity activity;
}
