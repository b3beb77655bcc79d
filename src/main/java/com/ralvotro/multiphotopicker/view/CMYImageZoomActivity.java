/*
 * Full-screen pager over the application's image list. It opens at the position
 * PublishItemClickListener left under "current_img_position", or 0 when that key is absent.
 * ZoomPageChangeListener keeps currentPosition in step with the shown page, and the delete
 * button's listener uses that position to remove the image from both the list and
 * ZoomPagerAdapter.
 */
package com.ralvotro.multiphotopicker.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;

public class CMYImageZoomActivity extends CMYActivity {
	
	ViewPager viewPager;
	ZoomPagerAdapter pagerAdapter;
	private RelativeLayout rootLayout;
	int currentPosition;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		rootLayout.setBackgroundColor(0x70000000);
		setActionBar("图片", this);
		Object object = CMYApplication.getInstance().getSettings()
				.get("current_img_position");
		if (object != null) {
			currentPosition = (Integer) object;
		}
		((Button) findViewById(R.id.finishButton)).setOnClickListener(
				new ZoomFinishClickListener(this));
		((Button) findViewById(R.id.deleteButton)).setOnClickListener(
				new ZoomDeleteClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		pagerAdapter = new ZoomPagerAdapter(CMYImageZoomActivity.this, CMYApplication
				.getInstance().getImages());
		viewPager.setAdapter(pagerAdapter);
		// Without this the pager would open on the first image rather than the tapped one.
		viewPager.setCurrentItem(currentPosition);
	}
	
	/**
	 * Built during field initialization, before onCreate runs, so it exists when
	 * setOnPageChangeListener is called.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ZoomPageChangeListener(this);
	
	@Override
	protected final void initLayout() {
		;
	}

	@Override
	public final void onDataChanged(JsonObject json) {
		;
	}
}
