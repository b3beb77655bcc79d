package com.evravex.common.view;

import android.widget.Toast;

import com.evravex.common.application.LXApplication;

/**
 * One Toast for the whole app, shown on the application context. Each message replaces the one
 * on screen.
 */
public final class ToastManager
{
	private static ToastManager instance;

	private Toast toast;

	private ToastManager()
	{
	}

	public static synchronized ToastManager getInstance()
	{
		if (instance == null)
		{
			instance = new ToastManager();
		}
		return instance;
	}

	/**
	 * An Integer is a string resource id; any other value is shown as its text.
	 */
	public void show(final Object _message)
	{
		String text;
		if (_message instanceof Integer)
		{
			text = LXApplication.getInstance().getString((Integer) _message);
		}
		else
		{
			text = String.valueOf(_message);
		}
		if (this.toast == null)
		{
			this.toast = Toast.makeText(LXApplication.getInstance(), text, Toast.LENGTH_SHORT);
		}
		else
		{
			this.toast.setText(text);
		}
		this.toast.show();
	}

	public void showToast(final Object _message)
	{
		show(_message);
	}

	public void cancel()
	{
		if (this.toast != null)
		{
			this.toast.cancel();
		}
	}
}
