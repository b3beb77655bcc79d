/*
 * Implements OrderMarker while holding a reference to the order list fragment and declaring no
 * members beyond it.
 */
package com.evravex.insurance.fragment.order;

import com.evravex.insurance.adapter.OrderMarker;

final class OrderAdapterCallback implements OrderMarker {
    final CMYMineOrderListFragment fragment;

    OrderAdapterCallback(CMYMineOrderListFragment cmyfragment) {
        fragment = cmyfragment;
    }
}
