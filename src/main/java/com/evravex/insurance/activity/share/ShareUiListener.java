/*
 * Callback for the QQ share calls. On cancel it shows a toast; on a response it reports success,
 * calls closeWebActivity and finishes the screen; on an error it shows the error's b and c fields.
 */
package com.evravex.insurance.activity.share;

import com.evravex.insurance.R;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

final class ShareUiListener implements b {
	final CMYBaseShareActivity shareActivity;

	ShareUiListener(CMYBaseShareActivity activity) {
		shareActivity = activity;
	}

	@Override
	public final void a() {
		CMYBaseShareActivity.showToast(R.string.weibo_share_canceled);
	}

	@Override
	public final void a(Object response) {
		CMYBaseShareActivity.showToast(R.string.weibo_share_success);
		CMYBaseShareActivity.closeWebActivity();
		shareActivity.finish();
	}

	@Override
	public final void a(d uiError) {
		CMYBaseShareActivity.showToast("Msg:" + uiError.b + "Detail:"
				+ uiError.c);
	}
}
