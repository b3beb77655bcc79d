/*
 * On a tap on a car-owner gift row, opens CMYOrderDetailActivity from the adapter's context,
 * passing the gift's OrderID under the intent_data1 extra.
 */
package com.evravex.insurance.adapter;

import android.content.Intent;
import android.view.View;

import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.bean.CMYMyGift;

final class OrderDetailClickListener implements View.OnClickListener {
	
	final GiftAdapter adapter;
	final CMYMyGift gift;

	OrderDetailClickListener(final GiftAdapter adapter,
			final CMYMyGift gift) {
		this.adapter = adapter;
		this.gift = gift;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(this.adapter.giftContext,
				CMYOrderDetailActivity.class);
		intent.putExtra("intent_data1", this.gift.OrderID);
		this.adapter.giftContext.startActivity(intent);
	}
}
