/*
 * Shows an array of strings as single-choice rows in a dialog. A click dismisses the dialog first
 * and then tells the listener which row index was picked.
 */
package com.evravex.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravex.common.R;

/**
 * Dialog listing options; picking one closes it and passes its index to the SelectListener.
 */
public class CMYOptionDialog extends CMYBaseDialog implements AdapterView.OnItemClickListener
{
	private final SelectListener selectListener;

	private final ListView optionList;

	public CMYOptionDialog(final Context _context, final SelectListener _listener,
			final String[] _options)
	{
		super(_context, R.style.CMYCustomDialog);
		this.selectListener = _listener;
		this.optionList = new ListView(_context);
		this.optionList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		this.optionList.setAdapter(new ArrayAdapter<String>(_context,
				android.R.layout.simple_list_item_single_choice, _options));
		this.optionList.setOnItemClickListener(this);
		setContentView(this.optionList);
		setCanceledOnTouchOutside(true);
	}

	public final void setSelection(final int _position)
	{
		// The position is a zero-based index into the options array given to the constructor.
		// Marking the row calls no listener.
		this.optionList.setItemChecked(_position, true);
	}

	@Override
	public void onItemClick(final AdapterView<?> _parent, final View _view,
			final int _position, final long _id)
	{
		dismiss();
		// The position matches the index in the options array, so picking the third string passes
		// 2.
		this.selectListener.onRangeSelected(_position);
	}
}
