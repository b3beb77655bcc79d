/*
 * Pages through a list of ready-made views, adding a view to the pager container when its page is
 * created and removing it when the page is dropped. Each page's key object is the view itself,
 * which is how isViewFromObject matches them.
 */
package com.evravex.insurance.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CMYAdAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    /**
     * 设置广告页集合
     * 
     * @param views 广告页集合
     */
    public final void setViews(List<View> views) {
        // Swaps in the whole list and notifies the pager so it reads the new count.
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at the position rather than the passed object; both are the same view,
        // since instantiateItem returns it.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

}
