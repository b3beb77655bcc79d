/*
 * Holds one address row's four text views, so a recycled row skips findViewById.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

public final class MailAddressViewHolder {

    public TextView receiverView;
    public TextView mobileView;
    public TextView addressView;
    public TextView defaultBadge;

}
