/*
 * Opens the "CMY_DB" database at version 5. On first creation it builds the c_u_a table while
 * holding the InsuranceDbHelper class lock, and upgrades change nothing.
 */
package com.evravex.insurance.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class MainDbHelper extends InsuranceDbHelper {

	public MainDbHelper(Context context) {
		super(context,"CMY_DB");
	}

	@Override
	public final void onCreate(SQLiteDatabase sql) {
		synchronized (InsuranceDbHelper.class) {
			createTable(sql);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sql, int oldVersion, int newVersion) {

	}

}
