/*
 * Holds one gift row's views, looked up once when GiftAdapter inflates the row and reused through
 * the view tag when the row is recycled.
 */
package com.evravex.insurance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 礼品卡ViewHolder
 * 
 */
public final class GiftViewHolder extends GoodsAdapter {
    public TextView guideText;
    public View rowView;
    public TextView companyText;
    public ImageView tagIcon;
    public Button exchangeButton;
    public TextView subtitleText;
    public TextView expireText;
    public TextView codeText;
    public TextView giftPriceText;
    public TextView detailText;
    public ImageView stampIcon;
    public View dividerView;
    public TextView titleText;
}
