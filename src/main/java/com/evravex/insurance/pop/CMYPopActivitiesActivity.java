/*
 * Shows a pop-up of tappable images, one per ActivityItem, from a list stored in the application's
 * preferences under "intent_select_type". initLayout finds the container and reads that list, and
 * both must be set before the loop in onCreate runs. That loop sizes each image to 76% of the
 * screen width and 66% of its height, centres it horizontally, loads its URL through the
 * application's image loader and attaches a PopActivityClickListener for its item. If no list is
 * stored, the activity finishes instead.
 */
package com.evravex.insurance.pop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.ActivityItem;
import com.evravex.insurance.util.AppHelper;

import java.util.List;

public class CMYPopActivitiesActivity extends CMYActivity {

    private LinearLayout container;
    private List<ActivityItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pop_activities);
        super.onCreate(savedInstanceState);
        int phoneW = AppHelper.getScreenWidth(activityContext);
        int phoneH = AppHelper.getScreenHeight(activityContext);
        // For example, on a 1080 x 1920 screen each image is 820 x 1267, with side margins of 130.
        int popW = (int) (phoneW * 0.76);
        int popH = (int) (phoneH * 0.66);
        // One LayoutParams object is shared by every image, and the margins written in the loop
        // are the same on each pass.
        LinearLayout.LayoutParams lpCON = new LinearLayout.LayoutParams(popW, popH);
        if (items == null) finish();
        else for (int i = 0; i < items.size(); i++) {
            ActivityItem item = items.get(i);
            ImageView imageView = new ImageView(CMYPopActivitiesActivity.this);
            lpCON.leftMargin = (phoneW - popW) / 2;
            lpCON.rightMargin = (phoneW - popW) / 2;
            imageView.setLayoutParams(lpCON);
            CMYApplication.getInstance().getImageLoader().displayImage(item.getImageUrl(), imageView);
            imageView.setOnClickListener(new PopActivityClickListener(CMYPopActivitiesActivity.this, item));
            container.addView(imageView);
        }
    }

    @Override
    public final void initLayout() {
        container = (LinearLayout) findViewById(R.id.ad_container);
        // The cast is unchecked, so the stored value must be a List of ActivityItem.
        items = (List<ActivityItem>) CMYApplication.getInstance().getPreferences().get("intent_select_type");
        findViewById(R.id.close_app).setOnClickListener(this);
    }

    @Override
    public final void onDataChanged(JsonObject status) {
    }

}
