/*
 * Holds the views of one mail address row so that MailAddressAdapter2 looks them up only once per
 * inflated row.
 */
package com.evravex.insurance.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MailAddressViewHolder2 {
	public ImageView iconView;
	public TextView tagText;
	public TextView defaultText;
	public TextView addressText;
	public TextView phoneText;
	public TextView nameText;
}
