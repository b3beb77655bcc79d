package com.evravex.insurance.activity.core;

import android.content.Context;
import android.widget.Button;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.dialog.DialogActionListener;

/**
 * The interface to be implemented by concrete Dialog factory.
 */
public interface DialogFactory {
	
	/**
	 * Implemented to create a specific Dialog.
	 * 
	 * @param context			   activity context
	 * @param listener 		   dialog listener
	 */
	CMYDialog createDialog(Context context, DialogActionListener listener, Object obj);
	
	/**
	 * Implemented to show gird-type to confirm the exactly service category
	 * 
	 * @param context			activity context
	 * @param serviceCategory 	current click-view.
	 */
	void showGridDialog(Context context, Button serviceCategory);
}
