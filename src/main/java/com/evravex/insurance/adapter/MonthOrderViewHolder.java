/*
 * Caches the header, score, time, price and detail views of a month-order profit row.
 * MonthOrderExpandListener reads detailLayout and expandIcon from it to toggle the details.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MonthOrderViewHolder {
	
	public LinearLayout headerLayout;
	public TextView titleView;
	public ImageView scoreIcon;
	public TextView scoreView;
	public ImageView expandIcon;
	
	public TextView instimeView;
	public TextView priceView;
	public LinearLayout detailLayout;
	

	public TextView firstInsuranceView;
	public TextView firstScoreView;
	public TextView secondScoreView;
	public TextView secondInsuranceView;
	public LinearLayout firstDetailRow;
	public LinearLayout secondDetailRow;
}
