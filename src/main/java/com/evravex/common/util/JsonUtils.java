package com.evravex.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Maps JSON text to beans and back with Gson. Text that does not fit the bean gives null.
 */
public final class JsonUtils {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(String json, Class<T> type) {
		try {
			return GSON.fromJson(json, type);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}
}
