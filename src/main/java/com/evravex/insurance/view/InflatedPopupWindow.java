/*
 * Builds an OptionPopupWindow around the layout_common_lv layout, inflated without a parent, and
 * configures it at the given width through show.
 */
package com.evravex.insurance.view;

import android.content.Context;
import android.view.LayoutInflater;
import com.evravex.insurance.R;

public final class InflatedPopupWindow extends OptionPopupWindow
{
  public InflatedPopupWindow(Context context, int width)
  {
    this.context = context;
    show(LayoutInflater.from(context).inflate(R.layout.layout_common_lv, null), width);
  }
}
