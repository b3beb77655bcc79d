package com.evravex.common.activity.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evravex.common.R;

/**
 * The one loading dialog shown while a screen waits for a reply, and small helpers the screens
 * share (soft keyboard, string resources).
 */
public class ActivityLoader
{
	private static Dialog loadingDialog;

	protected ActivityLoader()
	{
	}

	/**
	 * Shows the loading dialog on the given screen before a request. A pull-to-refresh in progress
	 * (isLoading) has its own indicator, so no dialog then; the refresh time is not needed here.
	 */
	public static void reportStay(final Context _context, final boolean _isLoading,
			final long _lastRefreshTime)
	{
		if (_isLoading || !(_context instanceof Activity)
				|| ((Activity) _context).isFinishing())
		{
			return;
		}
		dismiss();
		loadingDialog = new Dialog(_context, R.style.CMYProgressDialog);
		loadingDialog.setContentView(R.layout.cmy_loading_dialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	public static void dismiss()
	{
		if (loadingDialog != null)
		{
			if (loadingDialog.isShowing())
			{
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
	}

	/**
	 * Hides the soft keyboard of the screen before it is left or its form is sent.
	 */
	public static void track(final Activity _activity)
	{
		if (_activity == null)
		{
			return;
		}
		View focus = _activity.getCurrentFocus();
		if (focus != null)
		{
			InputMethodManager manager = (InputMethodManager) _activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void toggleSoftInput(final Context _context)
	{
		InputMethodManager manager = (InputMethodManager) _context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static String getResourceString(final Context _context, final int _resId)
	{
		return _context.getResources().getString(_resId);
	}
}
