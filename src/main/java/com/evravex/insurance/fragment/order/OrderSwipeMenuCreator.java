/*
 * Builds each order row's swipe menu with one delete item.
 */
package com.evravex.insurance.fragment.order;

import com.evravex.insurance.R;
import com.swipelistview.SwipeMenu;
import com.swipelistview.SwipeMenuCreator;
import com.swipelistview.SwipeMenuItem;

final class OrderSwipeMenuCreator   implements SwipeMenuCreator {
    final CMYMineOrderListFragment fragment;

    OrderSwipeMenuCreator(CMYMineOrderListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final void create(SwipeMenu menu) {
	    // The item is configured with the orange color resource, the number 200 and the delete
	    // string, then added as the menu's only entry.
	    SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
	    deleteItem.a(R.color.cmy_font_orange);
	    deleteItem.b(200);
	    deleteItem.a(fragment.getResources().getString(R.string.delete));
	    deleteItem.c();
	    deleteItem.d();
	    menu.a(deleteItem);
    }
}
