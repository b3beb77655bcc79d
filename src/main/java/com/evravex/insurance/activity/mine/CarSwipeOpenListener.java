/*
 * a stores the car row at position as the activity's selectedAddress, ignores the menu index and
 * returns false.
 */
package com.evravex.insurance.activity.mine;

import com.swipelistview.h;

final class CarSwipeOpenListener implements h {
    final CMYMineCarActivity activity;

    CarSwipeOpenListener(CMYMineCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(int position, int menu) {
        activity.selectedAddress = activity.carAddresses.get(position);
        return false;
    }
}
