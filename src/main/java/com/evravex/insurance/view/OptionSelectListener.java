/*
 * Callback that OptionPopupWindow's item click handler calls with the clicked list position.
 */
package com.evravex.insurance.view;

public abstract interface OptionSelectListener
{
  public abstract void onOptionSelected(int position);
}
