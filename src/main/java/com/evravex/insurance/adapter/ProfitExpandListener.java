/*
 * Toggles a profit row's detail section on a header click, swapping the expand icon between the
 * hide and more images. A section that is neither gone nor visible is left unchanged.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.R;

final class ProfitExpandListener implements View.OnClickListener {
	
	final ProfitListAdapter adapter;
	final ProfitViewHolder holder;
	
	ProfitExpandListener(ProfitListAdapter adapter,ProfitViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		int state = holder.detailLayout.getVisibility();
		if(state == View.GONE){
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.expandIcon.setBackgroundResource(R.drawable.icon_profit_hide);
		}else if(state == View.VISIBLE){
			holder.detailLayout.setVisibility(View.GONE);
			holder.expandIcon.setBackgroundResource(R.drawable.icon_profit_more);
		}

	}
	
}
