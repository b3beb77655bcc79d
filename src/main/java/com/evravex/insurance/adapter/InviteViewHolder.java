/*
 * Caches the three text views of one friend invite row.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

public final class InviteViewHolder {
    public TextView nameText;
    public TextView extraText;
    public TextView timeText;
}
