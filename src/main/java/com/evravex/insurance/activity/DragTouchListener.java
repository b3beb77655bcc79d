/*
 * Lets the user drag the main activity's floating button around the screen and still tap it.
 * Touch-down records the pointer and the button's starting corner. Each move shifts the button by
 * the pointer delta if it stays on screen. Release decides between a tap and a drag and stores the
 * final position in preferences.
 */
package com.evravex.insurance.activity;

import android.view.MotionEvent;
import android.view.View;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.AppHelper;

final class DragTouchListener implements View.OnTouchListener {

    DragTouchListener(CMYMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Last raw pointer position that the button has been moved to match, in screen coordinates
     * rather than view-relative ones.
     */
    int startX;
    int startY;
    /**
     * The button's left and top when the touch began, used at release to tell a tap from a drag.
     */
    int originLeft;
    int originTop;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            startX = (int) event.getRawX();
            startY = (int) event.getRawY();

            originLeft = activity.floatButton.getLeft();
            originTop = activity.floatButton.getTop();
        }
            break;
        case MotionEvent.ACTION_MOVE: {
            int endX = (int) event.getRawX();
            int endY = (int) event.getRawY();

            // The delta is taken from the last applied position. For example, a pointer moving
            // from x 300 to 315 shifts a button at left 100 to 115.
            int dX = endX - startX;
            int dY = endY - startY;

            int newLeft = activity.floatButton.getLeft();
            int newRight = activity.floatButton.getRight();
            int newTop = activity.floatButton.getTop();
            int newBottom = activity.floatButton.getBottom();

            newTop = newTop + dY;
            newBottom = newBottom + dY;
            newLeft = newLeft + dX;
            newRight = newRight + dX;

            int height = AppHelper.getScreenHeight(activity.activityContext);
            int width = AppHelper.getScreenWidth(activity.activityContext);

            // A move that would push any edge off the screen is ignored, and startX and startY
            // stay put, so the blocked distance is added to the next delta instead of being lost.
            if (newLeft >= 0 && newTop >= 0 && newRight <= width
                    && newBottom <= height) {
                activity.floatButton.layout(newLeft, newTop, newRight,
                        newBottom);
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
            }
        }
            break;
        case MotionEvent.ACTION_UP: {
            int newLeft = activity.floatButton.getLeft();
            int newTop = activity.floatButton.getTop();

            // Less than 10 pixels of travel on both axes counts as a tap. Because this listener
            // always consumes the touch, performClick is the only way the click fires.
            if ((Math.abs(newLeft - originLeft) < 10)
                    && (Math.abs(newTop - originTop) < 10)) {
                v.performClick();
            }
            // 存储坐标
            CMYApplication.getInstance().getPreferences().putInt("lastx", newLeft);
            CMYApplication.getInstance().getPreferences().putInt("lasty", newTop);
        }
            break;
        }
        return true;
    }

    final CMYMainActivity activity;
}
