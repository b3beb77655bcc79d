/*
 * Callback that takes an int result code and an untyped result object.
 */
package com.evravex.insurance.util;

public interface ResultCallback {
	
	public void onResult(int result ,Object obj);

}
