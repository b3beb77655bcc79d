/*
 * Opens the quote detail for a fixed row position by calling the activity held by
 * CompanyQuotesAdapter.
 */
package com.evravex.insurance.adapter;

import android.view.View;

final class QuotesItemClickListener implements View.OnClickListener {

	final CompanyQuotesAdapter adapter;
	final int position;

	QuotesItemClickListener(CompanyQuotesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openQuoteDetail(position);
	}

}
