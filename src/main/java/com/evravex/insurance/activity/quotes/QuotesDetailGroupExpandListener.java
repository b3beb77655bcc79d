/*
 * Reports each expanded group of the quotes detail list to the list adapter's onClick with true;
 * the collapse listener makes the same call with false.
 */
package com.evravex.insurance.activity.quotes;

import android.widget.ExpandableListView;

final class QuotesDetailGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
  final CMYQuotesDetailActivity activity;
  
  QuotesDetailGroupExpandListener (CMYQuotesDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGroupExpand (int groupPosition) {
    activity.insuranceListAdapter.onClick(groupPosition, true);
  }
}
