/*
 * Forwards a click on an account row's container to the adapter's current listener, as the primary
 * action for that row's account.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.db.module.UserAccount;

final class ItemPrimaryClickListener implements View.OnClickListener {
	
	final ItemActionAdapter adapter;
	final UserAccount item;
	
	ItemPrimaryClickListener(ItemActionAdapter adapter, UserAccount item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPrimaryAction(item);
	}
	
}
