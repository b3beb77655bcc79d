/*
 * Base screen for the insurance activities: onCreate runs the subclass's initLayout and pushes the
 * activity on ActivityStack, and onDestroy pops it, so the stack tracks live screens. Requests go
 * through sendRequest or sendRequestWithParams, which sign the parameters through the application
 * storage, post them with the shared responseListener and record requestCode so subclasses can
 * tell replies apart. Closing buttons and the back key lead to trackPageStart, which finishes or
 * reopens the main screen depending on whether it is still on the stack. Navigation helpers add
 * the same slide animation, and a successful login result under code 98 triggers resetPage.
 */
package com.evravex.insurance.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evravex.common.activity.LXActivity;
import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.common.util.StringUtils;
import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.evravex.insurance.activity.helper.ActionBarHelper;
import com.evravex.insurance.activity.helper.DialogActionHandler;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.PushMessageTypes;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.util.AppHelper;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar;
import com.markupartist.ActionBar.Action;
import com.markupartist.ActionBar.Action.ResGravity;

public abstract class CMYActivity extends LXActivity implements PushMessageTypes  {
	public ActionBar actionBar;

	protected CMYDialog dialog;
	
	/**
	 * Holds the code of the latest request; each send overwrites it, and subclasses such as the
	 * city picker switch on it in onDataChanged, so with two requests in flight both replies are
	 * read under the later code.
	 */
	protected int requestCode = 0;

	BroadcastReceiver networkReceiver = new AccountChangeReceiver(this);
	
