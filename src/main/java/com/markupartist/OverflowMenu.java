/*
 * An Action that shows its own list of actions as a popup pinned below the bar at the window's
 * top-right. ActionBar tags its overflow button with an instance and calls applyTo on each tap, so
 * applyTo works as a toggle: it dismisses a showing popup, or otherwise rebuilds one row per
 * action and shows a new PopupWindow. Each row is tagged with its action and uses this menu as its
 * click listener. onClick then runs that action's applyTo and closes the popup.
 */
package com.markupartist;

import java.lang.reflect.Field;
import java.util.Iterator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evravex.insurance.R;

final class OverflowMenu implements View.OnClickListener,
		ActionBar.Action {
	/**
	 * Multiplied by the display density to get the padding and extra size in pixels: at density
	 * 2.0 this is (int) 3.0 = 3 px, at 1.5 it is (int) 2.25 = 2 px.
	 */
	private final float menuScale = 1.5F;
	private int itemId = R.id.rv_top_bar_text;
	private Context context;
	private ActionBar.ActionList actions;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private LinearLayout menuLayout;
	private float density = 1.5F;

	public OverflowMenu(Context context) {
		this.context = context;
		this.actions = new ActionBar.ActionList();
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.menuLayout = ((LinearLayout) this.inflater.inflate(
				R.layout.ab__actionbar_more, null));
		// Replaces the 1.5 default with the real density before any popup is sized.
		this.density = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public final int getResourceId() {
		return R.drawable.cmy_more_selector;
	}

	private void dismissPopup() {
		if ((this.popupWindow != null) && (this.popupWindow.isShowing())) {
			this.popupWindow.dismiss();
		}
	}

	@Override
	public final void applyTo(View view) {
		// A second tap on the button closes an open popup instead of opening another.
		if ((this.popupWindow != null) && (this.popupWindow.isShowing())) {
			dismissPopup();
			return;
		}
		View anchor = view;
		LinearLayout itemsLayout = (LinearLayout) this.menuLayout
				.findViewById(R.id.overflow_menu_items);
		// The menu layout is reused, so its old rows are cleared before the rows are rebuilt for
		// this opening.
		itemsLayout.removeAllViews();
		itemsLayout.setPadding((int) (this.menuScale * this.density), 0,
				0, (int) (this.menuScale * this.density));
		Iterator<?> iterator = this.actions.iterator();
		while (iterator.hasNext()) {
			ActionBar.Action action = (ActionBar.Action) iterator.next();
			view = this.inflater.inflate(R.layout.actionbar_more_item_textview,
					itemsLayout, false);
			TextView label = (TextView) view
					.findViewById(R.id.action_more_item);
			// The id is read with getString, so each listed action's resource id must name a
			// string.
			label.setText(this.context.getResources().getString(
					action.getResourceId()));
			// Row clicks come back to onClick here, and the tag tells it which action was chosen.
			view.setOnClickListener(this);
			view.setTag(action);
			itemsLayout.addView(view, itemsLayout.getChildCount());
		}
		int itemWidth = this.context.getResources().getDimensionPixelSize(
				R.dimen.actionbar_more_item_width);
		int itemHeight = this.context.getResources().getDimensionPixelSize(
				R.dimen.actionbar_more_item_height);
		// A view can have only one parent, so the reused layout is detached from the previous
		// popup's container first.
		if (this.menuLayout.getParent() instanceof ViewGroup) {
			((ViewGroup) this.menuLayout.getParent()).removeView(this.menuLayout);
		}
		// Height is one row per action plus the padding: three 48 px rows at density 2.0 give 144
		// + 3 = 147 px; with no actions it is just the padding.
		this.popupWindow = new PopupWindow(this.menuLayout, itemWidth
				+ (int) (this.menuScale * this.density), itemHeight * this.actions.size()
				+ (int) (this.menuScale * this.density));
		this.popupWindow.setOutsideTouchable(false);
		this.popupWindow.setAnimationStyle(R.style.tm_DownInAnimation);
		this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (this.popupWindow != null) {
			// Shifts the popup down by the bar height plus the status bar height so it opens just
			// below the bar.
			int offsetY = this.context.getResources().getDimensionPixelSize(
					R.dimen.actionbar_height)
					+ getStatusBarHeight();
			int rowHeight = this.context.getResources().getDimensionPixelSize(
					R.dimen.actionbar_more_item_height);
			this.popupWindow.setHeight(rowHeight * this.actions.size()
					+ (int) (this.menuScale * this.density));
			// 53 = Gravity.TOP | Gravity.RIGHT
			this.popupWindow
					.showAtLocation(anchor, 53, 0, offsetY);
		}
	}

	@Override
	public final void onClick(View view) {
		Object tag = view.getTag();
		if ((tag instanceof ActionBar.Action)) {
			ActionBar.Action action = (ActionBar.Action) tag;
			// The chosen action receives the row view, then the popup closes.
			action.applyTo(view);
			dismissPopup();
		}
	}

	// Reads the hidden status bar height resource via reflection; 0 on failure.
	private int getStatusBarHeight() {
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			// The field value is turned into text and parsed back into an int resource id.
			int resId = Integer.parseInt(field.get(obj).toString());
			result = this.context.getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final ActionBar.Action.ResType getType() {
		// Reports the image type; the ActionBar sets the overflow button image from getResourceId
		// itself.
		return ActionBar.Action.ResType.RES_IV;
	}

	@Override
	public final int getViewId() {
		return this.itemId;
	}

	@Override
	public final String getText() {
		return "";
	}
}
