package com.evravex.insurance.activity.core;

import android.content.Context;

/**
 * An interface to notify listener when context is attached.
 *
 */
public interface ContextAttachable {
	
	/**
	 * Implement to set Context
	 */
	void onAttach(Context context);
}
