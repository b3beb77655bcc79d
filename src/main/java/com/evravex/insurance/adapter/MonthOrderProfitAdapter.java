/*
 * Shows monthly order profit records; each item is cast to CMYMonthOrderProfit and bound into the
 * month-order profit layout through a MonthOrderViewHolder. The list type passed to the
 * constructor decides two things: only type "1" shows a status icon, and type "3" gets no expand
 * listener on the header. Rows of any other type get a MonthOrderExpandListener that toggles the
 * detail section, which lists at most two score-detail entries.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYMonthOrderProfit;
import com.evravex.insurance.bean.CMYMonthOrderProfit.InsuanceProfit;

import java.util.List;

public final class MonthOrderProfitAdapter<T> extends BaseItemAdapter<T>{
	
	/**
	 * The list type chosen by the caller, compared against the code strings below rather than
	 * against each record's status.
	 */
	private String type;
	/**
	 * Status codes matched against each record's source score; codes "2" and "3" get the same
	 * icon.
	 */
	private String normalScoreCode = "1";
	private String pendingScoreCode = "2";
	private String rejectedScoreCode = "3";
	private String expiredScoreCode = "6";
	
	public MonthOrderProfitAdapter(Context context,String type) {
		super(context);
		this.type=type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MonthOrderViewHolder holder = null;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.monthorder_profit_item, null);
			holder = new MonthOrderViewHolder();
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.header_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
			holder.scoreIcon = (ImageView) convertView.findViewById(R.id.score_icon);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score_view);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.expand_button);
			holder.instimeView = (TextView) convertView.findViewById(R.id.instime_view);
			holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.score_detail_layout);
			holder.firstInsuranceView = (TextView) convertView.findViewById(R.id.insurance_name_1);
			holder.firstScoreView = (TextView) convertView.findViewById(R.id.score_1);
			holder.secondInsuranceView = (TextView) convertView.findViewById(R.id.insurance_name_2);
			holder.secondScoreView = (TextView) convertView.findViewById(R.id.score_2);
			holder.firstDetailRow = (LinearLayout) convertView.findViewById(R.id.month_row_1);
			holder.secondDetailRow=(LinearLayout) convertView.findViewById(R.id.month_row_2);
			convertView.setTag(holder);
		}else{
			holder = (MonthOrderViewHolder)convertView.getTag();
		}
		
		// With a null or empty list the row is returned without binding.
		if(items == null || items.size() == 0)
			return convertView;
		
		// Items are cast to CMYMonthOrderProfit whatever T is. A null item leaves the row as
		// inflated or as last bound.
		CMYMonthOrderProfit profit = (CMYMonthOrderProfit) items.get(position);
		if (null!=profit ) {
			holder.titleView.setText(profit.getName());
			String status = profit.getSourceScore();
			// Restore the expand icon, header and price to their defaults before the status
			// checks, because a recycled row may have been disabled by an earlier code "6" record.
			holder.expandIcon.setVisibility(View.VISIBLE);
			holder.headerLayout.setEnabled(true);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.headerLayout.setFocusable(false);
			// Example: with type "1" and status "6" the icon shows the block image, the header is
			// disabled and the price is hidden. With type "2" the icon is hidden whatever the
			// status.
			if(this.type.equals(normalScoreCode) && !TextUtils.isEmpty(status))
			{
			holder.scoreIcon.setVisibility(View.VISIBLE);
			if (status.equals(normalScoreCode)) {
				holder.scoreIcon.setImageResource(R.drawable.icon_profit_score);
			} else if (status.equals(pendingScoreCode)){
				holder.scoreIcon.setImageResource(R.drawable.icon_msg_block);
			} else if (status.equals(rejectedScoreCode)) {
				holder.scoreIcon.setImageResource(R.drawable.icon_msg_block);
			} else if (status.equals(expiredScoreCode)) {
				holder.scoreIcon.setVisibility(View.VISIBLE);
				holder.scoreIcon.setImageResource(R.drawable.icon_msg_block);
				holder.headerLayout.setEnabled(false);
				holder.expandIcon.setVisibility(View.INVISIBLE);
				holder.priceView.setVisibility(View.GONE);
			}else {
				holder.scoreIcon.setVisibility(View.GONE);
			}
			}else{
				holder.scoreIcon.setVisibility(View.GONE);
			}
			
			// Type "3" rows get no new click listener; every other type gets a fresh
			// MonthOrderExpandListener bound to this row's holder.
			if(this.type.equals(rejectedScoreCode))
			{
				holder.expandIcon.setVisibility(View.INVISIBLE);
			}else
			{
				holder.expandIcon.setVisibility(View.VISIBLE);
				holder.headerLayout.setOnClickListener(new MonthOrderExpandListener(this, holder));
			}
			
			holder.scoreView.setText("+" + profit.getScore());
			// Only the first ten characters of the insert time are shown, so the value must be at
			// least ten characters long.
			holder.instimeView.setText(profit.getInstime().substring(0, 10));
			holder.priceView.setText("合计：￥" + profit.getPrice());
			//获取保险积分明细
			if (profit.getScoreDetail()!= null&&profit.getScoreDetail().size()!=0 ) {
				// The first detail row is filled from entry 0 when that entry is not null.
				List<InsuanceProfit> list = profit.getScoreDetail();
				InsuanceProfit firstProfit = list.get(0);
				if (firstProfit != null)
				{
					holder.firstInsuranceView.setText(firstProfit.getName());
					holder.firstScoreView.setText(firstProfit.getScore());
					holder.firstDetailRow.setVisibility(View.VISIBLE);
				}

				// Hide the second row before checking, so a recycled row that showed two entries
				// does not keep the old one. It reappears only for exactly two entries, so a list
				// of three or more shows just the first.
				holder.secondDetailRow.setVisibility(View.GONE);
				if (list.size() == 2)
				{
					InsuanceProfit secondProfit = list.get(1);
					if (secondProfit != null)
					{
						holder.secondInsuranceView.setText(secondProfit.getName());
						holder.secondScoreView.setText(secondProfit.getScore());
						holder.secondDetailRow.setVisibility(View.VISIBLE);
					}
				}
			}else
			{
				// Without detail entries both rows are hidden.
				holder.firstDetailRow.setVisibility(View.GONE);
				holder.secondDetailRow.setVisibility(View.GONE);
			}
			
		}

		
		return convertView;
	}
	
	
}
