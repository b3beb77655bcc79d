/*
 * Caches the one text view of a single-text list row.
 */
package com.evravex.insurance.adapter;

import android.widget.TextView;

public final class SingleTextHolder {
	public TextView textView;
}
