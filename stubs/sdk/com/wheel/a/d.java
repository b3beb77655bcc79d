/*
 * Stand-in for the wheel picker library's numeric adapter (com.wheel.a, under the short name the
 * app uses): the numbers start..end, each shown through the format ("%1$d年"). Built from a row
 * {start, end, format, selected index[, step]}, a fifth value multiplies each number (step 10 over
 * 0..5 gives 0, 10, ... 50).
 */
package com.wheel.a;

import android.content.Context;

public class d extends c<String> {

	public d(Context context, Object[] row) {
		super(context, values((Integer) row[0], (Integer) row[1], (String) row[2],
				row.length > 4 ? (Integer) row[4] : 1));
	}

	public d(Context context, int start, int end, String format) {
		super(context, values(start, end, format, 1));
	}

	private static String[] values(int start, int end, String format, int step) {
		String[] values = new String[Math.max(0, end - start + 1)];
		for (int i = 0; i < values.length; i++) {
			int value = (start + i) * step;
			values[i] = format == null ? String.valueOf(value) : String.format(format, value);
		}
		return values;
	}
}
