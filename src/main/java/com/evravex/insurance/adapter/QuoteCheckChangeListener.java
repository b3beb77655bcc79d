/*
 * Reacts to a row's select checkbox. Checking calls addQuotes and enables the row's controls;
 * unchecking disables them and calls removeQuotes. For the first row it also updates
 * checkedPositions and lockedPositions for ExtraInsurance rows and refreshes the list.
 */
package com.evravex.insurance.adapter;

import android.view.View;
import android.widget.CompoundButton;

final class QuoteCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InsuranceQuotesAdapter adapter;
	final int position;
	final View view;

	QuoteCheckChangeListener(InsuranceQuotesAdapter adapter, int position, View view) {
		this.adapter = adapter;
		this.position = position;
		this.view = view;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.addQuotes(position);
			// If NoEven was unchecked, setting it checked fires NoEvenCheckChangeListener, which
			// sets NoEven 1 on the quote just added.
			if (((QuoteViewHolder) view.getTag()).rangeText != null
					&& ((QuoteViewHolder) view.getTag()).noEvenCheckBox != null) {
				((QuoteViewHolder) view.getTag()).rangeText.setEnabled(true);
				((QuoteViewHolder) view.getTag()).noEvenCheckBox.setClickable(true);
				((QuoteViewHolder) view.getTag()).noEvenCheckBox.setChecked(true);
			}
			// 综合险选中的话，附加险全部显示成选中
			if (position == 0) {
				for (int i = 0; i < adapter.insuranceList.size(); i++) {
					if (adapter.insuranceList.get(i).Category.equals("ExtraInsurance")) {
						// Removing ExtraInsurance rows from checkedPositions makes getView draw
						// them normally again, even though they stay in lockedPositions.
						adapter.checkedPositions.remove(i);
					}
				}
				adapter.notifyDataSetChanged();
			}
		} else if (!isChecked) {
			if (((QuoteViewHolder) view.getTag()).rangeText != null
					&& ((QuoteViewHolder) view.getTag()).noEvenCheckBox != null) {
				((QuoteViewHolder) view.getTag()).rangeText.setEnabled(false);
				((QuoteViewHolder) view.getTag()).noEvenCheckBox.setChecked(false);
				((QuoteViewHolder) view.getTag()).noEvenCheckBox.setClickable(false);
			}
			adapter.removeQuotes(position);
			if (position == 0) {
				for (int i = 0; i < adapter.insuranceList.size(); i++) {
					adapter.checkedPositions.add(0);
					// Unchecking the first row puts ExtraInsurance rows in both sets, so getView
					// disables their range, hides their select box and strikes their name through.
					if (adapter.insuranceList.get(i).Category.equals("ExtraInsurance")) {
						adapter.checkedPositions.add(i);
						adapter.lockedPositions.add(i);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
