/*
 * Stand-in for the wheel picker library's wheel (com.wheel): a vertical wheel of an adapter's texts
 * with the current item in the middle. Dragging moves the current item one step per row height;
 * a(int) sets it. Each change calls the listeners added by a(b) with the new index; d() reads it.
 */
package com.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.wheel.a.c;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private final List<b> changeListeners = new ArrayList<b>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private c<?> adapter;
	private int currentItem;
	private float lastY;
	private float dragOffset;

	public WheelView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (40 * density);
		textPaint.setTextSize(16 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void a(c<?> wheelAdapter) {
		adapter = wheelAdapter;
		currentItem = clamp(currentItem);
		requestLayout();
		invalidate();
	}

	public void a(int index) {
		int item = clamp(index);
		if (item != currentItem) {
			currentItem = item;
			for (b listener : changeListeners) {
				listener.b(this, item);
			}
		}
		invalidate();
	}

	public void a(b listener) {
		changeListeners.add(listener);
	}

	public int d() {
		return currentItem;
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int clamp(int index) {
		return Math.max(0, Math.min(index, count() - 1));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f + dragOffset;
		for (int offset = -VISIBLE_ITEMS / 2 - 1; offset <= VISIBLE_ITEMS / 2 + 1; offset++) {
			int index = currentItem + offset;
			if (index < 0 || index >= count()) {
				continue;
			}
			textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
					centerY + offset * itemHeight + textPaint.getTextSize() / 3, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragOffset = 0;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// a drag down brings earlier items to the middle, a drag up later ones
			while (dragOffset > itemHeight / 2f && currentItem > 0) {
				dragOffset -= itemHeight;
				a(currentItem - 1);
			}
			while (dragOffset < -itemHeight / 2f && currentItem < count() - 1) {
				dragOffset += itemHeight;
				a(currentItem + 1);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			invalidate();
			return true;
		default:
			return true;
		}
	}
}
