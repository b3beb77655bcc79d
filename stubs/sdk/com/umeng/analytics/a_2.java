/*
 * Stand-in for an Umeng analytics setting (com.umeng.analytics, under the short name the app uses),
 * called once at start; with no analytics behind it, it does nothing.
 */
package com.umeng.analytics;

public class a_2 {

	public static void a() {
	}
}
