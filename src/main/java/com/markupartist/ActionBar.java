/*
 * A RelativeLayout that inflates the bar layout into itself and exposes setters for the title,
 * subtitle, home area and a row of action items. addAction inflates one child view per Action into
 * the actions row and tags its content view with that Action, which is how removeAction later
 * finds it. Clicks go to one listener set through setOnActionItemHomeClickListener: the two
 * forwarders read it at click time for the home container and the actions row, and addAction
 * attaches it to each new item. The overflow button is tagged with an OverflowMenu, and onClick
 * passes the tapped view to that Action's applyTo.
 */
package com.markupartist;

import java.util.LinkedList;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.util.DisplayUtils;
import com.evravex.insurance.R;

public class ActionBar extends RelativeLayout implements
		View.OnClickListener {
	/**
	 * Package-private so the forwarders can read the current value at each click instead of a copy
	 * taken when they were built.
	 */
	View.OnClickListener actionClickListener = null;
	private LinearLayout actionsContainer;
	private TextView subtitleText;

	private TextView titleText;
	private View dividerView;
	private ImageView logoView;
	private View leftIcon;
	private OverflowMenu overflowMenu;
	private View separatorView;
	private ImageButton overflowButton;

	private LayoutInflater inflater;
	private RelativeLayout root;
	private LinearLayout backContainer;
	private int leftInset = 0;
	private int rightInset = 0;
	private int sidePadding = 0;
	private int extraWidth = 0;
	private int screenWidth = 0;
	@SuppressWarnings("unused")
	private int screenHeight = 0;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.screenHeight = DisplayUtils.getScreenHeight(context);
		this.screenWidth = DisplayUtils.getScreenWidth(context);

		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.root = ((RelativeLayout) this.inflater.inflate(R.layout.ab__actionbar,
				null));
		addView(this.root);
		this.backContainer = ((LinearLayout) this.root
				.findViewById(R.id.rv_home_bar));
		this.leftIcon = ((ImageView) this.root.findViewById(R.id.left_icon));
		this.subtitleText = ((TextView) this.root
				.findViewById(R.id.rv_top_bar_left_text));
		this.titleText = ((TextView) this.root.findViewById(R.id.title));
		this.dividerView = this.root.findViewById(R.id.vertical_divider);
		this.sidePadding = getResources().getDimensionPixelSize(R.dimen.actionbar_button_item_width);
		// The insets and extraWidth are still 0 here, so this reserves one button width on each
		// side: with a 1080 px screen and a 144 px button width the title gets at most 1080 - 288
		// = 792 px.
		this.titleText.setMaxWidth(this.screenWidth
				- 2
				* Math.max(Math.max(this.leftInset, this.rightInset),
						this.sidePadding) - this.extraWidth);
		this.logoView = ((ImageView) this.root.findViewById(R.id.logo));
		this.actionsContainer = ((LinearLayout) this.root
				.findViewById(R.id.actions));

		this.backContainer
				.setOnClickListener(new TitleClickForwarder(this));
		this.actionsContainer.setOnClickListener(new ActionsClickForwarder(this));

		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CMYFlowView);
		// Index 0 is the first attribute of the styleable; a missing attribute gives null and
		// keeps the title from the layout.
		String title = a.getString(0);
		if (title != null) {
			setTitle(title);
		}
		// The TypedArray must not be read after recycle, so the title is copied out first.
		a.recycle();

		this.overflowMenu = new OverflowMenu(context);
		this.separatorView = this.root.findViewById(R.id.separator);
		this.overflowButton = (ImageButton) this.root
				.findViewById(R.id.ab_overflow_button);
		// The tag is what lets onClick route taps on this button to the overflow menu.
		this.overflowButton.setTag(this.overflowMenu);
		this.overflowButton.setImageResource(this.overflowMenu.getResourceId());
		this.overflowButton.setOnClickListener(this);
	}

	public final void hideHomeContainer() {
		if (this.backContainer != null)
			backContainer.setVisibility(View.GONE);
	}

	public final void setActionsVisibility(int visibility) {
		if (this.actionsContainer != null)
			this.actionsContainer.setVisibility(visibility);
	}

	public final void setOnActionItemHomeClickListener(
			View.OnClickListener listener) {
		this.actionClickListener = listener;
	}

	public final void setTitle(CharSequence title) {
		this.titleText.setText(title);
	}

	public final void setTitleRes(int resId) {
		this.titleText.setText(resId);
	}

	public final void setSubtitle(CharSequence subtitle) {
		this.subtitleText.setText(subtitle);
	}

	@Override
	public void onClick(View view) {
		// Only views tagged with an Action react; a tap on an untagged view does nothing.
		Object tag = view.getTag();
		if ((tag instanceof Action)) {
			Action action = (Action) tag;
			action.applyTo(view);
		}
	}

	public final void addAction(Action action) {
		View contentView = null;
		LinearLayout container = this.actionsContainer;
		// Captured before the new view is inflated, so adding at this index appends the item at
		// the end of the row.
		int childCount = container.getChildCount();

		View itemView;
		switch (action.getType()) {
		case RES_IV:
			itemView = this.inflater.inflate(R.layout.ab__actionbar_image_item,
					this.actionsContainer, false);
			contentView = (ImageView) itemView
					.findViewById(R.id.rv_top_bar_text);
			((ImageView) contentView).setImageResource(action
					.getResourceId());
			break;
		case RES_TV:
			itemView = this.inflater.inflate(R.layout.ab__actionbar_text_item,
					this.actionsContainer, false);
			contentView = (TextView) itemView
					.findViewById(R.id.rv_top_bar_text);
			// Empty or null text falls back to the action's resource id, which must then name a
			// string.
			if (TextUtils.isEmpty(action.getText())) {
				((TextView) contentView).setText(action.getResourceId());
			} else {
				((TextView) contentView).setText(action.getText());
			}
			break;
		case RES_LAYOUT:
			itemView = this.inflater.inflate(R.layout.ab__actionbar_msg_item,
					this.actionsContainer, false);
			contentView = (ImageView) itemView.findViewById(R.id.rv_top_bar_image);
			((ImageView) contentView).setImageResource(action.getResourceId());
			break;
		default:
			itemView = null;
		}
		if (contentView != null) {
			// The tag goes on the inner content view, not the item root, because removeAction
			// searches for that inner view.
			contentView.setTag(action);
		}
		if (action != null) {
			itemView.setId(action.getViewId());
		}

		// The listener is copied now, so changing it later with the setter does not reach items
		// already added.
		itemView.setOnClickListener(actionClickListener);
		container.addView(itemView, childCount);
	}

	public final void removeAction(Action action) {
		LinearLayout container = this.actionsContainer;
		int childCount = container.getChildCount();

		// Walks backwards so removing a child does not shift the indices still to be visited;
		// every matching child is removed, duplicates included.
		for (int index = childCount - 1; index >= 0; index--) {
			View child = container.getChildAt(index);
			if (child != null) {
				View contentView = child.findViewById(R.id.rv_top_bar_text);
				if (contentView != null) {
					Object tag = contentView.getTag();
					if ((tag instanceof Action) && tag.equals(action)) {
						container.removeView(child);
					}
				}
			}
		}
	}

	public final void setHomeAction(Action action) {
		if (action != null) {
			// A resource id of 0 skips the icon or text update, but the home container is still
			// made visible; a RES_LAYOUT action changes nothing but that visibility.
			if (0 != action.getResourceId()) {
				if (action.getType() == Action.ResType.RES_IV) {
					((ImageView) this.leftIcon).setImageResource(action
							.getResourceId());
					this.leftIcon.setTag(action);
				} else if (action.getType() == Action.ResType.RES_TV) {
					this.subtitleText.setText(action.getResourceId());
					this.subtitleText.setTag(action);
				}
			}
			this.backContainer.setVisibility(View.VISIBLE);
		}
	}

	public final View getActionsContainer() {
		return this.actionsContainer;
	}

	public final void setHomeIcon(int resId) {
		if (this.actionsContainer != null) {
			// Expects the first action item to be a FrameLayout whose first child is the image, so
			// only the first action's icon changes.
			Object child = (FrameLayout) this.actionsContainer
					.getChildAt(0);
			child = ((FrameLayout) child).getChildAt(0);
			if ((child instanceof ImageView))
				((ImageView) child).setImageResource(resId);
		}
	}

	public final void setActionText(Object text) {
		if (this.actionsContainer != null) {
			Object view = this.actionsContainer
					.findViewById(R.id.rv_top_bar_text);
			if ((view instanceof TextView)) {
				// An Integer is used as a string resource id, a String as literal text, and any
				// other type is ignored; only the first matching view in the row is updated.
				if ((text instanceof Integer))
					((TextView) view).setText(Integer.valueOf(
							text.toString()).intValue());
				else if ((text instanceof String))
					((TextView) view).setText(text.toString());
			}
		}
	}

	public final void setActionLabel(String label) {
		if (this.actionsContainer != null) {
			Object view = this.actionsContainer
					.findViewById(R.id.rv_top_bar_image);
			// The text changes only when the view found under that id is a TextView.
			if ((view instanceof TextView)) {
				((TextView) view).setText(label);
			}
		}
	}

	/**
	 * getType selects which layout addAction inflates, getResourceId gives a drawable or string
	 * id, getViewId becomes the item's view id, getText gives literal text for text items, and
	 * applyTo runs when a tagged view is clicked.
	 */
	public static abstract interface Action {
		public abstract int getResourceId();

		public abstract void applyTo(View view);

		public abstract ActionBar.Action.ResType getType();

		public abstract int getViewId();

		public abstract String getText();

		public static enum ResGravity {
			RES_LEFT, RES_CENTER;

			private ResGravity() {
			}
		}

		public static enum ResType {
			RES_TV, RES_IV, RES_LAYOUT;

			private ResType() {
			}
		}
	}

	/**
	 * A typed list of actions, used by OverflowMenu to hold the entries its popup shows.
	 */
	public static class ActionList extends LinkedList<ActionBar.Action> {
		private static final long serialVersionUID = -7639253919045641775L;
	}

}
