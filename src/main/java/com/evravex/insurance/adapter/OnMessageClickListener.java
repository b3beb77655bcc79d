/*
 * Callback that receives the message of a tapped MessageAdapter row.
 */
package com.evravex.insurance.adapter;

import com.evravex.insurance.bean.CMYMessage;

public interface OnMessageClickListener {

	public void onMessageClick(CMYMessage message);
	
}
