/*
 * Holds the views of one quote row together with the adapter that created it.
 * InsuranceQuotesAdapter finds the views once per inflated row and keeps the holder as the row's
 * tag.
 */
package com.evravex.insurance.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 报价单
 */
public final class QuoteViewHolder {
	final InsuranceQuotesAdapter owner;

	public QuoteViewHolder(InsuranceQuotesAdapter owner) {
		this.owner = owner;
	}

	public TextView nameText;
	public TextView rangeText;
	public CheckBox noEvenCheckBox;
	public CheckBox selectCheckBox;
	/** 主体布局 */
	public LinearLayout rootLayout;
}
