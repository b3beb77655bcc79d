/*
 * Hosts the app's three footer tabs (quotation, mall, mine), each backed by a fragment that is
 * created on first use and afterwards hidden or shown inside one container. On creation it starts
 * the core manager, starts push work when needed, subscribes to EventBus and begins an update
 * check: resetPage sends an APK hash request with code 220, whose reply triggers requestVersion,
 * whose code 58 reply is handled by the inherited update logic. Tabs switch on taps or on a new
 * intent's intent_url_to extra. A draggable float button is put back at its saved position after
 * each switch.
 */
package com.evravex.insurance.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.fragment.CMYMallFragment;
import com.evravex.insurance.fragment.CMYMineFragment;
import com.evravex.insurance.fragment.CMYQuotationFragment;
import com.evravex.insurance.module.vo.CMYTagModule;
import com.evravex.insurance.request.CMYCheckApkRequest;
import com.evravex.insurance.util.AppHelper;
import com.evravex.insurance.util.AppInfo;
import com.evravex.insurance.util.Md5Utils;

import de.greenrobot.event.EventBus;

public class CMYMainActivity extends CMYUpdateActivity {
	private CMYQuotationFragment quotationFragment;
	private CMYMallFragment mallFragment;
	private CMYMineFragment mineFragment;

	/**
	 * The footer tab currently marked selected; switchTab compares against it to decide whether
	 * the selection moves.
	 */
	private ViewGroup currentTab;
	/**
	 * Rebuilt on every switchTab call, so it only ever holds the latest transaction.
	 */
	private FragmentTransaction fragmentTransaction;

	private LinearLayout quotationTab;
	private LinearLayout mallTab;
	private LinearLayout mineTab;

