/*
 * Shows the string array from intent_select_type on a single option wheel and returns the selected
 * string as intent_key_option with RESULT_OK. Wheel changes need no handling.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;

import com.wheel.WheelView;

public class CMYSelectOptionActivity extends CMYBasePopOptionActivity {

    @Override
    protected final void initLayout() {
        String[] options = getIntent().getStringArrayExtra("intent_select_type");
        // optionValues gets one row, which is the intent's array. The array must be present and
        // non-empty, because the base class reads its first element to choose the String adapter.
        optionValues = new Object[1][options.length];
        optionValues[0] = options;
        super.initLayout();
    }

    @Override
    public final void onConfirm() {
        super.onConfirm();
        String result = wheelAdapters[0].a(wheelViews[0].d()).toString();
        Intent intent = new Intent();
        intent.putExtra("intent_key_option", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    final void handleWheelChange(WheelView wheel, int index) {

    }

}
