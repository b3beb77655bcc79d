/*
 * Handles list clicks in an OptionPopupWindow: it dismisses the popup, then passes the position to
 * selectListener, which must already be set.
 */
package com.evravex.insurance.view;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OptionPopupWindow popup;

  PopupItemClickListener(OptionPopupWindow popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.popup.dismiss();
    this.popup.selectListener.onOptionSelected(position);
  }
}
