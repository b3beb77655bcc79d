/*
 * Holds the views of one order row so they are found once per row. The fields cover the id, type,
 * contact, title, price, time and status texts, the tag and support areas, an activity block, a
 * shop block, and the row's main layout.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row view cache that OrderAdapter stores as each row's tag.
 */
public final class OrderViewHolder {

	public TextView businessIdText;
	public TextView typeText;
	public TextView contactText;
	public TextView rebateText;
	public TextView titleText;
	public TextView priceText;
	public TextView timeText;
	public TextView statusText;
	public LinearLayout supportLayout;
	public LinearLayout tagsLayout;
	public LinearLayout activityLayout;
	public TextView activityTitleText;
	public TextView activityPriceText;
	public LinearLayout saleLayout;
	public LinearLayout shopLayout;
	public ImageView shopImage;
	public TextView shopTitleText;
	public TextView shopPropertyText;
	public TextView shopPriceText;
	public TextView shopRebateText;
	public RelativeLayout mainLayout;

}
