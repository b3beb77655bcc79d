/*
 * Opens the SQLite database "CMY_CAR_DB" at schema version 1. onCreate and onUpgrade are empty, so
 * no tables are created or migrated here.
 */
package com.evravex.insurance.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CarDbHelper extends SQLiteOpenHelper {

	@SuppressWarnings("unused")
	private Context context;
	
	public CarDbHelper(Context context) {
		super(context, "CMY_CAR_DB", null, 1);
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase sql) {

	}

	@Override
	public final void onUpgrade(SQLiteDatabase sql, int oldVersion, int newVersion) {

	}

}
