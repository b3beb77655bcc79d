/*
 * Caches one city row's views so recycled rows skip findViewById.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CityViewHolder {

	public ImageView checkIcon;
	RelativeLayout rowLayout;
	public TextView nameText;
}
