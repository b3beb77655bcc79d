/*
 * Builds the "my friends" screen as two tabs, the month ranking list and the invite record list,
 * each backed by its own child list fragment. The tab texts and child fragments are handed to
 * setupTabs together, and the pager is locked once the tabs exist.
 */
package com.evravex.insurance.fragment.friend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.fragment.CMYLeftCenterRightFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：CMYMineFriendFragment
 * <p/>
 * 描述：我的朋友
 */

public class CMYMineFriendFragment extends CMYLeftCenterRightFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        List<String> tabTexts = new ArrayList<String>();
        tabTexts.add(getString(R.string.mine_friend_month_range));
        tabTexts.add(getString(R.string.mine_friend_invite_record));

        Fragment monthRankFragment = new CMYMineFriendMonthRangeListFragment();
        Fragment inviteRecordFragment = new CMYMineFriendInviteRecordListFragment();

        // Fragments are added in the same order as tabTexts, so tab 0 shows the month ranking list
        // and tab 1 the invite record list.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(monthRankFragment);
        fragments.add(inviteRecordFragment);

        setupTabs(tabTexts, fragments);

        lockViewPager();
        return view;
    }

    /**
     * Any response reaching this fragment is ignored; the list data is requested and handled
     * inside the two child fragments.
     */
    @Override
    public final void onResponse(JsonObject json) {
    }

}
