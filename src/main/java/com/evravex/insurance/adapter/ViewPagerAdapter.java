/*
 * Serves fragments from an internal list, created empty, to a pager by position, with the count
 * taken from the list size. getItemPosition keeps the base behaviour, so pages already created are
 * not rebuilt on a data change.
 */
package com.evravex.insurance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	

	protected ViewPagerAdapter(){
		super(null);
		fragments = new ArrayList<Fragment>();
	}
	
	@Override
	public Fragment getItem(int position) {
		
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		
		return fragments.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		
		return super.getItemPosition(object);
	}
	

}
