/*
 * Serves a list of prebuilt fragments to a pager, one per position, with the page count taken from
 * the list size. The state pager base class saves and restores fragment state through the given
 * manager.
 */
package com.evravex.insurance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CMYLeftCenterRightAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	public CMYLeftCenterRightAdapter(FragmentManager fm,
			List<Fragment> fragmentList) {
		super(fm);
		this.fragments = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {

		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
