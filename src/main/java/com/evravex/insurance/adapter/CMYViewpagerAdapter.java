/*
 * Pages through a list of views, adding each view to the container when its page is created and
 * removing it when the page is dropped. The list starts empty, so the pager shows no pages until
 * it holds views.
 */
package com.evravex.insurance.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CMYViewpagerAdapter extends PagerAdapter{
    

    private List<View> views = new ArrayList<View>();
    

    
    @Override
    public int getCount() {

        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {

        return view == obj;
    }


    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(views.get(position));
    }

    

    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);

        // Adding at index 0 puts the newest page view first among the container's children.
        container.addView(v, 0);

        return views.get(position);
    }

}
