/*
 * One instance is shared by all gift rows; it reads the tapped button's tag and calls onGiftClick
 * for a CMYMyGift tag or onCodeClick for a String tag, ignoring other tags.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.bean.CMYMyGift;

final class ExchangeClickListener implements View.OnClickListener {
    
	final GiftAdapter adapter;

	ExchangeClickListener(final GiftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		final Object tag = view.getTag();
		if (tag instanceof CMYMyGift) {
			this.adapter.callback.onGiftClick((CMYMyGift)tag);
		} else if (tag instanceof String) {
			this.adapter.callback.onCodeClick((String)tag);
		}
	}
}
