/*
 * After inflation, gives each child of the radio group a segment background by its place in the
 * row; a group with no children is left untouched.
 */
package com.evravex.insurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;
import com.evravex.insurance.R;

public class SegmentedRadioGroup extends RadioGroup
{
  public SegmentedRadioGroup(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  // first, middle and last buttons get their own segment backgrounds
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    int childCount = super.getChildCount();
    if (childCount > 1)
    {
      super.getChildAt(0).setBackgroundResource(R.drawable.tab_left_selector);
      // With four children, index 0 gets left, 1 and 2 get between and 3 gets right; with two, the
      // loop ends at once, giving left and right only.
      int j = 1;
      while (true)
      {
        if (j >= childCount - 1)
        {
          super.getChildAt(childCount - 1).setBackgroundResource(R.drawable.tab_right_selector);
          return;
        }
        super.getChildAt(j).setBackgroundResource(R.drawable.tab_between_selector);
        j++;
      }
    }
    if (childCount == 1)
      super.getChildAt(0).setBackgroundResource(R.drawable.tab_between_selector);
  }
}
