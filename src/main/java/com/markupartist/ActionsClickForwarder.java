/*
 * Passes clicks on the actions row to the bar's current listener, ignoring them while it is null.
 */
package com.markupartist;

import android.view.View;

final class ActionsClickForwarder implements View.OnClickListener {
	final ActionBar bar;

	ActionsClickForwarder(ActionBar bar) {
		this.bar = bar;
	}

	@Override
	public final void onClick(View view) {
		if (this.bar.actionClickListener != null)
			this.bar.actionClickListener.onClick(view);
	}
}
