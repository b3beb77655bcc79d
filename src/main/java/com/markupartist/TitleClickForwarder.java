/*
 * Passes clicks on the home container to the bar's current listener, ignoring them while it is
 * null.
 */
package com.markupartist;

import android.view.View;

final class TitleClickForwarder implements View.OnClickListener {
	final ActionBar bar;

	TitleClickForwarder(ActionBar bar) {
		this.bar = bar;
	}

	@Override
	public final void onClick(View view) {
		if (this.bar.actionClickListener != null)
			this.bar.actionClickListener.onClick(view);
	}
}
