/*
 * Fills each swipe menu of the car list with two items, added in fixed order: a green change item
 * and a red more_delete item. Both are built with the application context and labelled from the
 * activity's resources.
 */
package com.evravex.insurance.activity.mine;

import com.evravex.insurance.R;
import com.swipelistview.SwipeMenu;
import com.swipelistview.SwipeMenuCreator;
import com.swipelistview.SwipeMenuItem;

final class CarSwipeMenuCreator implements SwipeMenuCreator {
    final CMYMineCarActivity activity;

    CarSwipeMenuCreator(CMYMineCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // Each item goes through the same call sequence as in the address menu; only the selector
        // colour and the label differ.
        openItem.a(R.color.button_green_selector);
        openItem.b(200);
        openItem.a(activity.getResources().getString(R.string.change));
        openItem.c();
        openItem.d();
        menu.a(openItem);
        SwipeMenuItem changeTypeItem = new SwipeMenuItem(
                activity.getApplicationContext());
        changeTypeItem.a(R.color.button_red_selector);
        changeTypeItem.b(200);
        changeTypeItem.a(activity.getResources().getString(
                R.string.more_delete));
        changeTypeItem.c();
        changeTypeItem.d();
        menu.a(changeTypeItem);
    }
}
