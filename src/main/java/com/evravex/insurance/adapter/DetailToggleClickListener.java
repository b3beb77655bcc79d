/*
 * Shows or hides a gift row's guide text on tap. isShown also needs every ancestor visible, so
 * under a hidden parent this always takes the show branch.
 */
package com.evravex.insurance.adapter;

import android.view.View;

final class DetailToggleClickListener implements View.OnClickListener {
	
	final GiftAdapter adapter;
	final GiftViewHolder holder;

	DetailToggleClickListener(final GiftAdapter adapter,
			final GiftViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(final View view) {
		if (this.holder.guideText.isShown()) {
			this.holder.guideText.setVisibility(View.GONE);
		} else {
			this.holder.guideText
					.setVisibility(View.VISIBLE);
		}
	}
}
