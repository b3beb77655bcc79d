package com.evravex.common.util;

import java.io.File;

/**
 * String checks shared by the app; subclasses add their own.
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * A stored value that stands for "none": empty, or the text "undefined" used as a default.
	 */
	public static boolean isInvalid(String str) {
		return isEmpty(str) || "undefined".equals(str);
	}

	public static boolean isNumeric(String str) {
		return !isEmpty(str) && str.matches("[0-9]+");
	}

	/**
	 * A folder path that is given and exists.
	 */
	public static boolean isPathValid(String path) {
		return !isEmpty(path) && new File(path).exists();
	}

	/**
	 * "lat,lng": two numbers separated by a comma.
	 */
	public static boolean isValidLocation(String location) {
		if (isEmpty(location))
			return false;
		String[] parts = location.split(",");
		if (parts.length != 2)
			return false;
		try {
			Double.parseDouble(parts[0].trim());
			Double.parseDouble(parts[1].trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
