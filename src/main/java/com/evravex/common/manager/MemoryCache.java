package com.evravex.common.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values shared between screens for the life of the process (bitmaps, ids); dropped on low
 * memory.
 */
public class MemoryCache {
	private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

	public Object get(String key) {
		return this.values.get(key);
	}

	public void put(String key, Object value) {
		if (value == null)
			this.values.remove(key);
		else
			this.values.put(key, value);
	}

	public void remove(String key) {
		this.values.remove(key);
	}

	public void clearCache() {
		this.values.clear();
	}
}
