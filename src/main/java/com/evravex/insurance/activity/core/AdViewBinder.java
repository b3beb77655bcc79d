package com.evravex.insurance.activity.core;

import android.view.View;

import com.evravex.common.json.ApiJsonArray;

/**
 * An interface to deal with the advertising viewer.
 */
public interface AdViewBinder {
	
	/**
	 * Implemented to initialize the advertising fragment
	 */
	public void initView(View rootView, int position);
	
	/**
	 * Implemented to set the banners
	 */
	public void setBanners(ApiJsonArray banners);
}
