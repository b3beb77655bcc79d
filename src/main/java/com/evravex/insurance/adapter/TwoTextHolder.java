/*
 * Caches the primary and secondary text views of a two-text row.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

/**
 * 适用于只显示两个TextView的列表项
 *
 */
public final class TwoTextHolder {
	
	public TextView primaryText;
	public TextView secondaryText;
	
}
