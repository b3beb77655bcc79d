package com.evravex.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evravex.common.R;

/**
 * Message dialog with a left (dismiss) and a right (confirm) button. The data is the message as a
 * String or a string resource id, or Object[]{message, left button text, right button text}
 * where each text is a String or a string resource id.
 */
public class CMYDialog extends CMYBaseDialog implements View.OnClickListener
{
	private DialogActionListener actionListener;

	private boolean singleButton = false;

	private final TextView messageText;

	private final TextView leftButton;

	private final TextView rightButton;

	private final View buttonDivider;

	public CMYDialog(final Context _context, final Object _data)
	{
		super(_context, R.style.CMYCustomDialog);
		setContentView(R.layout.dialog_alert);
		this.messageText = (TextView) findViewById(R.id.dialog_message);
		this.leftButton = (TextView) findViewById(R.id.btn_cancel);
		this.rightButton = (TextView) findViewById(R.id.btn_confirm);
		this.buttonDivider = findViewById(R.id.dialog_split_v);
		this.leftButton.setOnClickListener(this);
		this.rightButton.setOnClickListener(this);
		if (_data instanceof Object[])
		{
			Object[] values = (Object[]) _data;
			setText(this.messageText, values[0]);
			if (values.length > 1)
			{
				setText(this.leftButton, values[1]);
			}
			if (values.length > 2)
			{
				setText(this.rightButton, values[2]);
			}
		}
		else
		{
			setText(this.messageText, _data);
		}
	}

	private static void setText(final TextView _view, final Object _text)
	{
		if (_text instanceof Integer)
		{
			_view.setText((Integer) _text);
		}
		else if (_text != null)
		{
			_view.setText(_text.toString());
		}
	}

	public final void setOnDialogActionListener(final DialogActionListener _listener)
	{
		this.actionListener = _listener;
	}

	/**
	 * Only the confirm button stays; call refreshButtons to apply it.
	 */
	public final void setSingleButtonMode()
	{
		this.singleButton = true;
	}

	public final void refreshButtons()
	{
		int visibility = this.singleButton ? View.GONE : View.VISIBLE;
		this.leftButton.setVisibility(visibility);
		if (this.buttonDivider != null)
		{
			this.buttonDivider.setVisibility(visibility);
		}
	}

	public final void closeDialog()
	{
		if (isShowing())
		{
			dismiss();
		}
	}

	/**
	 * Without a listener a button just closes the dialog.
	 */
	@Override
	public void onClick(final View _view)
	{
		if (this.actionListener == null)
		{
			closeDialog();
		}
		else if (_view == this.rightButton)
		{
			this.actionListener.onDialogConfirm();
		}
		else
		{
			this.actionListener.onDialogDismiss();
		}
	}
}
