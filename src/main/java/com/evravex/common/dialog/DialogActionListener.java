package com.evravex.common.dialog;

/**
 * Receives the two buttons of a CMYDialog: the right one confirms, the left one dismisses.
 */
public interface DialogActionListener
{
	void onDialogConfirm();

	void onDialogDismiss();
}
