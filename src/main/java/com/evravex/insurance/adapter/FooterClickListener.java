/*
 * Handles taps on the adapter's footer button by toggling between every insurance row and only the
 * first ones. It updates the button label, the arrow and the adapter's expanded and collapsed
 * flags, then refreshes the list. An empty list shows a toast and changes nothing.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;

final class FooterClickListener implements View.OnClickListener {
	final BaseInsuranceAdapter<?> adapter;

	FooterClickListener(BaseInsuranceAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		/*** 判断险种是否存在 ***/
		if (adapter.insuranceList.size() == 0) {
			ToastManager.getInstance().showToast(R.string.str_string_insurance_length_zero);
			return;
		}

		/*** 第一次加载出 footerView ***/
		if (adapter.footerView.getVisibility() == View.GONE) {
			adapter.footerView.setVisibility(View.VISIBLE);
		}

		/*** 切换箭头方向 ***/
		adapter.displayedItems.clear();
		if (adapter.collapsed) {
			adapter.expanded = true;
			adapter.collapsed = false;
			adapter.displayedItems.addAll(adapter.insuranceList);
			adapter.footerButton.setText(R.string.expanded_list_less);
			adapter.footerArrow.setImageResource(R.drawable.arrow_up);
		} else {
			adapter.expanded = false;
			adapter.collapsed = true;
			// Collapsing shows at most the first two items.
			for (int i = 0; i < Math.min(2, adapter.insuranceList.size()); i++) {
				adapter.displayedItems.add(adapter.insuranceList.get(i));
			}
			adapter.footerArrow.setImageResource(R.drawable.arrow_down);
			adapter.footerButton.setText(R.string.expanded_list_more);
		}
		adapter.notifyDataSetChanged();
	}
}
