/*
 * Caches the header, score, time, price and detail views of a profit row. ProfitExpandListener
 * uses detailLayout and expandIcon from it to show or hide the details.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProfitViewHolder {
	
	public LinearLayout headerLayout;
	public TextView titleView;
	public ImageView scoreIcon;
	public TextView scoreView;
	public ImageView expandIcon;
	
	public TextView instimeView;
	public TextView priceView;
	public LinearLayout detailLayout;
	
	public LinearLayout firstDetailRow;
	public LinearLayout secondDetailRow;
	public TextView firstInsuranceView;
	public TextView firstScoreView;
	public TextView secondInsuranceView;
	public TextView secondScoreView;
	
	
}
