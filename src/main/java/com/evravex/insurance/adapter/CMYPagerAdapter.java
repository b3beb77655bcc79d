/*
 * Builds each page's fragment on demand from an array of fragment classes, instantiating the class
 * at that position by name through the stored context; the page count is the array length.
 */
package com.evravex.insurance.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class CMYPagerAdapter extends FragmentStatePagerAdapter {

    private Context     context;
    private Class[]     classes;

    /**
     * Protected, so it is only built from this package or a subclass.
     */
    protected CMYPagerAdapter(FragmentManager fm, Context context, Class[] classes){
        super(fm);
        this.context = context;
        this.classes = classes;
    };

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(context, classes[position].getName());
    }

    @Override
    public int getCount() {
        return classes.length;
    }

}
