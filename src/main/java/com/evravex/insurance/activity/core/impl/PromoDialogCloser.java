/*
 * Cancels and dismisses the owner's promo dialog on click, and does nothing if onAttach has not
 * created one yet.
 */
package com.evravex.insurance.activity.core.impl;

import android.view.View;

final class PromoDialogCloser implements View.OnClickListener {
	final PromoDialog owner;
	
	PromoDialogCloser(PromoDialog promoDialog)
	{
		owner = promoDialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.dialog != null)
		{
			owner.dialog.cancel();
			owner.dialog.dismiss();
		}
	}
}
