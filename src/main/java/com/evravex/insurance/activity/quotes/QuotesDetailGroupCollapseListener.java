/*
 * Reports each collapsed group of the quotes detail list to the list adapter's onClick with false;
 * the expand listener makes the same call with true.
 */
package com.evravex.insurance.activity.quotes;

import android.widget.ExpandableListView;

final class QuotesDetailGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
  final CMYQuotesDetailActivity activity;
  
  QuotesDetailGroupCollapseListener (CMYQuotesDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGroupCollapse (int groupPosition) {
    activity.insuranceListAdapter.onClick(groupPosition, false);
  }
}
