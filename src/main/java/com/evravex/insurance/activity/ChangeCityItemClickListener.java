/*
 * Passes the city at the tapped row to the activity's onItemSelected. The cities list must follow
 * the adapter's row order, since position indexes it directly.
 */
package com.evravex.insurance.activity;

import android.view.View;
import android.widget.AdapterView;

final class ChangeCityItemClickListener implements AdapterView.OnItemClickListener {
    ChangeCityItemClickListener(CMYChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.onItemSelected(activity.cities.get(position));
    }

    final CMYChangeCityActivity activity;
}
