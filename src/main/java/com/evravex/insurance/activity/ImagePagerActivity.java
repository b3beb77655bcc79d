/*
 * Pages through the image URLs passed in image_urls, starting at image_index, with a counter kept
 * current by ImagePageChangeListener. The current page is saved as STATE_POSITION and, on
 * recreation, restored after super.onCreate has built the pager.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.uk.co.senab.photoview.HackyViewPager;

/**
 * 图片浏览
 */
public class ImagePagerActivity extends CMYActivity {

	private int currentPosition;
	HackyViewPager pager;
	TextView counterText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_image_page_main);

		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
			pager.setCurrentItem(currentPosition);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

	@Override
	protected void initLayout() {
		currentPosition = getIntent().getIntExtra("image_index", 0);
		String[] urls = getIntent().getStringArrayExtra("image_urls");

		this.setActionBar("查看图片", this);

		pager = (HackyViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager(), urls));

		counterText = (TextView) findViewById(R.id.tv_counter);
		// The counter is formatted from R.string.header with 1 and the image count.
		final String text = getString(R.string.header, 1, pager.getAdapter().getCount());
		counterText.setText(text);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));

		pager.setCurrentItem(currentPosition);
	}

	@Override
	public void onDataChanged(JsonObject jsonObj) {
	}
}
