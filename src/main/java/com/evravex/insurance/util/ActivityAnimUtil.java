/*
 * Adds one helper to ActivityUtils that applies the scale-in and scale-out transition; Android
 * expects this call right after startActivity or finish.
 */
package com.evravex.insurance.util;

import android.app.Activity;

import com.evravex.common.util.ActivityUtils;
import com.evravex.insurance.R;

public final class ActivityAnimUtil extends ActivityUtils{

    /** 设置Activity切换动画 */
    public static void setTransitionAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.cmy_scale_in, R.anim.cmy_scale_out);
    }
}
