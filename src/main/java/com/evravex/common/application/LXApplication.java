/*
 * Keeps the running application in a static field and hands out its shared services. The settings
 * store is made on first request, the memory cache is made with the application, and the image
 * loader is set up in onCreate. getInstance returns null until onCreate has run. Subclasses supply
 * the lifecycle manager, which getNetworkManager also returns.
 */
package com.evravex.common.application;

import android.app.Application;

import com.evravex.common.core.BaseLifecycle;
import com.evravex.common.manager.MemoryCache;
import com.evravex.common.manager.SettingsStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base application of the library: one settings store, one memory cache and the image loader,
 * each under the names its callers use.
 */
public abstract class LXApplication extends Application {
	private static LXApplication instance;
	private SettingsStore settings;
	private final MemoryCache cache = new MemoryCache();

	public static LXApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public abstract BaseLifecycle getManager();

	public BaseLifecycle getNetworkManager() {
		return getManager();
	}

	/**
	 * Synchronized so that two threads asking at once get the same SettingsStore; getSettings and
	 * getConfig also go through here.
	 */
	public final synchronized SettingsStore getPreferences() {
		if (settings == null)
			settings = new SettingsStore(this);
		return settings;
	}

	public final SettingsStore getSettings() {
		return getPreferences();
	}

	public final SettingsStore getConfig() {
		return getPreferences();
	}

	public final MemoryCache getCache() {
		return cache;
	}

	public final MemoryCache getDataCache() {
		return cache;
	}

	public final MemoryCache getCacheManager() {
		return cache;
	}

	public final ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}
}
