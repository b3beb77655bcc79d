/*
 * Data access contract for UserAccount records: read one or all, insert, update, and delete by a
 * memberMobile key, which returns a long.
 */
package com.evravex.insurance.db.dao;

import com.evravex.insurance.db.module.UserAccount;

import java.util.List;

public interface UserAccountDao extends BaseDao {

	public UserAccount query();
	
	public List<UserAccount> queryAll();
	
	public long deleteByName(String memberMobile);
	
	public void insert(UserAccount user);

	public void update(UserAccount user);
	
}
