/*
 * Moves the quotes detail pager to page 0 or 1 when the first or second tab radio is checked; the
 * page change listener checks the matching tab when the user swipes instead.
 */
package com.evravex.insurance.activity.quotes;

import android.widget.RadioGroup;

import com.evravex.insurance.R;

final class QuotesDetailTabRadioListener implements RadioGroup.OnCheckedChangeListener {
  final CMYQuotesDetailActivity activity;
  
  QuotesDetailTabRadioListener (CMYQuotesDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged (RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.activity_quotes_detail_tab_first:
        activity.viewPager.setCurrentItem(0);
        break;
      case R.id.activity_quotes_detail_tab_second:
        activity.viewPager.setCurrentItem(1);
        break;
      // Any other id leaves the page unchanged.
      default:
        break;
    }
  }
}
