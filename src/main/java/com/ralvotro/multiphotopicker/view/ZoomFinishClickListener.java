package com.ralvotro.multiphotopicker.view;

import android.view.View;

final class ZoomFinishClickListener implements View.OnClickListener {

	final CMYImageZoomActivity activity;

	ZoomFinishClickListener(final CMYImageZoomActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		// Deletions already went to the application image list, so leaving keeps them.
		activity.finish();
	}
}
