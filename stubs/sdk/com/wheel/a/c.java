/*
 * Stand-in for the wheel picker library's array adapter (com.wheel.a, under the short name the app
 * uses): the wheel shows each item's text; a(index) returns the item.
 */
package com.wheel.a;

import android.content.Context;

public class c<T> {

	protected final Context context;

	private final T[] items;

	public c(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public T a(int index) {
		return items[index];
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public CharSequence getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
