/*
 * Fills each swipe menu of the address list with three items, added in fixed order: a blue
 * default_ item, a green change item and a red more_delete item. Each item is built with the
 * application context and labelled from the activity's resources.
 */
package com.evravex.insurance.activity.mine;

import com.evravex.insurance.R;
import com.swipelistview.SwipeMenu;
import com.swipelistview.SwipeMenuCreator;
import com.swipelistview.SwipeMenuItem;

final class AddressSwipeMenuCreator implements SwipeMenuCreator {
    final CMYMineInsuranceMenuAddressActivity activity;

    AddressSwipeMenuCreator(CMYMineInsuranceMenuAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // Every item goes through the same call sequence: a colour selector, the value 200, a
        // label, then c and d, and is finally added with menu.a. Only the selector colour and the
        // label differ between items.
        openItem.a(R.color.button_blue_selector);
        openItem.b(200);
        openItem.a(activity.getResources().getString(R.string.default_));
        openItem.c();
        openItem.d();
        menu.a(openItem);
        SwipeMenuItem changeTypeItem = new SwipeMenuItem(
                activity.getApplicationContext());
        changeTypeItem.a(R.color.button_green_selector);
        changeTypeItem.b(200);
        changeTypeItem.a(activity.getResources().getString(R.string.change));
        changeTypeItem.c();
        changeTypeItem.d();
        menu.a(changeTypeItem);
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.a(R.color.button_red_selector);
        deleteItem.b(200);
        deleteItem.a(activity.getResources().getString(
                R.string.more_delete));
        deleteItem.c();
        deleteItem.d();
        menu.a(deleteItem);
    }
}