	private TextView quotationLabel;
	private TextView mineLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so it is already in place when the base
		// setup runs.
		setContentView(R.layout.cmy_activity_main);
		super.onCreate(savedInstanceState);
		CMYApplication.getInstance().getCoreManager().start();
		String channelid = CMYApplication.getInstance().getPreferences().get("push_channel_id", "");
		// Push work starts when binding is not recorded or no channel id is stored; with both
		// preferences absent they default to unbound and empty, so a first launch always starts
		// it.
		if(!CMYApplication.getInstance().getPreferences().get("baidu_binded", false)
				|| StringUtils.isEmpty(channelid)){
			PushManager.startWork(activityContext, 0, AppHelper.getMetaDataValue(activityContext, "com.baidu.lbsapi.API_KEY"));
		}
		EventBus.getDefault().register(this);
		// Starts the chain: hash check (code 220), then the version request (code 58), then a
		// possible update prompt.
		resetPage();
		// The receiver is registered on the application context for the account-changed broadcast
		// action.
		CMYApplication.getInstance().registerReceiver(networkReceiver, new IntentFilter("android.intent.action.account.changed"));
	}

	@Override
	public final void navigateBack() {
		super.navigateBack();
		// After base navigation, the mine page and the quotation agent state are refreshed, each
		// only if its fragment has been created.
		if (mineFragment != null)
			mineFragment.resetPage();
		if (quotationFragment != null) {
			quotationFragment.refreshAgentState();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// intent_url_main, intent_url_mall and intent_url_mine map to tabs 0, 1 and 2; any other
		// value, or no extra, leaves the tab unchanged.
		if (intent.hasExtra("intent_url_to")) {
			String intentUrlTo = intent.getStringExtra("intent_url_to");
			if (intentUrlTo.equals("intent_url_main")) {
				switchTab(0);
				// Only for the main target, an intent_quote_left extra of true also puts the
				// quotation fragment into its unavailable state; the extra defaults to false.
				if (intent.getBooleanExtra("intent_quote_left", false)) {
					quotationFragment.showUnavailableState();
				}
			} else if (intentUrlTo.equals("intent_url_mall"))
				switchTab(1);
			else if (intentUrlTo.equals("intent_url_mine"))
				switchTab(2);
		}
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// Sends the installed version code and the APK's MD5 under request code 220; onDataChanged
		// answers that code by requesting version info.
		String versionCode = String.valueOf(AppInfo.getVersionCode(activityContext));
		String md5 = Md5Utils.getApkMd5(activityContext);
		sendRequest("index/check-apkhash", new CMYCheckApkRequest(versionCode, md5),
				220);
	}

	@Override
	public final void initLayout() {
		quotationTab = (LinearLayout) findViewById(R.id.ll_main_footBar_item_quotation);
		mallTab = (LinearLayout) findViewById(R.id.ll_main_footBar_item_mall);
		mineTab = (LinearLayout) findViewById(R.id.ll_main_footBar_item_mine);
		quotationLabel = (TextView) findViewById(R.id.tv_main_footBar_item_label_quotation);
		mineLabel = (TextView) findViewById(R.id.tv_main_footBar_item_label_mine);

		quotationTab.setOnClickListener(this);
		mallTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);

		// 默认菜单选中 报价
		currentTab = quotationTab;
		quotationTab.setSelected(true);

		// Only the quotation fragment is created up front; mall and mine are added lazily by
		// switchTab the first time they are chosen.
		quotationFragment = new CMYQuotationFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().add(R.id.fl_main_content, quotationFragment).commit();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_main_footBar_item_quotation:
			switchTab(0);
			break;
		case R.id.ll_main_footBar_item_mall:
			switchTab(1);
			break;
		case R.id.ll_main_footBar_item_mine:
			switchTab(2);
			break;
		// The float button shares this listener (set in initFloatButton) and opens the quotation
		// fragment's web page.
		case R.id.iv_main_float_button:
			quotationFragment.openActivityWeb();
			break;
		}
	}

	private void switchTab(int index) {
		try {
			// Every existing fragment is hidden first, then the target one is shown or added, so
			// one tab's fragment is visible after commit; an index outside 0 to 2 leaves them all
			// hidden.
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			if (quotationFragment != null)
				fragmentTransaction.hide(quotationFragment);
			if (mallFragment != null)
				fragmentTransaction.hide(mallFragment);
			if (mineFragment != null)
				fragmentTransaction.hide(mineFragment);
			switch (index) {
			case 0: // go to quotation
				// If the tab is already current, selection stays as is and its fragment is shown
				// again; otherwise selection moves and the fragment is created and added on the
				// first visit.
				if (currentTab != quotationTab) // switch to quotation
				{
					currentTab.setSelected(false);
					quotationTab.setSelected(true);
					currentTab = quotationTab;
					if (quotationFragment == null) {
						quotationFragment = new CMYQuotationFragment();
						fragmentTransaction.add(R.id.fl_main_content, quotationFragment);
					} else {
						fragmentTransaction.show(quotationFragment);
					}
				} else {
					fragmentTransaction.show(quotationFragment);
				}
				// Each switch, including re-selecting the current tab, logs a click event.
				ActivityEventLogger.onEvent(activityContext, "click_baojia");
				break;
			case 1: // go to goods
				if (currentTab != mallTab) // switch to goods
				{
					currentTab.setSelected(false);
					mallTab.setSelected(true);
					currentTab = mallTab;
					if (mallFragment == null) {
						mallFragment = new CMYMallFragment();
						fragmentTransaction.add(R.id.fl_main_content, mallFragment);
					} else {
						fragmentTransaction.show(mallFragment);
					}
				} else {
					fragmentTransaction.show(mallFragment);
				}
				ActivityEventLogger.onEvent(activityContext, "click_shangcheng");
				break;
			case 2: // go to mine
				if (currentTab != mineTab) // switch to mine
				{
					currentTab.setSelected(false);
					mineTab.setSelected(true);
					currentTab = mineTab;
					if (mineFragment == null) {
						mineFragment = new CMYMineFragment();
						fragmentTransaction.add(R.id.fl_main_content, mineFragment);
					} else {
						fragmentTransaction.show(mineFragment);
					}
				} else {
					fragmentTransaction.show(mineFragment);
				}
				ActivityEventLogger.onEvent(activityContext, "click_wode");
				break;
			}
			// commitAllowingStateLoss lets a switch requested after state has been saved, for
			// example from onNewIntent, go through instead of throwing.
			fragmentTransaction.commitAllowingStateLoss();
			// The float button is placed again from its saved coordinates after each switch.
			updateFloatPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void openLoginActivity() {
		Intent intent = new Intent(CMYMainActivity.this, CMYLoginActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the register call in onCreate.
		EventBus.getDefault().unregister(this);
	}

	// a second call within 3 seconds exits the app, otherwise a hint is shown
	@Override
	public final void trackPageStart() {
		// lastRefreshTime is updated only when the hint is shown, so presses more than 3000 ms
		// apart keep showing the hint.
		long time = System.currentTimeMillis();
		if (time - lastRefreshTime < 3000) {
			ActivityStack.getInstance().exitApp(0);
		} else {
			ToastManager.getInstance().showToast(R.string.cmy_str_once_more);
			lastRefreshTime = time;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * EventBus calls this on the main thread for each posted CMYTagModule; afterwards exactly one
	 * of the two footer labels is visible.
	 */
	public void onEventMainThread(CMYTagModule module) {
		if (module.tag) {
			quotationLabel.setVisibility(View.VISIBLE);
			mineLabel.setVisibility(View.GONE);
		} else {
			quotationLabel.setVisibility(View.GONE);
			mineLabel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onDataChanged(JsonObject jsonObject) {
		// super handles code 58 (the version reply); this override adds the follow-up for code
		// 220, so the hash check reply leads to a version request.
		super.onDataChanged(jsonObject);
		switch (requestCode) {
		case 220:
			requestVersion();
			break;
		default:
			break;
		}
	}

	private void updateFloatPosition() {
		// Does nothing until initFloatButton has found the view.
		if (floatButton != null) {
			// Saved coordinates win; otherwise x defaults to screen width minus 270 px and y to
			// half the screen height, e.g. a 1080x1920 screen gives 810 and 960.
			int x = CMYApplication.getInstance().getPreferences().get("lastx", AppHelper.getScreenWidth(activityContext) - 270);
			int y = CMYApplication.getInstance().getPreferences().get("lasty", AppHelper.getScreenHeight(activityContext) / 2);
			// Fresh params carry only these margins, placing the button by its top-left corner
			// within its RelativeLayout parent.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = x;
			lp.topMargin = y;
			floatButton.setLayoutParams(lp);
		}
	}

	ImageView floatButton;

	/**
	 * Makes the button visible, routes its clicks to onClick, restores the saved position and then
	 * attaches the drag handling.
	 */
	public final void initFloatButton() {
		floatButton = (ImageView) findViewById(R.id.iv_main_float_button);
		floatButton.setVisibility(View.VISIBLE);
		floatButton.setClickable(true);
		floatButton.setOnClickListener(this);
		updateFloatPosition();
		floatButton.setOnTouchListener(new DragTouchListener(this));
	}
}
