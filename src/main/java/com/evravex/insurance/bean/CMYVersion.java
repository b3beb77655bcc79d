/*
 * Version-update bean filled entirely by its constructor from a JsonObject's versionCode,
 * downloadUrl, forceUpdate and updateContent keys.
 */
package com.evravex.insurance.bean;

import android.text.TextUtils;

import com.evravex.common.json.JsonObject;

import java.io.Serializable;

/**
 * 版本更新的业务bean类
 * */
public class CMYVersion extends BaseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public int lineVersion = 0;
	/** 是否强制更新 */
	public int force_update = 0;
	/** 下载地址 */
	public String updateUrl;
	/** 更新内容 */
	public String updateContent;

	public CMYVersion(JsonObject object) {
		String versionCode = object.getString("versionCode");
		// A null or empty versionCode gives 0; a non-numeric value makes Integer.valueOf throw out
		// of the constructor.
		lineVersion = TextUtils.isEmpty(versionCode) ? 0 : Integer
				.valueOf(versionCode);
		updateUrl = object.getString("downloadUrl");
		String forUpdate = object.getString("forceUpdate");
		// forceUpdate follows the same rule as versionCode.
		force_update = !TextUtils.isEmpty(forUpdate) ? Integer.valueOf(forUpdate)
				: 0;
		updateContent = object.getString("updateContent");
	}
}
