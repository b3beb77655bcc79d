package com.evravex.insurance.bean;

/**
 * A checkable text row: an id, the text shown, and whether it is checked.
 */
public class CMYCommonBean extends BaseBean {
	public String id;
	public String content;
	public boolean state;

	public CMYCommonBean(String id, String content, boolean state) {
		this.id = id;
		this.content = content;
		this.state = state;
	}

	public String getContent() {
		return content;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
