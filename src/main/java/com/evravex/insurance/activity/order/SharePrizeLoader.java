package com.evravex.insurance.activity.order;

import com.nostra13.universalimageloader.core.i;

final class SharePrizeLoader implements Runnable {

    SharePrizeLoader(CMYOrderDetailActivity cmyorderdetailactivity)
    {
        activity = cmyorderdetailactivity;
    }

    /**
     * insuranceDetail and its SharePrize must be set before this runs, or reading the image URL
     * throws.
     */
    @Override
    public final void run()
    {
        com.nostra13.universalimageloader.core.f imageLoader = com.nostra13.universalimageloader.core.f.a();
        imageLoader.a((new i(activity)).b());
        String s = activity.insuranceDetail.SharePrize.img;
        SharePicListener share = new SharePicListener(this);
        imageLoader.a(s, share);
    }

    final CMYOrderDetailActivity activity;
}
