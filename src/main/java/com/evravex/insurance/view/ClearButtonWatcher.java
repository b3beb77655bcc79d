package com.evravex.insurance.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearButtonWatcher
  implements TextWatcher
{
  final EditTextWithDelete editText;

  ClearButtonWatcher(EditTextWithDelete paramEditTextWithDelete)
  {
    this.editText = paramEditTextWithDelete;
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    if (this.editText.isFocusable())
    {
      this.editText.updateDeleteIcon();
      return;
    }
    this.editText.setCompoundDrawablesWithIntrinsicBounds(this.editText.leftDrawable, null, null, null);
  }
}
