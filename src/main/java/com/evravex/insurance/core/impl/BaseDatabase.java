/*
 * Shared base for the SQLite-backed DAOs. The constructor stores the context and calls the
 * subclass's open(), which must set database. onPause closes an open handle, and tableExists looks
 * a table name up in sqlite_master.
 */
package com.evravex.insurance.core.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evravex.insurance.db.MainDbHelper;
import com.evravex.insurance.db.dao.BaseDao;

public abstract class BaseDatabase implements BaseDao {
	protected MainDbHelper dbHelper;
	protected SQLiteDatabase database;
	protected Context context;

	/**
	 * open() runs here, before the subclass constructor body. So a subclass open() may use only
	 * context and helpers it creates lazily itself.
	 */
	public BaseDatabase(Context context) {
		this.context = context;
		if((this.database == null) || (!this.database.isOpen()))
			open();
	}

	public abstract void open();

	@Override
	public void onDestroy(){
	}

	@Override
	public final void onPause() {
		if((this.database != null) && (this.database.isOpen()))
			this.database.close();
	}

	/**
	 * Returns false for a null name, for a count of 0, or when the query throws, for example
	 * because database is null. The name is trimmed and bound as a parameter, and the cursor is
	 * closed on every path.
	 */
	public final boolean tableExists(String tablename) {
		boolean exists = false;
		Cursor cursor = null;
		if (tablename != null)
			try {
				String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
				cursor = this.database.rawQuery(sql, new String[] { tablename.trim() });
				if ((cursor.moveToNext()) && (cursor.getInt(0) > 0))
					exists = true;
			} catch (Exception e) {
				BaseDatabase.class.getName();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		return exists;
	}

}
