/*
 * Sets the quotes list category from the checked type button, with the first to fourth buttons
 * giving "1" to "4", then calls resetPage.
 */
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
    switch (checkedId) {
      // The category is assigned before resetPage, so anything the reset starts already sees the
      // new value.
      case R.id.cmy_quotes_insurance_quotes_type_first_button:
        activity.category = "1";
        activity.resetPage();
        break;
      case R.id.cmy_quotes_insurance_quotes_type_second_button:
        activity.category = "2";
        activity.resetPage();
        break;
      case R.id.cmy_quotes_insurance_quotes_type_third_button:
        activity.category = "3";
        activity.resetPage();
        break;
      case R.id.cmy_quotes_insurance_quotes_type_fourth_button:
        activity.category = "4";
        activity.resetPage();
        break;
      // Unknown ids keep the current category and page.
      default:
        break;
    }
  }
}
