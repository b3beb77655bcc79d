/*
 * Runnable that retries the car database copy on a background thread by calling back into the
 * owning RegionDatabase with the saved context.
 */
package com.evravex.insurance.core.impl;

import android.content.Context;

final class CarDatabaseCopyTask implements Runnable {
	final Context context;
	final RegionDatabase owner;

	CarDatabaseCopyTask(RegionDatabase database, Context context) {
		this.owner = database;
		this.context = context;
	}

	@Override
	public final void run() {
		owner.copyCarDatabase(this.context);
	}
}
