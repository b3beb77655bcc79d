/*
 * Receives the result of the share-prize image load started by SharePrizeLoader. On success the
 * bitmap is put into the application data cache under key_intent_share_pic, and an empty Message
 * is sent to the order detail activity's handler, which can read the image from there. Start and
 * failure do nothing, so a failed load sends no message.
 */
package com.evravex.insurance.activity.order;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.evravex.insurance.application.CMYApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class SharePicListener
    extends SimpleImageLoadingListener
{

    SharePicListener(SharePrizeLoader prizeloader)
    {
        loader = prizeloader;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view)
    {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failreason)
    {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        CMYApplication.getInstance().getDataCache().put("key_intent_share_pic", bitmap);
        Message message = new Message();
        loader.activity.handler.sendMessage(message);
    }

    final SharePrizeLoader loader;
}
