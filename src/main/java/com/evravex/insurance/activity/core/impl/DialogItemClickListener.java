/*
 * When an item is picked, closes the manager's grid dialog if one exists and shows that item's
 * text on the right button.
 */
package com.evravex.insurance.activity.core.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import java.util.List;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final Button rightButton;
	final List<String> timeItems;
	final CMYDialogManager manager;
	
	DialogItemClickListener(CMYDialogManager manager, Button b, List<String> r)
	{
		this.manager = manager;
		rightButton = b;
		timeItems = r;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (manager.gridDialog != null)
		{
			manager.gridDialog.cancel();
			manager.gridDialog.dismiss();
		}
		// position indexes timeItems, so the list must match the grid's items in order and size.
		rightButton.setText(timeItems.get(position));
	}
}
