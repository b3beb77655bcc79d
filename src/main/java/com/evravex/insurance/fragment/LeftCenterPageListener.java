/*
 * Keeps the tab buttons in step with the pager: on each page change it checks the matching tab and
 * reports the page with the current pageCounts. Whenever scrolling comes to rest, swiping is
 * switched on when pagerLocked is true and off when it is false, undoing the temporary enable done
 * by the tab listeners.
 */
package com.evravex.insurance.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

final class LeftCenterPageListener implements ViewPager.OnPageChangeListener {
    final CMYLeftCenterRightFragment outerFragment;

    LeftCenterPageListener(CMYLeftCenterRightFragment fragment) {
        this.outerFragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        RadioButton tabButton = this.outerFragment.tabButtons.get(position);
        tabButton.setChecked(true);
        outerFragment.onTabPageSelected(outerFragment.pageCounts, position);
        // Stored after the callback, so onTabPageSelected still sees the previous page in
        // pagerPosition.
        this.outerFragment.pagerPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE)
            if (!outerFragment.pagerLocked) {
                this.outerFragment.viewPager.setScrollEnabled(false);
            } else {
                this.outerFragment.viewPager.setScrollEnabled(true);
            }
    }
}
