/*
 * Forwards a click on an account row's action button to the adapter's current listener, as the
 * secondary action for that row's account.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.db.module.UserAccount;

final class ItemSecondaryClickListener implements View.OnClickListener {
	
	final ItemActionAdapter adapter;
	final UserAccount item;
	
	ItemSecondaryClickListener(ItemActionAdapter adapter, UserAccount item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSecondaryAction(item);
	}

}
