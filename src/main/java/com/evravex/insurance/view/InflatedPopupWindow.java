package com.evravex.insurance.view;

import android.content.Context;
import android.view.LayoutInflater;
import com.evravex.insurance.R;

public final class InflatedPopupWindow extends OptionPopupWindow
{
  public InflatedPopupWindow(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    show(LayoutInflater.from(paramContext).inflate(R.layout.layout_common_lv, null), paramInt);
  }
}
