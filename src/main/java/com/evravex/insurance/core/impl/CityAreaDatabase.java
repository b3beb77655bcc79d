/*
 * Stores user accounts in table c_u_a of the main database. Column cn holds the name encrypted
 * through DesCipher, and cs flags the selected account with 1. Every public method first calls
 * open() to reopen a closed handle. insert adds a name that is not yet stored and then calls
 * update, which sets cs to 1 for that name and 0 for every other row. query returns the first row
 * whose cs is 1.
 */
package com.evravex.insurance.core.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evravex.insurance.db.MainDbHelper;
import com.evravex.insurance.db.dao.UserAccountDao;
import com.evravex.insurance.db.module.UserAccount;
import com.evravex.insurance.util.DesCipher;

import java.util.ArrayList;
import java.util.List;

public final class CityAreaDatabase extends BaseDatabase implements UserAccountDao {
	@Override
	public final void open() {
		// The helper is created once and reused. If getWritableDatabase throws, the error is only
		// printed and database keeps its old value, which may be null.
		if((this.database == null) || (!this.database.isOpen())) {
			if(this.dbHelper == null)
				this.dbHelper = new MainDbHelper(this.context);
			try {
				this.database = this.dbHelper.getWritableDatabase();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public CityAreaDatabase(Context context) {
		super(context);
	}

	/**
	 * Replaces the helper and handle with a fresh writable database instead of closing anything.
	 */
	@Override
	public final void onDestroy() {
		this.dbHelper = new MainDbHelper(this.context);
		this.database = this.dbHelper.getWritableDatabase();
	}

	@Override
	public final void insert(UserAccount UserAccount) {
		// A duplicate is found by comparing decrypted names across every row, so an existing
		// account is reselected rather than inserted twice. Example: inserting B into rows A(1),
		// B(0) skips the insert, then update sets A to 0 and B to 1. The name must not be null.
		boolean isContaion = false;
		open();  
		List<UserAccount> list = queryAll();
		for(int i=0; i < list.size() ; i++) {
			if(UserAccount.getName().equals(list.get(i).getName())) {
				isContaion = true;
				break;
			}  
		}
		if(isContaion) {
			update(UserAccount);
		} else {
			ContentValues values = new ContentValues();  
			values.put("cn", DesCipher.encrypt(UserAccount.getName()));
			values.put("cs", UserAccount.getSelect());
			// The cs value taken from getSelect is overwritten by the update that follows, which
			// sets cs from the name alone.
			database.insert("c_u_a", null, values);
			update(UserAccount);
		}
	}

	@Override
	public final long deleteByName(String name) {
		open();
		long i = this.database.delete("c_u_a", "cn = ?", new String[] { DesCipher.encrypt(name) });
		return i;  
	}

	@Override
	public final void update(UserAccount UserAccount) {
		open();  
		ContentValues values = new ContentValues();  
		// One ContentValues object is reused for every row. Both cn and cs are put again on each
		// pass, so nothing carries over between rows.
		List<UserAccount> list = queryAll();  
		for(int i=0; i < list.size() ; i++) {
			UserAccount cua = list.get(i);  
			values.put("cn", DesCipher.encrypt(cua.getName()));
			values.put("cs", "1");  
			if(cua.getName().equals(UserAccount.getName())) {
				values.put("cs", String.valueOf(1));  
			} else {
				values.put("cs", String.valueOf(0));  
			}
			// Rows are matched by re-encrypting the name, which relies on DesCipher.encrypt giving
			// the same output for the same input. Rows sharing a name all get the same flag.
			this.database.update("c_u_a", values, "cn = ?", new String[] { DesCipher.encrypt(cua.getName()) });  
		}
	}
  
	@Override
	public final UserAccount query() {
		UserAccount UserAccount = null;  
		open();  
		// If several rows carry cs = '1', only the first one returned is used. When none is
		// selected, the result is null.
		Cursor cursor = database.rawQuery("select * from c_u_a where cs = '1'", null);  
		if(cursor != null) {
			if(cursor.getCount() > 0) {
				cursor.moveToFirst();
				UserAccount = new UserAccount(DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("cn"))), cursor.getString(cursor.getColumnIndex("cs")));
			}
			cursor.close();  
		}
		return UserAccount;
	}
  
	@Override
	public final List<UserAccount> queryAll() {
		List<UserAccount> list;  
		open();
		// When open() failed and database is null, an empty list is returned instead of querying.
		if(database != null) {
			Cursor cursor = database.query("c_u_a", null, null, null, null, null, null);
			list = new ArrayList<UserAccount>();
			if(cursor != null) {
				int i = cursor.getCount();  
				if(i > 0) {
					cursor.moveToFirst();
					for(int j=0; j < i ; j++) {
						list.add(new UserAccount(DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("cn"))), cursor.getString(cursor.getColumnIndex("cs"))));  
						cursor.moveToNext();
					}  
				}
				cursor.close();
			}
		} else {
			list = new ArrayList<UserAccount>();
		}
		return list;
	}
}
