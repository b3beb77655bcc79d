package com.evravex.insurance.activity.quotes;

import android.widget.RadioGroup;

import com.evravex.insurance.R;

final class QuotesListRadioListener implements RadioGroup.OnCheckedChangeListener {
  
  final CMYInsuranceQuotesListActivity activity;
  
  QuotesListRadioListener (CMYInsuranceQuotesListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged (RadioGroup group, int checkedId) {
    // Each tab sets category "1" to "4" before resetPage, so the reset runs with the new category.
    // Unknown ids change nothing.
    switch (checkedId) {
      case R.id.first_tab:
        activity.category = "1";
        activity.resetPage();
        break;
      case R.id.second_tab:
        activity.category = "2";
        activity.resetPage();
        break;
      case R.id.third_tab:
        activity.category = "3";
        activity.resetPage();
        break;
      case R.id.foruth_tab:
        activity.category = "4";
        activity.resetPage();
        break;
      default:
        break;
    }
  }
}
