/*
 * Shows profit records; each item is cast to CMYProfit and bound into the profit list layout
 * through a ProfitViewHolder. Every bound row gets a ProfitExpandListener on its header that
 * toggles the detail section. The record's source-score code chooses the status icon and whether
 * the header stays enabled. The detail section lists the first one or two InsuanceItem entries of
 * the record.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYProfit;
import com.evravex.insurance.bean.CMYProfit.InsuanceItem;

import java.util.List;

public final class ProfitListAdapter<T> extends BaseItemAdapter<T>{
	
	/**
	 * Source-score codes compared with each record's status; codes "2", "3" and "6" all use the
	 * block icon.
	 */
	private String normalScoreCode = "1";
	private String pendingScoreCode = "2";
	private String rejectedScoreCode = "3";
	private String expiredScoreCode = "6";

	public ProfitListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProfitViewHolder holder = null;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.item_profit_list, null);
			holder = new ProfitViewHolder();
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.header_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
			holder.scoreIcon = (ImageView) convertView.findViewById(R.id.score_icon);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score_view);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.expand_button);
			holder.instimeView = (TextView) convertView.findViewById(R.id.instime_view);
			holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.score_detail_layout);
			holder.firstDetailRow = (LinearLayout) convertView.findViewById(R.id.row_1);
			holder.secondDetailRow = (LinearLayout) convertView.findViewById(R.id.row_2);
			holder.firstInsuranceView = (TextView) convertView.findViewById(R.id.insurance_name_1);
			holder.firstScoreView = (TextView) convertView.findViewById(R.id.score_1);
			holder.secondInsuranceView = (TextView) convertView.findViewById(R.id.insurance_name_2);
			holder.secondScoreView = (TextView) convertView.findViewById(R.id.score_2);
			convertView.setTag(holder);
		}else{
			holder = (ProfitViewHolder)convertView.getTag();
		}
		
		// A null or empty list returns the row without binding or a click listener.
		if(items == null || items.size() == 0)
			return convertView;
		
		
		// Attached on each bind; the listener toggles the views of this row's own holder.
		holder.headerLayout.setOnClickListener(new ProfitExpandListener(this, holder));
		
		// Items are cast to CMYProfit whatever T is.
		CMYProfit profit = (CMYProfit) items.get(position);
		holder.titleView.setText(profit.getTitle());
		String status = profit.getSourceScore();
		// Defaults are restored before the status checks, because a recycled row may still carry a
		// disabled header, hidden price or hidden icon from an earlier record.
		holder.expandIcon.setVisibility(View.VISIBLE);
		holder.headerLayout.setEnabled(true);
		holder.priceView.setVisibility(View.VISIBLE);
		holder.scoreIcon.setVisibility(View.VISIBLE);

		// Status "1" shows the score icon, and "2" or "3" the block icon. Status "6" shows the
		// block icon, disables the header, makes the expand icon invisible and hides the price; a
		// disabled header no longer delivers clicks to the expand listener. Any other status hides
		// the icon.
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
		} else {
			holder.scoreIcon.setVisibility(View.GONE);
		}
		// The score gets a leading plus sign, so 20 shows as "+20".
		holder.scoreView.setText("+" + profit.getScore());

		// Only the first ten characters of the insert time are shown.
		holder.instimeView.setText(profit.getInstime().substring(0, 10));

		holder.priceView.setText("合计：￥" + profit.getPrice());
		
		//绑定保险积分的明细
		if (profit.getDetail() != null && profit.getDetail().size() != 0) {
			List<InsuanceItem> list = profit.getDetail();
			InsuanceItem firstInsurance = list.get(0);
			if (firstInsurance != null) {
				holder.firstInsuranceView.setText(firstInsurance.getInsurance());
				holder.firstScoreView.setText(firstInsurance.getScore());
				holder.firstDetailRow.setVisibility(View.VISIBLE);
			}
				
			// Cleared first so a recycled row does not keep an old second entry. It is shown again
			// only for exactly two entries, so three or more show just the first.
			holder.secondDetailRow.setVisibility(View.GONE);
			if (list.size() == 2) {
				InsuanceItem secondInsurance = list.get(1);
				if (secondInsurance != null) {
					holder.secondInsuranceView.setText(secondInsurance.getInsurance());
					holder.secondScoreView.setText(secondInsurance.getScore());
					holder.secondDetailRow.setVisibility(View.VISIBLE);
				}
			}
		}else{
			// Without detail entries both rows are hidden.
			holder.secondDetailRow.setVisibility(View.GONE);
			holder.firstDetailRow.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	
}
