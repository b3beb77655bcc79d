/*
 * Global layout listener that, on CMYFlowView's next layout pass, removes the listener stored in
 * its layoutListener field and then selects currentAdapterIndex.
 */
package com.evravex.insurance.view;

import android.view.ViewTreeObserver;

final class InitialSelectionListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final CMYFlowView flowView;

  InitialSelectionListener(CMYFlowView flowView)
  {
    this.flowView = flowView;
  }

  @Override
  public final void onGlobalLayout()
  {
    this.flowView.getViewTreeObserver().removeGlobalOnLayoutListener(this.flowView.layoutListener);
    this.flowView.setSelection(this.flowView.currentAdapterIndex);
  }
}
