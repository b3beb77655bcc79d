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
    private String statusAll = "-1";
    private String statusValid = "1";
    private String statusInvalid = "0";
    private List<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        List<String> tabTexts = new ArrayList<String>();
        tabTexts.add(getString(R.string.mine_order_all));
        tabTexts.add(getString(R.string.mine_order_invalid));
        tabTexts.add(getString(R.string.mine_order_valid));

        Fragment fragment1 = new CMYMineOrderListFragment();
        Bundle data1 = new Bundle();
        data1.putString("intent_data", statusAll);
        fragment1.setArguments(data1);

        Fragment fragment2 = new CMYMineOrderListFragment();
        Bundle data2 = new Bundle();
        data2.putString("intent_data", statusValid);
        fragment2.setArguments(data2);

        Fragment fragment3 = new CMYMineOrderListFragment();
        Bundle data3 = new Bundle();
        data3.putString("intent_data", statusInvalid);
        fragment3.setArguments(data3);

        fragments = new ArrayList<Fragment>();
        fragments.add(fragment1);
        fragments.add(fragment3);
        fragments.add(fragment2);

        setupTabs(tabTexts, fragments);

        lockViewPager();
        tabGroup.setBackgroundResource(R.color.order_tab_bg);
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.padding_12);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.padding_8);

        tabGroup.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        return view;
    }

    @Override
    public final void onResponse(JsonObject json) {
    }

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
