/*
 * Runnable that CrashHandler starts on a new thread. It holds the handler and the uncaught
 * throwable, and run reads the throwable's string form.
 */
package com.evravex.insurance.application;

final class CrashReportTask implements Runnable {

	final CrashHandler handler;

	final Throwable throwable;

	CrashReportTask(CrashHandler handler, Throwable ex) {
		this.handler = handler;
		this.throwable = ex;
	}

	@Override
	public final void run() {
		Class classz = getClass();
		String excpntName = throwable.toString();
		if (classz != null && excpntName != null) {
			"".equals(excpntName);
		}
	}
}
