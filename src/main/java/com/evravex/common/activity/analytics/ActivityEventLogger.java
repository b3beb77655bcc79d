package com.evravex.common.activity.analytics;

import java.util.HashMap;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.f;

/**
 * Page and click statistics, sent to the analytics agent. The base screens call the lifecycle
 * methods; the screens call onEvent with an event id.
 */
public final class ActivityEventLogger
{
	private static final String TAG = "ActivityEventLogger";

	/**
	 * Time of the latest screen creation. The base screens set it after onActivityCreate.
	 */
	public static long startTime;

	private ActivityEventLogger()
	{
	}

	public static void onActivityCreate(final Context _context)
	{
		Log.d(TAG, "create " + pageName(_context));
	}

	public static void onActivityResume(final Context _context)
	{
		f.onResume(_context);
	}

	public static void onActivityPause(final Context _context)
	{
		f.onPause(_context);
	}

	/**
	 * Logs how long the page has been up since the latest startTime.
	 */
	public static void onActivityDestroy(final Context _context)
	{
		Log.d(TAG, "destroy " + pageName(_context) + " after "
				+ (System.currentTimeMillis() - startTime) + " ms");
	}

	public static void onEvent(final Context _context, final String _eventId)
	{
		f.onEvent(_context, _eventId);
	}

	public static void onEvent(final Context _context, final String _eventId,
			final HashMap<String, String> _values)
	{
		f.onEvent(_context, _eventId, _values);
	}

	private static String pageName(final Context _context)
	{
		return _context == null ? "null" : _context.getClass().getSimpleName();
	}
}
