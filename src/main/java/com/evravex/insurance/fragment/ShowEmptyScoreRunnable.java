/*
 * While outerFragment.attached is true, fills the usable score view with a zero and the position
 * view with 0% through the HTML format; setContentVisible runs it synchronously through a
 * FutureTask before showing the agent panels.
 */
package com.evravex.insurance.fragment;

import android.text.Html;

import com.evravex.insurance.R;

final class ShowEmptyScoreRunnable implements Runnable {

	final CMYQuotationFragment outerFragment;

	ShowEmptyScoreRunnable(CMYQuotationFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final void run() {
		if (outerFragment.attached) {
			outerFragment.usefulScoreView.setText(outerFragment.getString(R.string.index_statistics_useful_score) + "0");
			outerFragment.positionView.setText(Html.fromHtml(String.format(outerFragment.getString(R.string.index_statistics_position), "0%")));
		}
	}

}
