/*
 * Holds the views of one message row, found once when the row is inflated and kept as its tag.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageViewHolder {
	public TextView timeText;
	public TextView titleText;
	public TextView contentText;
	public RelativeLayout itemLayout;
	public ImageView unreadIcon;
}
