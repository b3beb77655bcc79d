/*
 * Item click listener for the month-ranking list's sibling, the invite record list, holding a
 * reference to that fragment; its click handler has an empty body, so tapping a record does
 * nothing.
 */
package com.evravex.insurance.fragment.friend;

import android.view.View;
import android.widget.AdapterView;

final class InviteRecordClickListener implements AdapterView.OnItemClickListener {
    final CMYMineFriendInviteRecordListFragment fragment;

    InviteRecordClickListener(CMYMineFriendInviteRecordListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
