/*
 * Builds a two-tab screen on top of CMYLeftCenterRightFragment. The parent creates the view first,
 * then two tab titles from string resources are paired by position with two child fragments and
 * passed to setupTabs, and lockViewPager is called afterwards. The first tab holds a
 * CMYOrderAndProfitListFragment and the second a CMYMineVantagesListFragment.
 */
package com.evravex.insurance.fragment.vantages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.fragment.CMYLeftCenterRightFragment;
import com.evravex.insurance.fragment.CMYOrderAndProfitListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券 Fragment
 * Details: 优惠券、折扣Fragment
 *
 */
public class CMYMineVantagesFragment extends CMYLeftCenterRightFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		Fragment fragment;
		List<String> mTitleList = new ArrayList<String>();
		mTitleList.add(getString(R.string.cmy_mine_vantages_gift_vantages));
		mTitleList.add(getString(R.string.cmy_mine_vantages_gift_vantages_expense));
		
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragment = new CMYOrderAndProfitListFragment();
		fragments.add(fragment);
		fragment = new CMYMineVantagesListFragment();
		fragments.add(fragment);

		// Titles and fragments are matched by index, so both lists must keep the same length and
		// order.
		setupTabs(mTitleList, fragments);
		lockViewPager();

		return view;
	}

	@Override
	public final void onResponse(JsonObject responseData) {
	}
}
