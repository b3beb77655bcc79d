/*
 * Keeps the edit activity's input within maxLength and shows in countView how many characters
 * remain.
 */
package com.evravex.insurance.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

final class EditLimitTextWatcher implements TextWatcher {

    EditLimitTextWatcher(CMYEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int editStart = activity.inputView.getSelectionStart();
        int editEnd = activity.inputView.getSelectionEnd();
        CharSequence ss = activity.inputView.getText();

        if (ss.length() > activity.maxLength) { // 超过最大长度时删除多余字符
            // The character before the cursor goes. For example, with maxLength 10 and the cursor
            // at 11 after typing, the range 10 to 11 is deleted and the trimmed text is written
            // back to the view.
            s.delete(editStart - 1, editEnd);
            activity.inputView.setText(s);
        }
        if (ss instanceof Spannable) {
            Selection.setSelection((Spannable) ss, ss.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows remaining over maximum; for example, 5 characters with maxLength 20 display 15/20.
        activity.countView
                .setText(activity.maxLength - s.length() + "/" + activity.maxLength);
    }

    final CMYEditActivity activity;
}
