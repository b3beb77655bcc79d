/*
 * Handles a tap in the car model list: marks the tapped entry as the selected one, copies its
 * content into the pending car info request and redraws the list.
 */
package com.evravex.insurance.activity.quotes;

import android.view.View;
import android.widget.AdapterView;

import com.evravex.insurance.bean.CMYCommonBean;

/**
 * 车型项目的点击事件
 */
final class ChooseCarItemClickListener implements AdapterView.OnItemClickListener {
  
  final CMYChooseCarActivity activity;
  
  ChooseCarItemClickListener (CMYChooseCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick (AdapterView<?> parent, View view, int position, long id) {
    // Runs before the tapped item's flag is set, so clearing the old state can't undo the new
    // selection.
    activity.clearCarState();
    activity.selectedCar = activity.carList.get(position);
    activity.selectedCar.setState(true);
    activity.carInfoRequest.CarInfo = activity.carList.get(position).getContent();
    activity.carAdapter.notifyDataSetChanged();
  }
}
