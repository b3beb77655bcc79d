/*
 * Updates the image pager's counter text when a page is selected.
 */
package com.evravex.insurance.activity;

import android.support.v4.view.ViewPager;

import com.evravex.insurance.R;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    ImagePageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so one is added: selecting position 0 of 5 images formats the
        // indicator string with 1 and 5.
        String text = activity.getString(R.string.viewpager_indicator, position + 1,
                activity.pager.getAdapter().getCount());
        activity.counterText.setText(text);
    }
    
    final ImagePagerActivity activity;
}
