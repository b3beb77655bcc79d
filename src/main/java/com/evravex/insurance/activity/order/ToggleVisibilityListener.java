/*
 * Shows or hides one text view on each click, switching it between VISIBLE and GONE.
 */
package com.evravex.insurance.activity.order;

import android.view.View;
import android.widget.TextView;

final class ToggleVisibilityListener implements View.OnClickListener{
    
    ToggleVisibilityListener(OrderDetailViewBuilder builder, TextView view){
        this.builder = builder;
        this.view = view;
    }
    
    final OrderDetailViewBuilder builder;
    final TextView view;
    
    @Override
    public final void onClick(View v) {
        // isShown is also false when an ancestor is hidden, so in that case a click makes the view
        // VISIBLE.
        if(view.isShown()){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }
}
