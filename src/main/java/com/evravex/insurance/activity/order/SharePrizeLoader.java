/*
 * Initializes the global ImageLoader with a default configuration built from the order detail
 * activity. It then loads the share-prize image URL from that activity's insurance detail and
 * hands the bitmap on through SharePicListener. insuranceDetail and its SharePrize must be set
 * before run is called.
 */
package com.evravex.insurance.activity.order;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

final class SharePrizeLoader implements Runnable {

    SharePrizeLoader(CMYOrderDetailActivity cmyorderdetailactivity)
    {
        activity = cmyorderdetailactivity;
    }

    @Override
    public final void run()
    {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init((new ImageLoaderConfiguration.Builder(activity)).build());
        String s = activity.insuranceDetail.SharePrize.img;
        SharePicListener share = new SharePicListener(this);
        imageLoader.loadImage(s, share);
    }

    final CMYOrderDetailActivity activity;
}
