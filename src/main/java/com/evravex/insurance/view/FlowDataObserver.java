/*
 * On a data change, records the adapter position of CMYFlowView's current child, then calls
 * resetViews; onInvalidated does nothing.
 */
package com.evravex.insurance.view;

import android.database.DataSetObserver;
import android.view.View;

final class FlowDataObserver extends DataSetObserver
{
  final CMYFlowView flowView;

  FlowDataObserver(CMYFlowView flowView)
  {
    this.flowView = flowView;
  }

  @Override
  public final void onChanged()
  {
    View currentChild = this.flowView.getChildAt(this.flowView.currentChildIndex);
    if (currentChild != null)
    {
      // find the adapter position of the current child
      for (int i = 0; i < this.flowView.adapter.getCount(); i++)
      {
        // Adapter items are matched to the child view by equals; with no match or no child,
        // currentAdapterIndex keeps its previous value.
        if (currentChild.equals(this.flowView.adapter.getItem(i)))
        {
          this.flowView.currentAdapterIndex = i;
          break;
        }
      }
    }
    this.flowView.resetViews();
  }

  @Override
  public final void onInvalidated()
  {
  }
}
