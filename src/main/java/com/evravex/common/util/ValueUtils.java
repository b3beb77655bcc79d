package com.evravex.common.util;

/**
 * Value checks.
 */
public final class ValueUtils {

	public static boolean isEmpty(String value) {
		return StringUtils.isEmpty(value);
	}
}
