package com.evravex.insurance.view;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OptionPopupWindow popup;

  PopupItemClickListener(OptionPopupWindow paramOptionPopupWindow)
  {
    this.popup = paramOptionPopupWindow;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.popup.dismiss();
    this.popup.selectListener.onOptionSelected(paramInt);
  }
}
