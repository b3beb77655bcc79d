/*
 * Passes the bound message to the adapter's listener on tap. It reads adapter.listener at click
 * time, so the listener must be set by then.
 */
package com.evravex.insurance.adapter;

import android.view.View;

import com.evravex.insurance.bean.CMYMessage;

final class MessageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final CMYMessage message;

	MessageClickListener(MessageAdapter adapter, CMYMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		adapter.listener.onMessageClick(message);
	}
}
