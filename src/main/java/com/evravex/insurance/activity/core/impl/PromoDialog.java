/*
 * Builds and shows a full-screen promo dialog each time onAttach runs. The dialog is stored in the
 * dialog field, where a PromoDialogCloser on the content layout reads it to close the dialog when
 * tapped.
 */
package com.evravex.insurance.activity.core.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.ContextAttachable;
import com.evravex.insurance.util.AppHelper;

//功能性广告弹框
public final class PromoDialog implements ContextAttachable
{
	/**
	 * Null until onAttach runs; each call replaces it with a new Dialog.
	 */
	Dialog dialog = null;
	
	@Override
	public final void onAttach(Context context)
	{		
		// 渲染内容
		View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_main_promo_dialog, null);
		ImageView promoImage = (ImageView) dialogView.findViewById(R.id.main_promo_img);
		LinearLayout promoView = (LinearLayout) dialogView.findViewById(R.id.main_promo_layout);
		promoView.setOnClickListener(new PromoDialogCloser(this));
		
		promoImage.setBackgroundResource(R.drawable.promo);
		
		dialog = new Dialog(context, R.style.PromoDialog);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.PromoDialogAnimation);
		
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
        // The window's vertical offset is set to the screen height before the new attributes are
        // applied with onWindowAttributesChanged.
        lp.y = AppHelper.getScreenHeight(context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        
        // Tapping outside the content also cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
	}
}
