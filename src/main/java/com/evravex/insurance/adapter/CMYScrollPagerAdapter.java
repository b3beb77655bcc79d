/*
 * Serves prebuilt fragments to a pager together with a title per page for a tab or title strip.
 * Pages and titles are matched by index, so the title list needs at least as many entries as the
 * fragment list, whose size gives the count.
 */
package com.evravex.insurance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CMYScrollPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public CMYScrollPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {

        super(fm);
        this.fragments = fragmentList;
        this.titles = titleList;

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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
