package com.evravex.insurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedRadioGroup extends RadioGroup
{
  public SegmentedRadioGroup(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  // first, middle and last buttons get their own segment backgrounds
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    int i = super.getChildCount();
    if (i > 1)
    {
      super.getChildAt(0).setBackgroundResource(2130837969);
      int j = 1;
      while (true)
      {
        if (j >= i - 1)
        {
          super.getChildAt(i - 1).setBackgroundResource(2130837971);
          return;
        }
        super.getChildAt(j).setBackgroundResource(2130837966);
        j++;
      }
    }
    if (i == 1)
      super.getChildAt(0).setBackgroundResource(2130837966);
  }
}
