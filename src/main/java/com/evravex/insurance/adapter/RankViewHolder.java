/*
 * Caches avatar, rank, name and score views of one friend ranking row.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

import com.evravex.insurance.view.CMYCircleImageView;

public final class RankViewHolder {
    public CMYCircleImageView avatar;
    public TextView nameText;
    public TextView scoreText;
    public TextView rankText;
}
