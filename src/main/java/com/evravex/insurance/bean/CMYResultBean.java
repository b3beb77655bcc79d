/*
 * Serializable description of a result screen: resource IDs for the title, subtitle, message and
 * button, a target Class, an int result code, and whether to show the service phone. The
 * seven-argument constructor fills every field in one step. The fields are public, so the paired
 * getters and setters are only another way to reach the same values.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

public class CMYResultBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 7721635560720188433L;
	/** 大标题Id */
	public int actionTitleId;
	/** 中标题资源ID */
	public int titleResId;
	/** 内容资源ID */
	public int msgResId;
	/** 按钮资源ID */
	public int btnMsgId;
	/** 意图 */
	public Class<?> intent;
	/** 相应的结果 */
	public int result;
	/** 是否显示客服电话 */
	public boolean isShowPhone;
	
	/**
	 * Leaves every int at 0, intent null and isShowPhone false until the fields are set.
	 */
	public CMYResultBean(){
		
	}
	
	public CMYResultBean(final int actionTitleId,final int titleResId,final int msgResId,final int btnMsgId,final Class<?> intent,final int result, final boolean isShowPhone){
		this.actionTitleId = actionTitleId;
		this.titleResId = titleResId;
		this.msgResId = msgResId;
		this.btnMsgId = btnMsgId;
		this.intent = intent;
		this.result = result;
		this.isShowPhone = isShowPhone;
	}

	public int getActionTitleId() {
		return actionTitleId;
	}

	public void setActionTitleId(int actionTitleId) {
		this.actionTitleId = actionTitleId;
	}

	public int getMsgResId() {
		return msgResId;
	}

	public void setMsgResId(int msgResId) {
		this.msgResId = msgResId;
	}

	public Class<?> getIntent() {
		return intent;
	}

	public void setIntent(Class<?> intent) {
		this.intent = intent;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public boolean isShowPhone() {
		return isShowPhone;
	}

	/**
	 * The setter name drops the "is" prefix but still writes the isShowPhone field.
	 */
	public void setShowPhone(boolean isShowPhone) {
		this.isShowPhone = isShowPhone;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public void setTitleResId(int titleResId) {
		this.titleResId = titleResId;
	}

	public int getBtnMsgId() {
		return btnMsgId;
	}

	public void setBtnMsgId(int btnMsgId) {
		this.btnMsgId = btnMsgId;
	}
	
	
}
