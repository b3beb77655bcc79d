/*
 * Drives an auto-rotating banner pager with one indicator dot per banner. initView must run first,
 * since it caches the pager, the indicator row, the context and the indicator position that
 * setBanners relies on. setBanners parses each JSON entry into a banner object, rebuilds the dots
 * and the adapter, and then either hides the ad view when the list is empty or loads the images
 * and queues the first page-switch message. onPageSelected repaints the dots and toggles that
 * delayed message on the handler created in the constructor.
 */
package com.evravex.insurance.activity.core.impl;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.AdViewBinder;
import com.evravex.insurance.adapter.CMYAdAdapter;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.module.vo.CMYBannerAdsVO;
import com.evravex.insurance.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An class of Advertising viewer management to implements:
 * <b>{@link OnPageChangeListener}</b>	
 * <b>{@link AdViewBinder}</b>
 *
 */
public class CMYAdManager implements OnPageChangeListener, AdViewBinder{
	
	//Ad Slider control-view
    ViewPager adPager;
    private View adView;  //The root view of ad 
    private LinearLayout indicatorLayout;
    //Ad Data
    List<CMYBannerAdsVO> ads;
    //	handler
    Handler handler;
	/**
	 * What code the handler uses and how long it waits for the delayed page-switch message, five
	 * seconds in milliseconds.
	 */
	private final int pageSwitchMessage = 101;
	private final long pageSwitchDelay = 5000;//millisecond
    //Adapter to deal with Ads
    private CMYAdAdapter adapter;
    Context context;
    /**
     * Read only in setBanners; any value other than 1 or 2, including the default 0, places the
     * dots at the bottom right.
     */
    private int position = 0; //indicator position: 1 bottom center, 2 bottom left, otherwise bottom right
    
    public CMYAdManager() {
    	handler = new AdRotateHandler(this);
    }

	/**
	 * Must be called before setBanners, which dereferences indicatorLayout, adPager and context
	 * without null checks.
	 */
	@Override
	public void initView(View rootView, int position) {
		this.position = position;
		adView = rootView;
		indicatorLayout = (LinearLayout)rootView.findViewById(R.id.ad_indicator);
		adPager = (ViewPager)rootView.findViewById(R.id.cmy_home_ad);
		adapter = new CMYAdAdapter();
		adPager.setAdapter(adapter);
		adPager.setOnPageChangeListener(this);
		context = rootView.getContext();
	}

	@Override
	public void setBanners(ApiJsonArray jsonArray) {
		// Each call starts from scratch: old banners, dots and adapter are dropped, so repeated
		// calls never stack duplicate pages or indicators.
		ads = new ArrayList<CMYBannerAdsVO>();
		indicatorLayout.removeAllViews();
		
		adapter = new CMYAdAdapter();
		adPager.setAdapter(adapter);
		LinearLayout.LayoutParams indicatorLp= new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT, 
												LinearLayout.LayoutParams.WRAP_CONTENT);
		// All dots share one params object, which gives each dot an 8-pixel left gap.
		indicatorLp.setMargins(8, 0, 0, 0);
		// One banner and one default dot are added per array entry, so the dot count always equals
		// ads.size().
		for(int i = 0; i < jsonArray.length(); i++) {
			CMYBannerAdsVO vo = JsonUtils.fromJson(jsonArray.get(i).toString(), CMYBannerAdsVO.class);
			ads.add(vo);
			// ad indicator
			ImageView adIcon = new ImageView(context);
			adIcon.setLayoutParams(indicatorLp);
			adIcon.setImageResource(R.drawable.cmy_adv_default_icon);
			indicatorLayout.addView(adIcon);
		}
		FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		if(position == 1) {
			adLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}else if(position == 2){
			adLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		}else {
			adLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		}
		adLayoutParams.setMargins(0, 0, 16, 16);
		indicatorLayout.setLayoutParams(adLayoutParams);
		
		// An empty array hides the whole ad view and skips loadBannerImages, which relies on at
		// least one dot existing because it highlights child 0.
		if(ads.size() == 0) {
			adView.setVisibility(View.GONE);
		}else {
			adView.setVisibility(View.VISIBLE);
			loadBannerImages();
		}
	}
	
	/**
	 * Each page is sized to the full screen width and one third of the screen height; for example,
	 * a 1080x1920 screen gives 1080x640 pages. The image URL is the API base URL plus the banner's
	 * Img path, and each click listener receives that banner's RedirectUrl.
	 */
	private void loadBannerImages() {
		List<View> views = new ArrayList<View>();
		//set the advertising height and width
		int height = AppHelper.getScreenHeight(context) / 3;
		int width = AppHelper.getScreenWidth(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
		
		for(int i = 0; i < ads.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ScaleType.FIT_XY);
			
			CMYBannerAdsVO vo = ads.get(i);
			imageView.setLayoutParams(layoutParams);
			//load image
			CMYApplication.getInstance().getImageLoader().displayImage(HttpApi.getBaseUrl() + vo.Img, imageView);
			
			views.add(imageView);	
			String redirectUrl = vo.RedirectUrl;
			imageView.setOnClickListener(new AdClickListener(this, redirectUrl));
		}
		//highlight the first indicator
		indicatorLayout.getChildAt(0).setBackgroundResource(R.drawable.cmy_adv_selected_icon);
		adapter.setViews(views);
		// Queues the first rotation five seconds after the images are attached.
		handler.sendEmptyMessageDelayed(pageSwitchMessage, pageSwitchDelay);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int pageIndex, float offset, int offsetPixels) {
			
	}

	/**
	 * A selection that happens while a switch message is pending cancels it. If nothing is
	 * pending, a new message is queued five seconds out. The dot matching the new index is then
	 * marked selected and every other dot is reset.
	 */
	@Override
	public void onPageSelected(int index) {
		if(handler.hasMessages(pageSwitchMessage)){
			handler.removeMessages(pageSwitchMessage);
		}else{
			handler.sendEmptyMessageDelayed(pageSwitchMessage, pageSwitchDelay);
		}
		int childNum = indicatorLayout.getChildCount();
	    for (int i=0; i<childNum; i++) {
	    	if(i == index){
	    		indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.cmy_adv_selected_icon);
	    	}else{
	    		indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.cmy_adv_default_icon);
	    	}
        }
	    
	}
}
