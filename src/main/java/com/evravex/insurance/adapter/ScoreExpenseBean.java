package com.evravex.insurance.adapter;

import com.evravex.insurance.bean.BaseBean;

/**
 * One row of the score expense list. Status "1" is normal and "2" pending.
 */
public class ScoreExpenseBean extends BaseBean {
	public String Title;
	public String Subtitle;
	public String Status;
	public String Value;

	public String getTitle() {
		return Title;
	}

	public String getSubtitle() {
		return Subtitle;
	}

	public String getStatus() {
		return Status;
	}

	public String getValue() {
		return Value;
	}
}
