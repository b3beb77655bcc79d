/*
 * Application subclass that serves as the app-wide service locator. onCreate publishes the static
 * instance and then starts AppInitializer. Each getter builds its manager or database on first
 * call and returns that same object afterwards. The factories receive the static instance, so
 * every getter depends on onCreate having run. Only the two database getters are synchronized.
 */
package com.evravex.insurance.application;

import com.evravex.common.application.LXApplication;
import com.evravex.common.core.BaseLifecycle;
import com.evravex.insurance.activity.core.AdViewBinder;
import com.evravex.insurance.activity.core.ContextAttachable;
import com.evravex.insurance.activity.core.DialogFactory;
import com.evravex.insurance.activity.core.GoodsViewBinder;
import com.evravex.insurance.activity.core.UpdateNotifier;
import com.evravex.insurance.activity.core.impl.AppUpdateManager;
import com.evravex.insurance.activity.core.impl.CMYAdManager;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.activity.core.impl.CMYGoodsManager;
import com.evravex.insurance.activity.core.impl.PromoDialog;
import com.evravex.insurance.core.ChangeNotifier;
import com.evravex.insurance.core.ICMYEnvironmentManager;
import com.evravex.insurance.core.NetworkMonitor;
import com.evravex.insurance.core.UserSession;
import com.evravex.insurance.core.impl.ChangeNotifierImpl;
import com.evravex.insurance.core.impl.CityAreaDatabase;
import com.evravex.insurance.core.impl.EnvironmentManagerImpl;
import com.evravex.insurance.core.impl.NetworkMonitorImpl;
import com.evravex.insurance.core.impl.RegionDatabase;
import com.evravex.insurance.core.impl.UserSessionImpl;
import com.evravex.insurance.db.dao.RecordDao;
import com.evravex.insurance.db.dao.UserAccountDao;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * app主应用
 * 
 * 
 */
public class CMYApplication extends LXApplication {

	private NetworkMonitor coreManager;
	private ContextAttachable activityManager;
	private GoodsViewBinder goodsManager;
	private ChangeNotifier configManager;
	private DialogFactory dialogManager;
	private UpdateNotifier viewManager;
	private ICMYEnvironmentManager environmentManager;
	private AdViewBinder adManager;
	private static CMYApplication instance = null;
	private RecordDao database;
	private UserSession storage;
	private UserAccountDao databaseHelper;

	/**
	 * This base-class hook returns the same lazily built NetworkMonitor as getCoreManager.
	 */
	@Override
	public final BaseLifecycle getManager() {
		return getCoreManager();
	}

	/**
	 * Shared list of picked images. getImages returns it directly, so callers read and modify the
	 * same list that addImage fills.
	 */
	private List<ImageItem> images = new ArrayList<ImageItem>();

	public final void addImage(ImageItem image) {
		images.add(image);
	}

	public final List<ImageItem> getImages() {
		return images;
	}

	/**
	 * 初始化
	 * 
	 * 
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before initialize, which calls getInstance to reach the databases.
		instance = this;
		AppInitializer.initialize(this);
	}

	/**
	 * 数据库
	 */
	public final synchronized RecordDao getDatabase() {
		// Built on first call and reused. Because the method is synchronized, concurrent first
		// calls create only one RegionDatabase.
		if (database == null) {
			database = new RegionDatabase(instance);
		}
		return database;
	}

	/**
	 * 数据库
	 */
	public final synchronized UserAccountDao getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = new CityAreaDatabase(instance);
		}
		return databaseHelper;
	}

	/**
	 * 单例
	 */
	public synchronized static CMYApplication getInstance() {
		// Returns null until onCreate has run.
		return instance;
	}

	/**
	 * 存储
	 */
	public final UserSession getStorage() {
		// Lazy creation without synchronization, the same as the manager getters below: a
		// UserSessionImpl is built on first call and kept.
		if (storage == null) {
			storage = new UserSessionImpl();
		}
		return storage;
	}

	public final NetworkMonitor getCoreManager() {
		if (coreManager == null) {
			// This manager is also reached through getManager and is unregistered by
			// ActivityStack.exitApp.
			coreManager = new NetworkMonitorImpl(instance);
		}
		return coreManager;
	}

	public final ContextAttachable getActivityManager() {
		if (activityManager == null) {
			activityManager = new PromoDialog();
		}

		return activityManager;
	}

	public final GoodsViewBinder getGoodsManager() {
		if (goodsManager == null) {
			goodsManager = new CMYGoodsManager();
		}
		return goodsManager;
	}

	public final ChangeNotifier getConfigManager() {
		if (configManager == null) {
			configManager = new ChangeNotifierImpl();
		}
		return configManager;
	}

	public final DialogFactory getDialogManager() {
		if (dialogManager == null) {
			dialogManager = new CMYDialogManager();
		}
		return dialogManager;
	}

	public final UpdateNotifier getViewManager() {
		if (viewManager == null) {
			viewManager = new AppUpdateManager();
		}

		return viewManager;
	}

	public final ICMYEnvironmentManager getEnvironmentManager() {
		if (environmentManager == null) {
			// Supplies the host URL and API base URL that HttpApi builds its requests from.
			environmentManager = new EnvironmentManagerImpl();
		}

		return environmentManager;
	}

	public final AdViewBinder getAdManager() {
		if (adManager == null) {
			adManager = new CMYAdManager();
		}
		return adManager;
	}
}
