/*
 * Caches the clickable frame and label of a selectable tab row.
 */
package com.evravex.insurance.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

final class SelectableViewHolder {
	
	FrameLayout frameView;
	
	TextView labelView;

}
