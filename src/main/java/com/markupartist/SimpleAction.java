/*
 * An Action holding a type, either a resource id or literal text, and the view id that ActionBar
 * gives to the item it inflates for it. applyTo sets the stored click listener on the view it is
 * given.
 */
package com.markupartist;

import android.view.View;

import com.evravex.insurance.R;

public final class SimpleAction implements ActionBar.Action {
	private int resourceId;
	private ActionBar.Action.ResType type;
	private String text;
	/**
	 * Defaults to the text view id, the one removeAction searches under.
	 */
	private int viewId = R.id.rv_top_bar_text;
	private ActionBar.Action.ResGravity gravity = ActionBar.Action.ResGravity.RES_LEFT;
	private View.OnClickListener clickListener;

	public SimpleAction(ActionBar.Action.ResType type, int resourceId) {
		this.resourceId = resourceId;
		this.type = type;
	}

	/**
	 * resourceId stays 0 here, so setHomeAction skips this action and addAction shows the given
	 * text.
	 */
	public SimpleAction(ActionBar.Action.ResType type, String text) {
		this.type = type;
		this.text = text;
	}

	// The extra argument only selects the variant bound to the image view.
	public SimpleAction(ActionBar.Action.ResType type, String text,
			byte imageMarker) {
		this.type = type;
		this.text = text;
		// Any byte value selects the image view id.
		this.viewId = R.id.rv_top_bar_image;
	}

	@Override
	public int getResourceId() {
		return this.resourceId;
	}

	@Override
	public void applyTo(View view) {
		view.setOnClickListener(this.clickListener);
	}

	@Override
	public ActionBar.Action.ResType getType() {
		return this.type;
	}

	@Override
	public int getViewId() {
		return this.viewId;
	}

	@Override
	public String getText() {
		return this.text;
	}
}
