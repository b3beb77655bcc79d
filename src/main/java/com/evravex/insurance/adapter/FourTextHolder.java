/*
 * Caches the title, subtitle, status and value text views of a four-text row.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

/**
 * 适用于显示四个TextView的列表项
 *
 */
public final class FourTextHolder {
	
	public TextView titleView;
	public TextView subtitleView;
	public TextView statusView;
	public TextView valueView;
}
