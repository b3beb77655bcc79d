package com.evravex.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" text. compareDate(s) answers 1 when the first date is later, 2 when it
 * is earlier and 0 when both are the same day (or one cannot be read).
 */
public class DateUtils {
	private static final String DATE_FORMAT = "yyyy-MM-dd";

	public static String getToday() {
		return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
	}

	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
	}

	public static int compareDate(String first, String second) {
		return compareDates(first, second);
	}

	public static int compareDates(String first, String second) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
		try {
			long a = format.parse(first).getTime();
			long b = format.parse(second).getTime();
			if (a > b)
				return 1;
			if (a < b)
				return 2;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * One field of a "yyyy-MM-dd" date, picked by its pattern ("yyyy", "MM", "dd").
	 */
	public static int getDateField(String date, String pattern) {
		try {
			Date d = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date);
			return Integer.parseInt(new SimpleDateFormat(pattern, Locale.getDefault()).format(d));
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static int extractYear(String date, String pattern) {
		return getDateField(date, pattern);
	}

	/**
	 * Full years from a "yyyy-MM-dd" birthday to today.
	 */
	public static String getAge(String birthday) {
		try {
			Calendar birth = Calendar.getInstance();
			birth.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(birthday));
			Calendar now = Calendar.getInstance();
			int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
				age--;
			return String.valueOf(age);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}
}
