/*
 * Plain holder for one public name string.
 */
package com.evravex.insurance.db.module;

public final class InfoBean {

	public String name;
	

}
