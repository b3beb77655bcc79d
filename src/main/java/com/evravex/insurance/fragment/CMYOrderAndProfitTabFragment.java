/*
 * Builds a three-tab pager of income lists on top of the base tab layout. Each tab is a
 * CMYProfitOrderListFragment whose "intent_data" argument picks its category: "1", "2" and "3", in
 * the same order as the titles for monthly settlement, unsettled and orders. setupTabs pairs
 * titles and fragments by position, and lockViewPager is applied afterward. onResponse is empty
 * because this container sends no request of its own.
 */
package com.evravex.insurance.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益 订单tab界面
 */
public class CMYOrderAndProfitTabFragment extends CMYLeftCenterRightFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // super.onCreateView supplies the root view returned at the end; the tabs are set up
        // before returning it.
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        List<String> indicatorTitles = new ArrayList<String>();
        indicatorTitles.add(this.getString(R.string.monthly_settlement));
        indicatorTitles.add(this.getString(R.string.unsettlement));
        indicatorTitles.add(this.getString(R.string.order));

        List<Fragment> fragments = new ArrayList<Fragment>();
        Fragment monthlySettlement = new CMYProfitOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", "1");// 订单分类
        monthlySettlement.setArguments(bundle);

        Fragment unsettlement = new CMYProfitOrderListFragment();
        // Each tab gets a new Bundle, because setArguments keeps the bundle itself and reusing one
        // would let later putString calls change earlier tabs.
        bundle = new Bundle();
        bundle.putString("intent_data", "2");// 订单分类
        unsettlement.setArguments(bundle);

        Fragment orders = new CMYProfitOrderListFragment();
        bundle = new Bundle();
        bundle.putString("intent_data", "3");// 订单分类
        orders.setArguments(bundle);

        // This order must match indicatorTitles, since setupTabs receives both lists and pairs
        // them by index.
        fragments.add(monthlySettlement);
        fragments.add(unsettlement);
        fragments.add(orders);
        setupTabs(indicatorTitles, fragments);
        lockViewPager();
        return rootView;
    }

    @Override
    public final void onResponse(JsonObject jsonObject) {

    }
}
