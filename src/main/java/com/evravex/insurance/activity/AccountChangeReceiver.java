/*
 * Closes and clears the activity's open dialog, if there is one, and then calls the activity's
 * navigateBack when a broadcast arrives; CMYWebActivity overrides navigateBack to reload its page.
 */
package com.evravex.insurance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AccountChangeReceiver extends BroadcastReceiver {
	final CMYActivity activity;

	AccountChangeReceiver(CMYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (activity.dialog != null) {
			activity.dialog.closeDialog();
			activity.dialog = null;
		}
		
		activity.navigateBack();
	}
}
