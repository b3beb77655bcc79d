/*
 * Focus listener that rewrites an EditTextWithDelete's compound drawables on each focus change,
 * always keeping leftDrawable in front.
 */
package com.evravex.insurance.view;

import android.text.TextUtils;
import android.view.View;

final class ClearButtonFocusListener
  implements View.OnFocusChangeListener
{
  final EditTextWithDelete editText;

  ClearButtonFocusListener(EditTextWithDelete editText)
  {
    this.editText = editText;
  }

  // show the delete icon only while focused with non-blank text
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    // Text is trimmed before the emptiness test, so a field holding only spaces counts as empty
    // and loses the delete drawable.
    if ((hasFocus) && (!TextUtils.isEmpty(this.editText.getText().toString().trim())))
    {
      this.editText.setCompoundDrawablesWithIntrinsicBounds(this.editText.leftDrawable, null, this.editText.deleteDrawable, null);
      return;
    }
    this.editText.setCompoundDrawablesWithIntrinsicBounds(this.editText.leftDrawable, null, null, null);
  }
}
