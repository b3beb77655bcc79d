/*
 * Stand-in for the swipe-menu list library's list (com.swipelistview). Each row of the app's adapter
 * is wrapped with a menu that the creator set by a(c) fills. Swiping a row to the left shows its
 * menu (any other open menu closes), swiping right or c() closes it; a tap on a menu button calls
 * the listener set by a(h) with the row position and the button index.
 */
package com.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

	private c menuCreator;
	private h menuItemListener;
	private MenuRow openRow;
	private final int touchSlop;
	private float downX;
	private float downY;
	private int touchedPosition = INVALID_POSITION;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void a(c creator) {
		menuCreator = creator;
	}

	public void a(h listener) {
		menuItemListener = listener;
	}

	/** Closes the open menu, if any. */
	public void c() {
		if (openRow != null) {
			openRow.close();
			openRow = null;
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			swiping = false;
			touchedPosition = pointToPosition((int) downX, (int) downY);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - downX;
			if (!swiping && menuCreator != null && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(event.getY() - downY)) {
				swiping = true;
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swiping) {
				swiping = false;
				View child = getChildAt(touchedPosition - getFirstVisiblePosition());
				if (child instanceof MenuRow) {
					if (event.getX() < downX) {
						c();
						openRow = (MenuRow) child;
						// The menu appears all at once when the finger lifts after any leftward
						// drag past the touch slop. In the library, the row follows the finger
						// while it is dragged, and the menu opens only when the drag passes half
						// the menu's width or ends in a fling, with a scroll animation.
						openRow.open();
					} else if (child == openRow) {
						c();
					}
				}
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/** One row: the app's view with its menu to the right, hidden until the row is swiped. */
	private final class MenuRow extends LinearLayout {

		final View content;
		final LinearLayout menuView;
		int position;

		MenuRow(Context context, View content, SwipeMenu menu) {
			super(context);
			this.content = content;
			setOrientation(HORIZONTAL);
			ViewGroup.LayoutParams contentParams = content.getLayoutParams();
			int height = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;
			addView(content, new LayoutParams(0, height, 1f));
			menuView = new LinearLayout(context);
			menuView.setOrientation(HORIZONTAL);
			for (int i = 0; i < menu.items.size(); i++) {
				menuView.addView(createButton(context, menu.items.get(i), i));
			}
			menuView.setVisibility(GONE);
			addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}

		private View createButton(Context context, SwipeMenuItem item, final int index) {
			TextView button = new TextView(context);
			button.setGravity(Gravity.CENTER);
			button.setText(item.title);
			button.setTextColor(item.titleColor);
			if (item.titleSize > 0) {
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
			}
			if (item.background != 0) {
				button.setBackgroundResource(item.background);
			}
			button.setLayoutParams(new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean keepOpen = menuItemListener != null && menuItemListener.a(position, index);
					if (!keepOpen && openRow == MenuRow.this) {
						SwipeMenuListView.this.c();
					}
				}
			});
			return button;
		}

		/**
		 * Opening and closing only switch the menu's visibility in this stub, with none of the
		 * library's sliding animation.
		 */
		void open() {
			menuView.setVisibility(VISIBLE);
		}

		void close() {
			menuView.setVisibility(GONE);
		}
	}

	/** Wraps the app's adapter so that each row carries its menu. */
	private final class MenuAdapter implements WrapperListAdapter {

		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
			View content = adapter.getView(position, row == null ? null : row.content, parent);
			if (row == null || row.content != content) {
				if (content.getParent() instanceof ViewGroup) {
					((ViewGroup) content.getParent()).removeView(content);
				}
				SwipeMenu menu = new SwipeMenu();
				if (menuCreator != null) {
					menuCreator.a(menu);
				}
				row = new MenuRow(parent.getContext(), content, menu);
			}
			if (row == openRow) {
				openRow = null;
			}
			row.close();
			row.position = position;
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
