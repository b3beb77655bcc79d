/*
 * Opens the car database through CarDbHelper and answers region lookups from its cmy4_region
 * table. copyCarDatabase checks that the database file exists and contains car_brand_logo_info. If
 * not, it copies the bundled asset over the file and records success or failure in the
 * is_available preference. On failure, one shared retry thread runs CarDatabaseCopyTask, which
 * calls copyCarDatabase again.
 */
package com.evravex.insurance.core.impl;

import android.content.Context;
import android.database.Cursor;

import com.evravex.common.area.Area;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.db.CarDbHelper;
import com.evravex.insurance.db.dao.RecordDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class RegionDatabase extends BaseDatabase implements RecordDao {
	protected CarDbHelper carDbHelper;
	/**
	 * Static, so the lock and the retry thread are shared by every instance.
	 */
	private static Object copyLock = new Object();
	private static Thread copyRetryThread;

	public RegionDatabase(Context context) {
		// The base constructor already called open(). This check opens again only if that attempt
		// left no usable handle.
		super(context);
		if((this.database == null) || (!this.database.isOpen()))
			open();
	}

	@Override
	public final void open() {
		if((this.database == null) || (!this.database.isOpen())) {
			if(this.carDbHelper == null)
				this.carDbHelper = new CarDbHelper(this.context);
			try {
				this.database = this.carDbHelper.getWritableDatabase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Makes sure a helper and a handle exist, so tableExists has a database to query, then runs
	 * the copy check.
	 */
	@Override
	public final void onDestroy() {
		if(this.carDbHelper == null)
			this.carDbHelper = new CarDbHelper(this.context);
		if(this.database == null)
			this.database = this.carDbHelper.getWritableDatabase();
		copyCarDatabase(this.context);
	}

	// The car database ships as the asset "libcgj.so" and is copied into the databases folder
	void copyCarDatabase(Context context) {
		// The target is the path Android assigns to the CMY_CAR_DB database in the app's databases
		// folder.
		String dbFilePath = context.getDatabasePath("CMY_CAR_DB").getPath();
		File dbFile = new File(dbFilePath);
		// Both checks are needed: a file that exists but lacks the table, as seen through
		// this.database, is overwritten with the asset.
		if((dbFile.exists()) && (tableExists("car_brand_logo_info")))
			CMYApplication.getInstance().getPreferences().put("is_available", true);
		else {
			InputStream input = null;
			FileOutputStream output = null;
			try {
				input = context.getAssets().open("libcgj.so");
				output = new FileOutputStream(dbFilePath);
				// Copies in 1024-byte chunks until read returns 0 or -1.
				byte[] buffer = new byte[1024];
				int length;
				while((length = input.read(buffer)) > 0)
					output.write(buffer, 0, length);
				// Streams are closed before success is recorded. The finally block closes them
				// again, which does no harm to closed streams.
				output.close();
				input.close();
				CMYApplication.getInstance().getPreferences().put("is_available", true);
			} catch (Exception exception) {
				CMYApplication.getInstance().getPreferences().put("is_available", false);
				try {
					if(exception.getMessage() != null)
						exception.getMessage();
				} catch (Exception ignored) {
				}
				// Retry the copy on a background thread
				synchronized (copyLock) {
					// The check and the start both run under copyLock, so concurrent failures
					// start at most one thread. A failing retry starts none, because the retry
					// thread still sees itself alive.
					if((copyRetryThread == null) || (!copyRetryThread.isAlive())) {
						copyRetryThread = new Thread(new CarDatabaseCopyTask(this, context));
						copyRetryThread.start();
					}
				}
			} finally {
				try {
					if(output != null)
						output.close();
				} catch (Exception ignored) {
				}
				try {
					if(input != null)
						input.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * Types 1 and 2 both filter on level and type 3 filters on pid, while any other type leaves
	 * the selection null. Example: ("5", 3) returns each row whose pid is 5 as an Area with id,
	 * name and first_word.
	 */
	@Override
	public final List<Area> searchRecords(String value, int type) {
		open();
		String columns[] = { "id", "name", "first_word" };
		String selection = null;
		if(type == 1) {
			selection = "level=?";
		} else if(type == 2) {
			selection = "level=?";
		} else if(type == 3) {
			selection = "pid=?";  
		}

		// A null value becomes the literal text null.
		String args[] = new String[] { String.valueOf(value) };
		Cursor cursor = this.database.query("cmy4_region", columns, selection, args, null, null, null);
		List<Area> list = new ArrayList<Area>();
		if(cursor != null) {  
			while(cursor.moveToNext()) {
				Area area = new Area();
				area.setId(cursor.getInt(0));  
				area.setName(cursor.getString(1));  
				area.setFirstWord(cursor.getString(2));
				list.add(area);  
			}  
			cursor.close();  
		}

		return list;
	}
}
