package com.evravex.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs, built with the theme the subclass names.
 */
public class CMYBaseDialog extends Dialog
{
	public CMYBaseDialog(final Context _context, final int _theme)
	{
		super(_context, _theme);
	}
}
