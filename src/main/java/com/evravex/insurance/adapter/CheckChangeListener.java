/*
 * Forwards a checkbox's checked state for one row to the insurance selection adapter, selecting
 * the row when checked and deselecting it when unchecked. Each instance is bound to one adapter
 * and one row position and is created anew whenever that row is drawn.
 */
package com.evravex.insurance.adapter;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final InsuranceSelectAdapter adapter;
    final int                       position;

    CheckChangeListener(InsuranceSelectAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.adapter.selectItem(position);
        } else {
            this.adapter.deselectItem(position);
        }
    }
}
