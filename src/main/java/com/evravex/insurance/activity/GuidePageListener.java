/*
 * Moves the guide page indicator to the selected page and toggles the get-start button.
 */
package com.evravex.insurance.activity;

import android.view.View;

import com.evravex.insurance.R;
import com.evravex.insurance.view.OnPositionListener;

final class GuidePageListener implements OnPositionListener {

    GuidePageListener(CMYGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The previous dot gets the off drawable first, and alpha 100 of 255 is then applied to
        // that new drawable, so the order of these calls matters.
        activity.pageViews.get(activity.currentIndex).setBackgroundResource(
                R.drawable.browse_round_off);
        activity.pageViews.get(activity.currentIndex).getBackground()
                .setAlpha(100);
        activity.pageViews.get(position).setBackgroundResource(
                R.drawable.browse_round_on);
        // currentIndex must be updated here, since the next selection reads it to find the dot to
        // dim.
        activity.currentIndex = position;
        // The button is hidden on the last page and shown on every other page.
        if (position == activity.pageViews.size() - 1) {
            activity.findViewById(R.id.btn_get_start).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.btn_get_start).setVisibility(View.VISIBLE);
        }
    }

    final CMYGuideActivity activity;
}
