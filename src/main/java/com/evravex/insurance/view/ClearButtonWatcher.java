/*
 * Text watcher for an EditTextWithDelete that reacts only after each edit; the two earlier
 * callbacks are empty.
 */
package com.evravex.insurance.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearButtonWatcher
  implements TextWatcher
{
  final EditTextWithDelete editText;

  ClearButtonWatcher(EditTextWithDelete editText)
  {
    this.editText = editText;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    // Focusable fields delegate to updateDeleteIcon; a non-focusable field is reset to
    // leftDrawable alone, so this path never leaves it with a delete drawable after an edit.
    if (this.editText.isFocusable())
    {
      this.editText.updateDeleteIcon();
      return;
    }
    this.editText.setCompoundDrawablesWithIntrinsicBounds(this.editText.leftDrawable, null, null, null);
  }
}
