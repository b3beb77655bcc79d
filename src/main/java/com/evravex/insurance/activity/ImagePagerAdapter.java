/*
 * Supplies one fragment per image URL to the image pager. As a FragmentStatePagerAdapter, it may
 * destroy off-screen fragments and rebuild them later through getItem.
 */
package com.evravex.insurance.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.uk.co.senab.photoview.ImageDetailFragment;

final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public String[] urls;

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, String[] fileList) {
        super(fm);
        this.activity = activity;
        this.urls = fileList;
    }

    @Override
    public int getCount() {
        // A null urls array means no pages rather than an error.
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The URL at this position is passed to ImageDetailFragment.a, and its result becomes the
        // page.
        String url = urls[position];
        return ImageDetailFragment.a(url);
    }
    
    final ImagePagerActivity activity;
}
