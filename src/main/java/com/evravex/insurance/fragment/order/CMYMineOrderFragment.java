/*
 * Builds the "my orders" screen as three tabs (all, invalid, valid), each a
 * CMYMineOrderListFragment told which order status to load through its arguments. After setupTabs
 * the pager is locked and the tab bar gets its own background and padding. selectTab lets a caller
 * switch to a tab and make that tab's list reload from the start. It depends on the fragments list
 * kept from onCreateView.
 */
package com.evravex.insurance.fragment.order;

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
 * 名称：CMYMineOrderFragment
 * <p/>
 * 描述：我的订单
 */

public class CMYMineOrderFragment extends CMYLeftCenterRightFragment {
    /**
     * These status strings are passed to the child lists: "-1" for the all tab, "1" for the valid
     * tab and "0" for the invalid tab.
     */
    private String statusAll = "-1";
    private String statusValid = "1";
    private String statusInvalid = "0";
    /**
     * Kept as a field so selectTab can reach the same child fragments that setupTabs received.
     */
    private List<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        List<String> tabTexts = new ArrayList<String>();
        tabTexts.add(getString(R.string.mine_order_all));
        tabTexts.add(getString(R.string.mine_order_invalid));
        tabTexts.add(getString(R.string.mine_order_valid));

        Fragment allOrdersFragment = new CMYMineOrderListFragment();
        Bundle allOrdersArgs = new Bundle();
        // CMYMineOrderListFragment reads this "intent_data" key with "" as the fallback, so the
        // key must match on both sides.
        allOrdersArgs.putString("intent_data", statusAll);
        allOrdersFragment.setArguments(allOrdersArgs);

        Fragment validOrdersFragment = new CMYMineOrderListFragment();
        Bundle validOrdersArgs = new Bundle();
        validOrdersArgs.putString("intent_data", statusValid);
        validOrdersFragment.setArguments(validOrdersArgs);

        Fragment invalidOrdersFragment = new CMYMineOrderListFragment();
        Bundle invalidOrdersArgs = new Bundle();
        invalidOrdersArgs.putString("intent_data", statusInvalid);
        invalidOrdersFragment.setArguments(invalidOrdersArgs);

        // The order here matches tabTexts, so position 1 is the invalid tab with status "0" and
        // position 2 the valid tab with status "1".
        fragments = new ArrayList<Fragment>();
        fragments.add(allOrdersFragment);
        fragments.add(invalidOrdersFragment);
        fragments.add(validOrdersFragment);

        setupTabs(tabTexts, fragments);

        lockViewPager();
        // Styling of tabGroup is done after setupTabs and lockViewPager, on the tab bar the base
        // class provides.
        tabGroup.setBackgroundResource(R.color.order_tab_bg);
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.padding_12);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.padding_8);

        tabGroup.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        return view;
    }

    @Override
    public final void onResponse(JsonObject json) {
    }

    /**
     * Must run after onCreateView has filled fragments, with position from 0 to 2; any other
     * position makes fragments.get throw IndexOutOfBoundsException. resetPage on the chosen list
     * clears its orders and requests them again.
     */
    public final void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        
        if (fragments.get(position) != null) {
        	CMYMineOrderListFragment fragment = (CMYMineOrderListFragment) fragments.get(position);
        	fragment.resetPage();
        }
    }
}
