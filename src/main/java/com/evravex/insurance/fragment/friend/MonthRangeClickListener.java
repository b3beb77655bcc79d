/*
 * Item click listener for the month ranking list, holding a reference to that fragment; its click
 * handler has an empty body, so tapping a ranking row does nothing.
 */
package com.evravex.insurance.fragment.friend;

import android.view.View;
import android.widget.AdapterView;

final class MonthRangeClickListener implements AdapterView.OnItemClickListener {
    final CMYMineFriendMonthRangeListFragment fragment;

    MonthRangeClickListener(CMYMineFriendMonthRangeListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
