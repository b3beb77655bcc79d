/*
 * Downloads the share image named by the key_intent_image_url extra and caches it under
 * key_intent_share_pic.
 */
package com.evravex.insurance.activity;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.ImageUtils;

final class ShareImageLoader implements Runnable {

    ShareImageLoader(CMYWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped when no image extra was passed or shareImage is already set, so an image already
        // held is not fetched again.
        if (activity.getIntent().hasExtra("key_intent_image_url") && activity.shareImage == null) {
            // 下载图片
            activity.shareImage = ImageUtils.downloadBitmap(activity.getIntent().getExtras()
                    .getString("key_intent_image_url"));
            CMYApplication.getInstance().getCacheManager()
                    .put("key_intent_share_pic", activity.shareImage);
        }
    }

    final CMYWebActivity activity;
}
