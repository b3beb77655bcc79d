/*
 * Opens the range wheel for a row. It records the tapped text view and row position on the adapter
 * for onRangeSelected, then loads that row's Range list into the dialog and preselects the text
 * currently shown.
 */
package com.evravex.insurance.adapter;

import android.view.View;
import android.widget.TextView;

final class QuoteRangeClickListener implements View.OnClickListener {
	final InsuranceQuotesAdapter adapter;
	final int position;

	QuoteRangeClickListener(InsuranceQuotesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View v) {
		adapter.selectedTextView = (TextView) v;
		adapter.selectedPosition = position;
		adapter.wheelDialog.show();
		adapter.rangeOptions = adapter.insuranceList.get(position).Range.toArray(new String[adapter.rangeItems.size()]);
		adapter.wheelDialog.setOptions(adapter.rangeOptions);
		adapter.wheelDialog.setCurrentValue(adapter.selectedTextView.getText().toString());
	}
}
