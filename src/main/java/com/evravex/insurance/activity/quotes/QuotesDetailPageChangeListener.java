/*
 * Keeps the tab radios of the quotes detail screen in step with the pager: selecting page 0 or 1
 * checks the first or second tab, and the tab listener moves the pager the other way.
 */
package com.evravex.insurance.activity.quotes;

import android.support.v4.view.ViewPager;

final class QuotesDetailPageChangeListener implements ViewPager.OnPageChangeListener {

  final CMYQuotesDetailActivity activity;
  
  QuotesDetailPageChangeListener (CMYQuotesDetailActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onPageScrollStateChanged (int position) {

  }
  @Override
  public final void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

  }
  @Override
  public final void onPageSelected (int position) {
    switch (position) {
      case 0:
        activity.firstTab.setChecked(true);
        break;
      case 1:
        activity.secondTab.setChecked(true);
        break;
      // Pages past index 1 leave the tab radios as they are.
      default:
        break;
    }
  }
}
