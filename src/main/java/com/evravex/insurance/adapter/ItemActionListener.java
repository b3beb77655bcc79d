/*
 * Callbacks for the two click targets of an account row.
 */
package com.evravex.insurance.adapter;

import com.evravex.insurance.db.module.UserAccount;

public interface ItemActionListener {
	
	void onPrimaryAction(UserAccount item);
	
	void onSecondaryAction(UserAccount item);
	
}
