/*
 * Row-tap listener tied to a CMYMineCarActivity; its onItemClick takes no action for any position.
 */
package com.evravex.insurance.activity.mine;

import android.view.View;
import android.widget.AdapterView;

final class CarItemClickListener implements AdapterView.OnItemClickListener {
    final CMYMineCarActivity activity;

    CarItemClickListener(CMYMineCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
    }

}
