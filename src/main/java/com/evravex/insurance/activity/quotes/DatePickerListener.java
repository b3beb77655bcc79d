package com.evravex.insurance.activity.quotes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
  final int requestCode ;
  final CMYFillInsuranceInfoActivity activity;
  
  DatePickerListener (CMYFillInsuranceInfoActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }
  @Override
  public final void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Code 104 fills the sali start date and 105 the business start date; any other code is
    // ignored.
    if (requestCode == 104) {
      // monthOfYear is zero-based, hence the +1; there is no zero padding, so 5 March 2024 becomes
      // "2024-3-5".
      activity.saliStartDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
      activity.saliStartView.setText(activity.saliStartDate);
    }
    else
      if (requestCode == 105) {
        activity.bussinessStartDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        activity.bussinessStartView.setText(activity.bussinessStartDate);
      }
  }
}
