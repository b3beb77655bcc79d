/*
 * Holds the check box and label of one checkable row for reuse.
 */
package com.evravex.insurance.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckableViewHolder {
	public CheckBox checkBox;
	public TextView labelView;
}
