/*
 * Shows four wheels (start hour, start minute, end hour, end minute) to pick a daily time range.
 * The wheels start from an intent_time extra or from 08:30 to 23:00. The range is returned as an
 * HH:mm-HH:mm string only when the start is earlier than the end.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.wheel.WheelView;

/**
 * 选择时间段
 */
public class CMYSelectPushTimeActivity
	extends CMYBasePopDateActivity
{
	private static int minHour = 0;
	private static int maxHour = 23;

	private static int minMinute = 0;
	private static int maxMinute = 59;

	@Override
	public final void initLayout ()
	{
		int startHour = 8;
		int startMinute = 30;
		int endHour = 23;
		int endMinute = 0;
		if ( getIntent().hasExtra( "intent_time" ) )
		{// 解析time
			// Expects the form HH:mm-HH:mm; a value missing either separator makes the [1] lookups
			// throw, and a non-numeric part throws NumberFormatException.
			String times = getIntent().getExtras().getString( "intent_time" );
			String startStr = times.split( "-" )[0];
			String endStr = times.split( "-" )[1];
			startHour = Integer.valueOf( startStr.split( ":" )[0] );
			startMinute = Integer.valueOf( startStr.split( ":" )[1] );
			endHour = Integer.valueOf( endStr.split( ":" )[0] );
			endMinute = Integer.valueOf( endStr.split( ":" )[1] );
		}
		// Each row gives one wheel its minimum, maximum, display format and initial value.
		columnValues = new Object[][] {
			{ minHour, maxHour, hourFormat, startHour },
			{ minMinute, maxMinute, minuteFormat, startMinute },
			{ minHour, maxHour, hourFormat, endHour },
			{ minMinute, maxMinute, minuteFormat, endMinute },
		};
		super.initLayout();
	}

	@Override
	public final void onConfirm ()
	{
		super.onConfirm();
		String startTime = getStartTime();
		String endTime =  getEndTime();
		// Both strings are zero-padded to a fixed width, so text order matches time order; 09:05
		// against 10:00 passes, while an equal or later start shows a toast and keeps the picker
		// open.
		if ( startTime.compareTo( endTime ) >= 0 )
		{
			ToastManager.getInstance().show(
				R.string.cmy_str_start_time_larger );
		}
		else
		{
			String times = startTime + "-" + endTime;
			Intent intent = new Intent();
			intent.putExtra( "intent_key_date", times );
			setResult( Activity.RESULT_OK, intent );
			finish();
		}
	}

	@Override
	final void handleWheelChange (
		WheelView wv, int index )
	{}

	private String getStartTime ()
	{
		StringBuffer date = new StringBuffer();
		// The index is used as the hour itself, which holds because every range starts at 0; index
		// 7 and minute index 5 give 07:05.
		int hourIndex = wheelViews[0].d();
		int minuteIndex = wheelViews[1].d();
		date.append( (hourIndex > 9 ? hourIndex : "0" + hourIndex) ).append(
			":" )
			.append( minuteIndex > 9 ? minuteIndex : "0" + minuteIndex );
		return date.toString();
	}

	private String getEndTime ()
	{
		StringBuffer date = new StringBuffer();
		int hourIndex = wheelViews[2].d();
		int minuteIndex = wheelViews[3].d();
		date.append( (hourIndex > 9 ? hourIndex : "0" + hourIndex) ).append(
			":" )
			.append( minuteIndex > 9 ? minuteIndex : "0" + minuteIndex );
		return date.toString();
	}
}
