package com.evravex.insurance.view;

import android.database.DataSetObserver;
import android.view.View;

final class FlowDataObserver extends DataSetObserver
{
  final CMYFlowView flowView;

  FlowDataObserver(CMYFlowView paramCMYFlowView)
  {
    this.flowView = paramCMYFlowView;
  }

  @Override
  public final void onChanged()
  {
    View localView = this.flowView.getChildAt(this.flowView.currentChildIndex);
    if (localView != null)
    {
      // find the adapter position of the current child
      for (int i = 0; i < this.flowView.adapter.getCount(); i++)
      {
        if (localView.equals(this.flowView.adapter.getItem(i)))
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
