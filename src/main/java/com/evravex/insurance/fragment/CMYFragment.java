/*
 * Base fragment for the app's screens: it sends signed HTTP posts, opens activities with a
 * transition animation and handles a few shared clicks. sendRequest stores a request code in
 * pendingRequest before posting, so a subclass's onResponse can tell which reply it is handling by
 * reading that code. The attached flag, kept by onAttach and onDetach, lets requireLogin wait
 * until an activity is present. A RESULT_OK for request code 98 then calls resetPage.
 */
package com.evravex.insurance.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.evravex.common.activity.LXFragment;
import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.evravex.insurance.activity.helper.DialogActionHandler;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.PushMessageTypes;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.util.ActivityAnimUtil;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.TextUtils2;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 简单的Fragment封装，添加一些常用的网络请求操作
 */

public abstract class CMYFragment extends LXFragment implements PushMessageTypes{

	protected ActionBar actionBar;
	
	protected Handler handler = new Handler();
	
	protected boolean attached = false;
		
	/**
	 * Holds only the latest request code, so a second sendRequest before the first reply
	 * overwrites it.
	 */
	protected AtomicInteger pendingRequest = new AtomicInteger();
	
	public abstract void onResponse(JsonObject response);
	
	public JsonResponseHandler callback = new FragmentResponseHandler(this);

	void hideStatusViews() {
		if (loadingView != null) {
			hideView(loadingView);
		}
		if (emptyView != null) {
			hideView(emptyView);
			clearView(emptyView);
		}
	}
	
	public void onAttach(Activity activity){
		super.onAttach(activity);
		attached = true;
	}
	
	public void onDetach(){
		super.onDetach();
		attached = false;
	}
	
	protected final void sendRequest(String url, BaseRequest request,int pendingRequestValue) {
		// The code is stored before posting, so it is already in place when the reply is handled.
		pendingRequest.set(pendingRequestValue);
		// The exact class is compared, so even a subclass of CMYMainActivity still reports the
		// page end.
		if(!activity.getClass().equals(CMYMainActivity.class)){
			reportPageEnd();
		}
		RequestParams params = CMYApplication.getInstance().getStorage().signRequest(request);
		HttpApi.post(url,params,callback);
		String ss = "Acme send Response:" +url +":" +params.toString();
	}
	
	public void reload(){
		updateEmptyView(true);
	}
	
	protected final CMYDialog showDialog(DialogType type, Object data,String... names) {
		return DialogActionHandler.getInstance(activity).showDialog(type, data, names);
	}
	
	/**
	 * 跳转到指定的Activity
	 */
	public final void openActivity(Class<?> clazz){
		Intent intent=new Intent(activity,clazz);
		startActivity(intent);
		ActivityAnimUtil.setTransitionAnimation(activity);
	}
	
	public final void openActivity(Intent intent){
		startActivity(intent);
		ActivityAnimUtil.setTransitionAnimation(activity);
	}
	
	/**
	 * Looks again every 50 ms, without holding up the main thread, until onAttach has run, then
	 * opens login with request code 98.
	 */
	protected final void requireLogin(){
		if(!attached){
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					requireLogin();
				}
			}, 50);
			return;
		}
		Intent intent=new Intent();
		intent.setClass(activity,CMYLoginActivity.class);
		startActivityForResult(intent, 98);
		ActivityAnimUtil.setTransitionAnimation(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode   ==   Activity.RESULT_OK){  
		    switch (requestCode) {
		    // Code 98 is used both by requireLogin and by the city picker opened from onClick, so
		    // a RESULT_OK from either one resets the page.
		    case 98:
				resetPage();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		// Both id pairs only route to hooks. The map corner and top-bar text go to
		// trackPageStartAlt, and the home button and bar go to trackPageStart. Subclasses give
		// these hooks their behaviour.
		switch (v.getId()) {
		case R.id.imagemapcorner:
		case R.id.rv_top_bar_text:
			trackPageStartAlt();
			break;
		case R.id.actionbar_home_left:
		case R.id.rv_home_bar:
			trackPageStart();
			break;
		// Logs the close click, then opens the city picker under request code 98 with a slide-in
		// animation.
		case R.id.pop_show_imgs_close

		:
			ActivityEventLogger.onEvent(activity, "click_pop_close");
			intent=new Intent(activity,CMYChangeCityActivity.class);
			startActivityForResult(intent, 98);
			activity.overridePendingTransition(R.anim.anim_to_left_selcity, R.anim.anim_from_right_selcity);
			break;
		case R.id.txtInfoPhone:
			ActivityEventLogger.onEvent(activity, "click_dianhua");
			// Without the CALL_PHONE permission the user sees a toast and no dial dialog is shown.
			if(!AppHelper.hasPermission(activity,Manifest.permission.CALL_PHONE)){
			    ToastManager.getInstance().show(R.string.no_phone_permission_prompt);
			    break;
			}
			String phone = "";
				phone = TextUtils2.isEmptyJsonArray("") ? 
						getResources().getString(R.string.client_phone):"";
			// The dialog gets the prompt text as its data and the number as its name argument.
			showDialog(DialogType.CONFIRMDIAL, "确认拨打"+phone,phone);
			break;
		default:
			break;
		}
	}

	/**
	 * 是否拦截触摸事件
	 */
	public void onEventMainThread(Status status) {
		// Only status value 1 is handled, and only when a scrollView exists. When enabled is true,
		// the scroll view's parents are told not to intercept touch events.
		switch (status.getValue()) {
		case 1:
			if(scrollView != null)
				scrollView.requestDisallowInterceptTouchEvent(status.isEnabled());
			break;

		default:
			break;
		}
	}
	
}
