/*
 * Runnable that AppInitializer.initialize starts on a new thread to run setupPush.
 */
package com.evravex.insurance.application;

import android.app.Application;

final class InitTask implements Runnable {

	final Application app;

	InitTask(Application app) {
		this.app = app;
	}

	@Override
	public final void run() {
		AppInitializer.setupPush(app);
	}
}
