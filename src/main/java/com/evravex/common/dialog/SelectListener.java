package com.evravex.common.dialog;

/**
 * Receives the index of the entry picked in a CMYOptionDialog or CMYWheelDialog.
 */
public interface SelectListener
{
	void onRangeSelected(int position);
}
