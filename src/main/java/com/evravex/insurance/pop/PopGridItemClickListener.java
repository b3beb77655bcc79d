/*
 * Returns the tapped grid position to the caller as the intent_select_type extra with RESULT_OK,
 * then closes the grid popup.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PopGridItemClickListener
		implements AdapterView.OnItemClickListener {
	final CMYPopGridActivity activity;

	PopGridItemClickListener(CMYPopGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The position is zero-based, so the first cell returns 0.
		intent.putExtra( "intent_select_type", position );
		activity.setResult( Activity.RESULT_OK, intent );
		activity.finish();
	}

}
