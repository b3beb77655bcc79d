/*
 * Closes the photo picker dialog and opens an image source: the system gallery picker when
 * hasPhoto is set, otherwise the multi-photo CMYPublishActivity.
 */
package com.evravex.insurance.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralvotro.multiphotopicker.view.CMYPublishActivity;

final class GalleryClickListener implements View.OnClickListener {
    GalleryClickListener(CMYUpPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerDialog.cancel();
        activity.pickerDialog.dismiss();
        if(activity.hasPhoto) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // Request code 2 separates the gallery result from the camera's request code 1.
                // With no app to handle the pick, the exception is swallowed and nothing opens.
                activity.startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
            }
        } else
            activity.openActivity(CMYPublishActivity.class);
    }

    final CMYUpPhotoActivity activity;
}
