/*
 * Adds isNotEmpty to StringUtils, returning the negation of its isEmpty.
 */
package com.evravex.insurance.util;

import com.evravex.common.util.StringUtils;

public class ValidationHelper extends StringUtils {

	public static boolean isNotEmpty(final String string ) {
		return !isEmpty(string);
	}
}
