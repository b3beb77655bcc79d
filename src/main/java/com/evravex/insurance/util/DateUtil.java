/*
 * Date helpers on top of DateUtils that format and parse yyyy-MM-dd and yyyy-MM-dd HH:mm text,
 * creating a new SimpleDateFormat on each call in the default locale and time zone. Bad input
 * mostly falls back to "", false or the current time, but formatCurrentTime throws when its output
 * is not numeric.
 */
package com.evravex.insurance.util;

import android.text.TextUtils;

import com.evravex.common.util.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil extends DateUtils {

	public static String formatTimestamp(String timestamp) {
		if(TextUtils2.isEmptyJsonArray(timestamp)){
			return "";
		}
		String date = "";
		try {
			// The input is Unix seconds, scaled here to milliseconds, so "86400" means one day
			// after the epoch; non-numeric text hits the empty catch and yields "".
			long t = Long.parseLong(timestamp) * 1000;  
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
			date = formatter.format(new java.util.Date(t));
		} catch (Exception e) {

		}
		return date;
	}

	public static String getTodayDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}
	
	private static String getCurrentDateTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}

	public static String getNowTimestamp() {
		Date now = new Date();
		// Truncates now to whole seconds and reuses formatTimestamp, so the result equals
		// getTodayDate.
		String nowTimestamp = String.valueOf(now.getTime() / 1000);
		return formatTimestamp(nowTimestamp);
	}

	public static String formatChineseDate(String date){
		Date d;
		if(TextUtils2.isEmptyJsonArray(date)){
			d = new Date();
		}else{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
			try {
				d = sdf.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
				return "";
			}
		}
		// The year and the zero-padded month and day are joined with 年, 月 and 日, so month 3
		// appears as 03.
		return new StringBuilder().append(new SimpleDateFormat("yyyy", Locale.getDefault()).format(d)).append("年")
				.append(new SimpleDateFormat("MM", Locale.getDefault()).format(d)).append("月").append(new SimpleDateFormat("dd", Locale.getDefault()).format(d)).append("日").toString();
	}

	public static int formatCurrentTime(String  format){
		Date now = new Date();
		String curTime = new SimpleDateFormat(format, Locale.getDefault()).format(now);
		// The pattern must format to digits: "HH" gives the hour from 0 to 23, while any letters
		// in the output make parseInt throw.
		return Integer.parseInt(curTime);
	}
	
	public static boolean isBeforeDate(String  today,String tomorrow ){
		boolean isBefore = false;

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		try {
			Date todayDate= format.parse(today);
			Date tomorrowDate = format.parse(tomorrow);
		
			// True only when the first date is strictly earlier; equal dates or a parse failure
			// give false.
			if( todayDate.getTime() <= tomorrowDate.getTime() && todayDate.getTime() < tomorrowDate.getTime() ) {  
				isBefore = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isBefore;
	}
	
	public static String getDateAfterThreeDays(String today){
		
		// Empty input means today; if parsing fails, the current instant is kept and no days are
		// added.
		if(TextUtils.isEmpty(today)){
			today = getTodayDate();
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		Calendar c = Calendar.getInstance();

		try {
			c.setTime(format.parse(today));
			// Calendar rolls over month ends, so day 30 of a 31-day month plus 3 becomes day 2 of
			// the next month.
			c.set(Calendar.DATE, c.get(Calendar.DATE) + 3);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(c.getTime());
	}
	

	
	public static Calendar subtractDays(String today, int subdays) {
		// Empty input means the current minute; a parse failure leaves the current instant
		// unchanged.
		if(TextUtils.isEmpty(today)){
			today = getCurrentDateTime();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(today));
			c.set(Calendar.DATE, c.get(Calendar.DATE) - subdays);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return c;
	}

	public static Calendar addDays(String today, int adddays) {
		// Same fallback as subtractDays; a negative adddays moves the date backward.
		if(TextUtils.isEmpty(today)){
			today = getCurrentDateTime();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(today));
			c.set(Calendar.DATE, c.get(Calendar.DATE) + adddays);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return c;
	}
}
