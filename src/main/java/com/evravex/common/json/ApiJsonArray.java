/*
 * Wraps a JSONArray and keeps the instance it is given, so the array is shared, not copied. Values
 * are converted at the boundary: get wraps nested JSONObject and JSONArray values, and put unwraps
 * JsonObject and ApiJsonArray before storing. getJsonObject and its three aliases return null when
 * the item is missing or is not an object.
 */
package com.evravex.common.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON array: a wrapper of org.json's JSONArray whose items come back as JsonObject
 * or ApiJsonArray.
 */
public class ApiJsonArray {
	private final JSONArray json;

	public ApiJsonArray() {
		this.json = new JSONArray();
	}

	public ApiJsonArray(String text) throws JSONException {
		this.json = new JSONArray(text);
	}

	public ApiJsonArray(JSONArray json) {
		this.json = json;
	}

	public int length() {
		return this.json.length();
	}

	public Object get(int index) {
		return JsonObject.wrap(this.json.opt(index));
	}

	public JsonObject getJsonObject(int index) {
		JSONObject value = this.json.optJSONObject(index);
		return value == null ? null : new JsonObject(value);
	}

	public JsonObject optJsonObject(int index) {
		return getJsonObject(index);
	}

	public JsonObject getObject(int index) {
		return getJsonObject(index);
	}

	public JsonObject getItem(int index) {
		return getJsonObject(index);
	}

	public ApiJsonArray put(int index, Object value) {
		try {
			// JSONArray pads with nulls when the index is past the end. A negative index throws
			// JSONException, which is rethrown as unchecked.
			this.json.put(index, JsonObject.unwrap(value));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}

	JSONArray toJSONArray() {
		return this.json;
	}

	@Override
	public String toString() {
		return this.json.toString();
	}
}
