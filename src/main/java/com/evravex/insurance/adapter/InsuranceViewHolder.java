/*
 * Caches one insurance selection row's five text views and checkbox, so a recycled row skips
 * findViewById.
 */
package com.evravex.insurance.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class InsuranceViewHolder {
    TextView nameView;
    TextView priceView;
    TextView descriptionView;
    TextView originPriceView;
    TextView insuranceNameView;
    CheckBox checkBox;

}
