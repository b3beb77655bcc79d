/*
 * On click, stores false in the app preferences under the dialog's title as key, then dismisses
 * the dialog.
 */
package com.evravex.insurance.pop;

import android.view.View;

import com.evravex.insurance.application.CMYApplication;

final class ImageDialogClickListener
		implements View.OnClickListener {
	final CMYPopShowImageDialog dialog;

	ImageDialogClickListener(CMYPopShowImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		CMYApplication.getInstance().getPreferences().put(dialog.title, false);
		dialog.dismiss();
	}
}
