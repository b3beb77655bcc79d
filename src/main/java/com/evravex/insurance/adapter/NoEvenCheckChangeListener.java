/*
 * Sets the NoEven flag of the quote at its row position to 1 when checked or 0 when unchecked, and
 * leaves unquoted rows alone. It then republishes the quotes list through syncQuotesToFragment.
 */
package com.evravex.insurance.adapter;

import android.widget.CompoundButton;

final class NoEvenCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InsuranceQuotesAdapter adapter;
	final int position;

	NoEvenCheckChangeListener(InsuranceQuotesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (adapter.quoteMap.get(position) != null) {
				adapter.quoteMap.get(position).NoEven = 1;
			}
		} else {
			if (adapter.quoteMap.get(position) != null) {
				adapter.quoteMap.get(position).NoEven = 0;
			}
		}
		adapter.syncQuotesToFragment();
	}
}
