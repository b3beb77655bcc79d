package com.evravex.insurance.activity.quotes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
    // The picked date goes through the screen's check against today under the dialog's id: 104
    // the sali start date, 105 the business start date. monthOfYear is zero-based, hence the +1;
    // there is no zero padding, so 5 March 2024 becomes "2024-3-5".
    activity.onActivityResult(requestCode, Activity.RESULT_OK,
        new Intent().putExtra("intent_key_date", year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
  }
}
