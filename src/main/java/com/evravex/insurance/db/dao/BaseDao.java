/*
 * Lifecycle callbacks, onDestroy and onPause, that every data access object must implement.
 */
package com.evravex.insurance.db.dao;

public interface BaseDao {

	public void onDestroy();

	public void onPause();
}
