/*
 * Looks a key up in the in-memory map first and then in the default SharedPreferences. put keeps a
 * key in only one of the two: it clears the memory entry before writing, and for a value of
 * another type it removes the preference and keeps the object in memory. Every write commits
 * synchronously on the calling thread.
 */
package com.evravex.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's settings: strings, numbers and booleans are kept in the SharedPreferences, any other
 * value (lists, beans) only in memory for the life of the process.
 */
public class SettingsStore {
	private final SharedPreferences preferences;
	private final Map<String, Object> memory = new ConcurrentHashMap<String, Object>();

	public SettingsStore(Context context) {
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public Object get(String key) {
		Object value = this.memory.get(key);
		// Reading through getAll finds the value whatever type it was stored as.
		if (value == null)
			value = this.preferences.getAll().get(key);
		return value;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key, T def) {
		Object value = get(key);
		return value == null ? def : (T) value;
	}

	public String getString(String key, String def) {
		Object value = get(key);
		return value == null ? def : value.toString();
	}

	public int getInt(String key, int def) {
		Object value = get(key);
		// Only a stored Number counts, so a Long 5 gives 5 but a String "5" gives def.
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public boolean getBoolean(String key, boolean def) {
		Object value = get(key);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : def;
	}

	public void put(String key, Object value) {
		SharedPreferences.Editor editor = this.preferences.edit();
		this.memory.remove(key);
		if (value instanceof String)
			editor.putString(key, (String) value);
		else if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Long)
			editor.putLong(key, (Long) value);
		else if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		else {
			// Removing the preference stops an older value of a stored type under the same key
			// from being read back. A null value therefore deletes the key from both places.
			editor.remove(key);
			if (value != null)
				this.memory.put(key, value);
		}
		editor.commit();
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	public void putInt(String key, int value) {
		put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		put(key, value);
	}

	public void remove(String key) {
		this.memory.remove(key);
		this.preferences.edit().remove(key).commit();
	}
}
