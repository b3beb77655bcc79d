package com.evravex.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evravex.common.R;
import com.wheel.WheelView;
import com.wheel.a.c;

/**
 * Dialog with one wheel of options and a confirm button that passes the wheel's index to the
 * SelectListener.
 */
public class CMYWheelDialog extends CMYBaseDialog implements View.OnClickListener
{
	private final Context context;

	private final SelectListener selectListener;

	private final WheelView wheelView;

	private String[] options;

	public CMYWheelDialog(final Context _context, final String[] _options,
			final SelectListener _listener)
	{
		super(_context, R.style.CMYCustomDialog);
		this.context = _context;
		this.selectListener = _listener;
		LinearLayout layout = new LinearLayout(_context);
		layout.setOrientation(LinearLayout.VERTICAL);
		this.wheelView = new WheelView(_context);
		layout.addView(this.wheelView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Button confirmButton = new Button(_context);
		confirmButton.setText(android.R.string.ok);
		confirmButton.setOnClickListener(this);
		layout.addView(confirmButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
		setCanceledOnTouchOutside(true);
		// The adapter's first caller passes its options before any row has set them.
		if (_options != null)
		{
			setOptions(_options);
		}
	}

	public final void setOptions(final String[] _options)
	{
		this.options = _options;
		this.wheelView.a(new c<String>(this.context, _options));
		this.wheelView.a(0);
	}

	/**
	 * Turns the wheel to the option equal to the value; an unknown value leaves it where it is.
	 */
	public final void setCurrentValue(final String _value)
	{
		for (int i = 0; i < this.options.length; i++)
		{
			if (this.options[i].equals(_value))
			{
				this.wheelView.a(i);
				return;
			}
		}
	}

	@Override
	public void onClick(final View _view)
	{
		dismiss();
		this.selectListener.onRangeSelected(this.wheelView.d());
	}
}
