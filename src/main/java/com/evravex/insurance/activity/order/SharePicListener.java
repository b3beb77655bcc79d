package com.evravex.insurance.activity.order;

import android.graphics.Bitmap;
import android.os.Message;

import com.evravex.insurance.application.CMYApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class SharePicListener
    implements com.nostra13.universalimageloader.core.d.a
{

    SharePicListener(SharePrizeLoader prizeloader)
    {
        loader = prizeloader;
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void a(FailReason failreason)
    {
    }

    /**
     * Only a loaded bitmap is acted on, and failures send no message. The message itself carries
     * nothing, so the handler must read the picture from the cache under "key_intent_share_pic".
     */
    @Override
    public final void a(Bitmap bitmap)
    {
        CMYApplication.getInstance().getDataCache().put("key_intent_share_pic", bitmap);
        Message message = new Message();
        loader.activity.handler.sendMessage(message);
    }

    final SharePrizeLoader loader;
}
