/*
 * Receives checked changes from a radio group on the insurance quotes screen and ignores them,
 * since the handler body is empty.
 */
package com.evravex.insurance.activity.quotes;

import android.widget.RadioGroup;

final class InsuranceQuotesRadioListener implements RadioGroup.OnCheckedChangeListener {

  final CMYInsuranceQuotesActivity activity;
  
  InsuranceQuotesRadioListener (CMYInsuranceQuotesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged (RadioGroup group, int checkedId) {
  }

}
