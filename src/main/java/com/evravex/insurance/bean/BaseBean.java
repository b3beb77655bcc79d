/*
 * Base for the app's data beans: static helpers blank out strings that TextUtils2.isEmptyJsonArray
 * flags as empty, and toJSONData serializes the bean with JsonUtils and parses that text back into
 * a JSONObject.
 */
package com.evravex.insurance.bean;

import android.content.ContentValues;

import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.core.PushMessageTypes;
import com.evravex.insurance.util.TextUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements PushMessageTypes{

	/**
	 * 判断json解析 字段反回的空字符串
	 * */
	public static boolean isNullString(String string){
		return TextUtils2.isEmptyJsonArray(string);
	}
	
	public static String getNoneNullString(String string){
		return isNullString(string) ? "" : string;
	}

	public ContentValues toContentValues(){
		// The base version returns null, so callers must handle a null result.
		return null;
	}
	
	public JSONObject toJSONData(){
		JSONObject jsonObject = new JSONObject();
		try {
			// On a JSONException the empty object built just above is returned, not null.
			jsonObject = new JSONObject(JsonUtils.toJson(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
