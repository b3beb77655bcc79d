/*
 * Creates app dialogs and the bottom-anchored service-category picker. createDialog builds a
 * CMYDialog around the caller's listener and shows it only while the context's activity is
 * registered in ActivityStack; otherwise it returns null, so callers must check the result.
 * showGridDialog splits a comma-separated string resource into grid items, wires the item-click
 * listener to the given button, and then shows the grid in a full-width dialog kept in gridDialog.
 */
package com.evravex.insurance.activity.core.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.dialog.DialogActionListener;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.DialogFactory;
import com.evravex.insurance.adapter.StringListAdapter;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class to implements {@link DialogFactory}
 *
 */
public final class CMYDialogManager implements DialogFactory{
	
	Dialog gridDialog = null;
	Dialog alertDialog = null;
	Dialog confirmDialog = null;
	
	/**
	 * Selects the confirm and dismiss behaviour that DialogActionHandler applies for each dialog.
	 */
	public static enum DialogType {
		DOLOGIN, DOLOGOUT, CONFIRMDIAL, DOUPDATE, CONFIRMPAY, CITYDIFFER, CONFIRMDELEADDR, 
		CACHECLEAN, BESPEAKINFO, DOKNOWN, AGENTPROVE, FORCEEXIT,INSTALLUNIONPAY
	}

	/**
	 * Implemented to create specific dialog classes.
	 */
	@Override
	public CMYDialog createDialog(Context context, DialogActionListener listener, Object obj) {
		CMYDialog cDialog = new CMYDialog(context, obj);
		cDialog.setOnDialogActionListener(listener);
		// The lookup is by the context's class name, so any live instance of the same activity
		// class counts as present.
		if(ActivityStack.getInstance().hasActivity(context.getClass().getName())){
			cDialog.show();
		}else{
			// The dialog is discarded without being shown, and the null return signals to callers
			// that nothing appeared.
			cDialog = null;
		}
		return cDialog;
	}

	@Override
	public void showGridDialog(Context context, Button serviceCategory) {
		//Comma separated service categories from resources
		String categoryString = context.getResources().getString(R.string.cmy_service_category_text);
		View gridView = LayoutInflater.from(context).inflate(R.layout.cmy_dialog_service_type, null);
		GridView serviceGridView = (GridView) gridView.findViewById(R.id.cmy_service_grid);
		List<String> items = new ArrayList<String>();
		// Each comma-separated piece becomes one grid cell in order; for example, a resource of
		// three names separated by two commas yields three items.
		String [] categories = categoryString.split(",");
		for(int i = 0; i < categories.length; i ++) {
			items.add(categories[i]);
		}
		StringListAdapter serviceTypeAdapter = new StringListAdapter(context, items);
		serviceGridView.setAdapter(serviceTypeAdapter);
		serviceGridView.setCacheColorHint(0);
		serviceGridView.setAdapter(serviceTypeAdapter);
		// The listener gets the same item list as the adapter, so a clicked position maps directly
		// to a category string for the button.
		serviceGridView.setOnItemClickListener(new DialogItemClickListener(this, serviceCategory, items));
			
		Dialog dialog = new Dialog(context, R.style.dialogWhenLarge);
		dialog.setContentView(gridView, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	    Window window = dialog.getWindow();
	    window.setWindowAnimations(R.style.dialog_alpha_animation); // add animation
	    WindowManager.LayoutParams params = window.getAttributes();
	    params.x = 0;
	    // Placing y at the screen height pushes the window toward the bottom edge, where it is
	    // shown full width and at wrap-content height.
	    params.y = AppHelper.getScreenHeight(context);
	    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
	    params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	    dialog.onWindowAttributesChanged(params);
	    //点击屏幕其他区域可以关闭此窗口
	    dialog.setCanceledOnTouchOutside(true); 
	    // Kept in a field so that code holding this manager can reach the open picker afterwards.
	    gridDialog = dialog;
	    gridDialog.show();
	}
}
