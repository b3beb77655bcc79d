/*
 * Wraps a JSONObject so callers read fields without checked exceptions, using org.json's opt
 * methods throughout. The object and array getters give null for a missing key or a value of
 * another type. put, together with the package helpers unwrap and wrap, converts between these
 * wrappers and org.json types, and ApiJsonArray uses the same helpers. The constructor taking a
 * JSONObject keeps that instance, so writes made through put show up in it.
 */
package com.evravex.common.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON object: a wrapper of org.json's JSONObject whose getters answer a default
 * (null, "", 0 or false) for a missing key instead of throwing.
 */
public class JsonObject {
	private final JSONObject json;

	public JsonObject() {
		this.json = new JSONObject();
	}

	public JsonObject(String text) throws JSONException {
		this.json = new JSONObject(text);
	}

	public JsonObject(JSONObject json) {
		this.json = json;
	}

	public JsonObject getJsonObject(String key) {
		JSONObject value = this.json.optJSONObject(key);
		return value == null ? null : new JsonObject(value);
	}

	public JsonObject optJsonObject(String key) {
		return getJsonObject(key);
	}

	public JsonObject getObject(String key) {
		return getJsonObject(key);
	}

	public JsonObject getJsonData(String key) {
		return getJsonObject(key);
	}

	public ApiJsonArray getJsonArray(String key) {
		JSONArray value = this.json.optJSONArray(key);
		return value == null ? null : new ApiJsonArray(value);
	}

	public ApiJsonArray optJsonArray(String key) {
		return getJsonArray(key);
	}

	public ApiJsonArray getArray(String key) {
		return getJsonArray(key);
	}

	public String getString(String key) {
		return optString(key, "");
	}

	public String optString(String key) {
		return optString(key, "");
	}

	public String optString(String key, String def) {
		// isNull is true both for a missing key and for JSON null. Checking it first makes
		// {"a":null} give def, where optString would give the text "null".
		return isNull(key) ? def : this.json.optString(key, def);
	}

	public int getInt(String key) {
		// optInt accepts numbers and numeric strings and truncates 3.9 to 3; a missing or
		// unreadable value gives 0.
		return this.json.optInt(key);
	}

	public int optInt(String key) {
		return this.json.optInt(key);
	}

	public boolean getBoolean(String key) {
		// optBoolean accepts true or the string "true" in any case; anything else gives false.
		return this.json.optBoolean(key);
	}

	public boolean isNull(String key) {
		return this.json.isNull(key);
	}

	public int length() {
		return this.json.length();
	}

	public JsonObject put(String key, Object value) {
		try {
			this.json.put(key, unwrap(value));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}

	static Object unwrap(Object value) {
		if (value instanceof JsonObject)
			return ((JsonObject) value).json;
		if (value instanceof ApiJsonArray)
			return ((ApiJsonArray) value).toJSONArray();
		return value;
	}

	static Object wrap(Object value) {
		if (value instanceof JSONObject)
			return new JsonObject((JSONObject) value);
		if (value instanceof JSONArray)
			return new ApiJsonArray((JSONArray) value);
		return value;
	}

	@Override
	public String toString() {
		return this.json.toString();
	}
}