	protected JsonResponseHandler responseListener = new ActivityResponseHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initLayout runs after super.onCreate, which is why subclasses call setContentView before
		// calling super.onCreate: their views must exist when initLayout looks them up.
		initLayout();
		ActivityStack.getInstance().push(this);
	}
	
	public final CMYDialog getDialog() {
		return dialog;
 	}

	public final void setDialog(CMYDialog dialog) {
		this.dialog = dialog;
	}

    /**
     * 回退到当前Activity
     */
    public void navigateBack(){
    	// Only reloads through resetPage; it neither finishes nor pops anything.
    	resetPage();
    }
    
	protected final void sendRequest(String url, BaseRequest request, int requestCode) {
		
		// Compares classes exactly, so only the main screen itself skips reportPageStay; a
		// subclass of it still reports.
		if(!activityContext.getClass().equals(CMYMainActivity.class)){
			reportPageStay();
		}
		
		// Set before posting so the code is in place when responseListener receives the reply.
		this.requestCode = requestCode;
		// Signing turns the request bean into RequestParams; sendRequestWithParams signs
		// ready-made params instead.
		RequestParams param = CMYApplication.getInstance().getStorage().signRequest(request);
		HttpApi.post(url, param, responseListener);
		String message = "Evravex send Response:" + url + ":" + param.toString();
	}
	
	protected final void sendRequestWithParams(String url, RequestParams param, int requestCode) {
		if(!activityContext.getClass().equals(CMYMainActivity.class)){
			reportPageStay();
		}
		
		this.requestCode = requestCode;
		HttpApi.post(url, CMYApplication.getInstance().getStorage().signParams(param), responseListener);
		String message = "Evravex send Response:" + url + ":" + param.toString();
	}
	
	/**
	 * 创建默认的RequestParams
	 * @return
	 */
	public static RequestParams createDefaultParams() {
		// Passes no request, so the params hold only what signRequest adds by itself.
		return CMYApplication.getInstance().getStorage().signRequest(null);
	}
    
	/**
	 * Shows the generic error toast, then leaves through trackPageStart, which finishes when the
	 * main screen is on the stack and otherwise opens it.
	 */
	protected final void showErrorAndFinish() {
    	ToastManager.getInstance().show(R.string.error_result);
        trackPageStart();
    }
	
    public final void showKnownDialog(Object data) {
    	DialogActionHandler.getInstance(this).showKnownDialog(data);
    }

	protected void openLoginActivity() {
		Intent loginIntent = new Intent(this.activityContext, CMYLoginActivity.class);
		// Code 98 is matched in onActivityResult, which reloads the page after a successful login.
		startIntentForResult(loginIntent, 98, true);
	}
	
	protected void openMainActivity(){
		Intent mainIntent = new Intent(this, CMYMainActivity.class);
		mainIntent.putExtra("intent_url_to", "intent_url_main");
		// CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main activity and hands
		// it this intent instead of creating a new one.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(mainIntent);
	}
	
	protected final void callPhone(String phone) {
		// Without the call permission only a toast appears and no dialog is shown.
		if (!AppHelper.hasPermission(this.activityContext, "android.permission.CALL_PHONE")) {
			ToastManager.getInstance().show(R.string.error_permission);
		} else {
			if (StringUtils.isEmpty(phone)) {
				// An empty or null number falls back to the rescue line from resources; the top
				// bar's phone button relies on this by passing "".
				phone = this.getResources().getString(R.string.tel_car_rescue);
			}
			// The number goes both into the prompt text and, as the single array entry, to the
			// confirm dialog.
			showDialog(DialogType.CONFIRMDIAL, "确认拨打" + phone, new String[] { phone });
		}
	}

	public final void openWebActivity(Intent intent) {
		intent.setClass(activityContext, CMYWebActivity.class);
		startIntent(intent);
	}
	
	public void openImagePager(String[] urls) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		// The pager always opens on the first URL.
		intent.putExtra("image_index", 0);
		startActivity(intent);
		
		overrideTransitionAnimation();
	}

	public final void openActivity(Class<?> activity) {
		Intent intent = new Intent(this, activity);
		startActivity(intent);
		overrideTransitionAnimation();
	}

	public final void startIntent(Intent intent) {
		startActivity(intent);
		overrideTransitionAnimation();
	}

	public final void startIntentForResult(Intent intent, int requestCode, boolean isAnim) {
		startActivityForResult(intent, requestCode);
		// Callers pass false to open a screen for a result without the slide animation.
		if (isAnim) {
			overrideTransitionAnimation();
		}
	}
	
	public final void overrideTransitionAnimation() {
		// Takes effect only right after startActivity or finish; right-push animations mark
		// forward moves, while trackPageStart uses the left-push pair for going back.
		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	protected abstract void initLayout();

	/**
	 * Called by the response handler when a request fails; subclasses reset their views here.
	 */
	public void onRequestFailed() {
	}

	public final CMYDialog showDialog(DialogType dialogType, Object data,
			String[] str) {
		return DialogActionHandler.getInstance(this).showDialog(dialogType,
				data, str);
	}

	/**
	 * 设置标题栏,无其他动作
	 * 
	 * @param title
	 * @param onClickListener
	 */
	public final void setActionBar(Object title, OnClickListener onClickListener) {
		actionBar = ActionBarHelper.getInstance(getWindow().getDecorView()).setupActionBar(
                title, (Action) null, (Action) null, onClickListener, ResGravity.RES_LEFT);
    }

	/**
	 * 设置标题栏，并设置右侧按钮样式.
	 * 
	 * @param title
	 * @param action
	 * @param onClickListener
	 */
	public final void setActionBarWithAction(Object title, Action action,
			OnClickListener onClickListener) {
		actionBar = ActionBarHelper.getInstance(getWindow().getDecorView()).setupActionBar(title,
                null, action, onClickListener, ResGravity.RES_LEFT);
    }
	
   @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode) {
			case 98:{//登陆成功并返回原来的page
				resetPage();
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// super.onClick runs first; the ids below add this class's handling on top.
		switch (view.getId()) {
			case R.id.ib_left:{//返回
				trackPageEnd();
				break;
			}
				
			case R.id.btn_back:
			case R.id.rv_top_bar_text:
			case R.id.rv_top_bar_image:{
				trackPageEnd();
				break;
			}
			case R.id.ivBack: {
				resetPage();
				break;
			}
			
			case R.id.close_app:{//关闭弹窗
				ActivityEventLogger.onEvent(activityContext, "click_pop_close");
			}
			// Also reached from close_app, which has no break after logging its event, so closing
			// the popup ends like the close and home buttons.
			case R.id.ib_right:
			case R.id.rv_home_bar:
			case R.id.ib_left_big:{//关闭或返回
				trackPageStart();
				break;
			}
			case R.id.btn_tel_right:{//拨打电话
				// The empty number makes callPhone use the rescue line.
				callPhone("");
				break;
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		// Back is consumed by returning true, so the default finish does not run and
		// trackPageStart decides what happens.
		case KeyEvent.KEYCODE_BACK:
			trackPageStart();//点击返回按钮
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	
	/**
	 * 点击关闭按钮
	 */
	@Override
	public void trackPageStart() {
		super.trackPageStart();
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		// When the main screen is still beneath, finishing returns to it; otherwise it is opened
		// so closing still lands on the main screen.
		if(ActivityStack.getInstance().hasActivity(CMYMainActivity.class.getName()))
			finish();
		else
			openMainActivity();
	}
	
	@Override
	public void finish() {
		// The loader is dismissed before the activity finishes so it does not stay over the next
		// screen.
		ActivityLoader.dismiss();
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityLoader.dismiss();
		// Pairs with the push in onCreate, so hasActivity checks in trackPageStart stop seeing
		// this instance.
		ActivityStack.getInstance().pop(this);
	}
}
