package com.evravex.insurance.activity.core;

import android.content.Context;

/**
 * An interface for AppUpdate to implement.
 */
public interface UpdateNotifier {
	/**
	 * DialogActionHandler calls this only when params holds at least four entries.
	 */
	public void showUpdate(Context context, String[] params);
}
