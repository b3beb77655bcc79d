/*
 * Shows a swipeable guide in a CMYFlowView filled by IconListAdapter, with one indicator dot per
 * adapter item below it. The dots are kept in the public pageViews and indicatorLayout fields next
 * to currentIndex. A GuidePageListener built with this activity is registered for page switches.
 * Leaving through the enter button or action-bar back opens the main screen only while the
 * first_enter preference is still true.
 */
package com.evravex.insurance.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.IconListAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.view.CMYFlowView;

import java.util.ArrayList;
import java.util.List;

public class CMYGuideActivity extends CMYActivity implements View.OnClickListener {
	private CMYFlowView flowView;
	/**
	 * Holds the indicator dots in adapter order, so entry i belongs to page i.
	 */
	public List<View> pageViews;
	// 底部显示的小圆点布局
	public LinearLayout indicatorLayout = null;
	/**
	 * Starts at 0, matching the dot highlighted in initLayout.
	 */
	public int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_guide_page);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initLayout() {
		pageViews = new ArrayList<View>();
		IconListAdapter guideListAdapter = new IconListAdapter(this, this);
		flowView = (CMYFlowView) findViewById(R.id.flowView);
		flowView.setAdapter(guideListAdapter);

		indicatorLayout = (LinearLayout) findViewById(R.id.index_layout);

		for (int i = 0; i < guideListAdapter.getCount(); i++) {
			View pointView = new View(this);
			// Each dot is 32 by 32 pixels with 20 pixels on each side, so one dot takes 72 pixels
			// of row width.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(32, 32);
			lp.setMargins(20, 0, 20, 0);
			pointView.setLayoutParams(lp);
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.shape_green);
			} else {
				// Dots other than the first use the normal shape at alpha 100 out of 255, dimming
				// them against the first one.
				pointView.setBackgroundResource(R.drawable.shape_green_normal);
				pointView.getBackground().setAlpha(100);
			}
			indicatorLayout.addView(pointView);
			pageViews.add(pointView);
		}
		// 添加屏幕滑动监听
		flowView.setOnViewSwitchListener(new GuidePageListener(this));
		findViewById(R.id.ibtn_enter).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_enter:
		case R.id.actionbar_back:
			// 当“first_enter”值为true时打开主页，并向“first_enter”中存入false
			if (CMYApplication.getInstance().getPreferences()
					.getBoolean("first_enter", true)) {
				openActivity(CMYMainActivity.class);
				CMYApplication.getInstance().getPreferences()
						.putBoolean("first_enter", false);
			}
			// finish runs in both cases, so after the first run the guide just closes without
			// opening the main screen.
			finish();

			break;
		default:
			break;
		}
	}

	@Override
	public final void onDataChanged(JsonObject result) {
	}

	@Override
	public final void trackPageStart() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		flowView.onConfigurationChanged(newConfig);
	}
}
