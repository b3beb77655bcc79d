/*
 * Handles Enter in the edit activity's input by hiding the soft keyboard and calling trackPageEnd.
 */
package com.evravex.insurance.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EditEnterKeyListener implements View.OnKeyListener {

    EditEnterKeyListener(CMYEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean keyEventTag = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) { // 回车键
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The work happens only on key-up with the input method active, yet Enter is consumed
            // on both down and up. Other keys return false and reach the view as usual.
            if (imm.isActive() && event.getAction() == KeyEvent.ACTION_UP) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                        0);
                activity.trackPageEnd();
            }
            keyEventTag = true;
        }
        return keyEventTag;
    }

    final CMYEditActivity activity;
}
