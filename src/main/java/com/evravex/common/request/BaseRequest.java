package com.evravex.common.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A request's parameters are its public instance fields: toMap gives each field name with its
 * value (null for an unset field).
 */
public class BaseRequest {

	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Field field : getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			try {
				map.put(field.getName(), field.get(this));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
}
