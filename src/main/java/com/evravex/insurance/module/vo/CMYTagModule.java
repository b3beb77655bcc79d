/*
 * Wraps a single boolean tag, set through the constructor or the public field.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

public class CMYTagModule extends BaseBean {

	public boolean tag;

	public CMYTagModule(boolean tag) {
		this.tag = tag;
	}

}
