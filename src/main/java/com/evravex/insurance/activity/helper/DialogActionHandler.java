/*
 * Shows a CMYDialog for one DialogType and then acts on the user's choice. A new handler is made
 * per call around an activity that must be a CMYActivity. showDialog stores the type and params
 * and then asks the app's dialog manager to create the dialog, passing this handler as its
 * listener. When the user confirms or dismisses, the callbacks close the dialog and switch on the
 * stored type to log in, log out, dial, clear the cache, delete an address, open an update, or
 * finish or exit the app.
 */
package com.evravex.insurance.activity.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.dialog.DialogActionListener;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.mine.CMYMineInsuranceMenuAddressActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.CacheUtils;
import com.evravex.insurance.util.TextUtils2;

import de.greenrobot.event.EventBus;

public final class DialogActionHandler implements DialogActionListener{
	private DialogType type;
	public CMYDialog dialog = null;
	private CMYActivity activity;
	private String[] params;
	
	private DialogActionHandler(Context context) {
		// Any context that is not a CMYActivity fails here with a ClassCastException.
		activity = (CMYActivity)context;
	}
	
	/**
	 * Each call builds a new handler, so no dialog state carries over between calls.
	 */
	public synchronized static DialogActionHandler getInstance(Context context) {
		return new DialogActionHandler(context);
	}
	
	/**
	 * Returns null when the activity is finishing or when the dialog manager declines to show the
	 * dialog. The type and params are stored before creation because the confirm and dismiss
	 * callbacks read them later.
	 */
	public CMYDialog showDialog(DialogType type, Object obj,
															String[] params) {
		CMYDialog dialog = null;
		if(activity.isFinishing()) return dialog;
		
		this.params = params;
		this.type = type;
		dialog = CMYApplication.getInstance()
					.getDialogManager().createDialog(activity, this, obj);
		this.dialog = dialog;
		return dialog;
	}
	
	public void showKnownDialog(Object obj) {
		if(activity.isFinishing()) return;
		
		showDialog(DialogType.DOKNOWN, obj, null);
		// Covers the case where the activity was not on the activity stack and no dialog was
		// created.
		if(dialog == null) return;
		dialog.setSingleButtonMode();
		dialog.refreshButtons();
	}
	
	@Override
	public void onDialogDismiss() {
		if(dialog != null) dialog.closeDialog();
		
		// The type is always set by showDialog before the dialog that triggers this callback
		// exists.
		switch (type) {
		case CONFIRMPAY:
		case CONFIRMDELEADDR:
		case CACHECLEAN:
		case INSTALLUNIONPAY:
		case CONFIRMDIAL:
			break;
		case BESPEAKINFO:
		case AGENTPROVE:
			finishIfNotMain();
			break;
		case DOKNOWN:
			break;
		case DOUPDATE:
			if(params != null) {
				String forceUpdate = params[0];
				// A first param of "1" marks a mandatory update, so dismissing the update dialog
				// exits the app.
				if(forceUpdate.equals("1")) {
					ActivityStack.getInstance().exitApp(0);
				}
			}
			break;
		case FORCEEXIT:
			ActivityStack.getInstance().exitApp(0);
			break;
		// Reached by DOLOGIN, DOLOGOUT and CITYDIFFER, which close the current screen unless it is
		// the main activity.
		default:
			finishIfNotMain();
			break;
		}
	}
	
	@Override
	public void onDialogConfirm() {
		if(dialog != null) dialog.closeDialog();
		
		switch (type) {
		case DOLOGIN:
			// Opens login for result with request code 98.
			activity.startIntentForResult(new Intent(activity, CMYLoginActivity.class), 98, true);
			break;
		case DOLOGOUT:   {
			// DOLOGOUT, CITYDIFFER and CONFIRMDELEADDR cast the activity, so they may only be
			// shown from the matching activity class.
			CMYSettingActivity settingActivity = (CMYSettingActivity)activity;
			settingActivity.logout();
			break;
		}
		case CONFIRMPAY:
			finishIfNotMain();
			break;
		case CONFIRMDIAL:
			// A null params array or an empty first entry falls back to the hotline number from
			// resources.
			String phone = params != null && !TextUtils2.isEmpty(params[0]) ? 
							params[0] : activity.getResources().getString(R.string.cmy_konw_service_hotline_phone_text);
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
			activity.startActivity(intent);
			activity.overrideTransitionAnimation();
			break;
		case DOUPDATE:
			// showUpdate needs at least four params. With fewer, the confirm does nothing.
			if(params != null && params.length >= 4) {
				CMYApplication.getInstance().getViewManager().showUpdate(activity, params);
			}
			break;
		case CITYDIFFER:  {
			CMYProductDetailActivity pdactivity = (CMYProductDetailActivity)activity;
			pdactivity.confirmCityDiffer();
			break;
		}
		case CACHECLEAN:
			CacheUtils.clearCache(activity);
			// An empty string is posted on the default EventBus after the cache is cleared.
			EventBus.getDefault().post("");
			break;
		case CONFIRMDELEADDR: {
			CMYMineInsuranceMenuAddressActivity mineInsAddrActivity = (CMYMineInsuranceMenuAddressActivity)activity;
			mineInsAddrActivity.deleteSelectedAddress();
			break;
		}
		case AGENTPROVE:
			finishIfNotMain();
			break;
		case INSTALLUNIONPAY:
			com.unionpay.a.a(activity);
			break;
		case FORCEEXIT:
			String updateUrl = "https://downloads.example/app.apk";
	   		Uri uri = Uri.parse(updateUrl);
	   		Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
	   		// The stock browser is targeted only when it is installed; otherwise the system picks
	   		// a handler for the URL.
	   		if(AppHelper.isPackageInstalled(activity, "com.android.browser") ){
	   			updateIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
	   		}
	   		// The browser starts in its own task because the app exits immediately afterwards.
	   		updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   		activity.startActivity(updateIntent);
	   		
			ActivityStack.getInstance().exitApp(0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Compares class names, so the main activity is never finished by these dialogs.
	 */
	private void finishIfNotMain() {
		if(!activity.getClass().getName().equals(CMYMainActivity.class.getName())) {
			activity.finish();
		}
	}
}
