/*
 * Calls the splash activity's onLoadMore each time this runnable is executed.
 */
package com.evravex.insurance.activity;

final class SplashRunnable implements Runnable {
    SplashRunnable(CMYSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onLoadMore();
    }
    final CMYSplashActivity activity;
}
