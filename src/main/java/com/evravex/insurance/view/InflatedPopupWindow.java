package com.evravex.insurance.view;

import android.content.Context;
import android.view.LayoutInflater;

public final class InflatedPopupWindow extends OptionPopupWindow
{
  public InflatedPopupWindow(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    show(LayoutInflater.from(paramContext).inflate(2130903192, null), paramInt);
  }
}
