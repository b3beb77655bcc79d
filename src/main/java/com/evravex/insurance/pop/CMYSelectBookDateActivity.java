/*
 * Picks a booking date within a window computed from the current date, and also a time unless
 * "intent_key_days" is supplied. initLayout builds year, month and day columns, plus hour 9–16 and
 * minute columns when needed, takes their starting positions from an optional preset date, and
 * then hands them to the base class. handleWheelChange narrows the month and day ranges when the
 * window crosses a year or month boundary. onConfirm strips the unit characters from the selected
 * labels and returns "year-month-day" or "year-month-day hour:minute" as intent_key_date.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;

import com.evravex.insurance.util.DateUtil;
import com.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CMYSelectBookDateActivity extends CMYBasePopDateActivity {

    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int maxDayOfMonth;

    @Override
    protected final void initLayout() {
        Intent intent = getIntent();
        // By default the window starts one day ahead. When intent_key_before is true, it starts
        // intent_key_days days back instead, with a default of 7.
        Calendar bookStartDate = DateUtil.addDays("", 1);
        Calendar bookEndDate;
        if (intent.hasExtra("intent_key_before") &&
                intent.getBooleanExtra("intent_key_before", false)) {
            bookStartDate = DateUtil.subtractDays("", intent.getIntExtra("intent_key_days", 7));
        }
        startYear = bookStartDate.get(Calendar.YEAR);
        startMonth = bookStartDate.get(Calendar.MONTH) + 1;
        startDay = bookStartDate.get(Calendar.DATE);
        int startHour = bookStartDate.get(Calendar.HOUR_OF_DAY);
        int startMinute = bookStartDate.get(Calendar.MINUTE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String bookStartTimeString = dateFormat.format(bookStartDate.getTime());
        // The window is twice intent_key_days long, counted from its start. With the default of 7,
        // a start on 28 March gives an end on 11 April.
        bookEndDate = DateUtil.addDays(bookStartTimeString, 2 * intent.getIntExtra("intent_key_days", 7));
        endYear = bookEndDate.get(Calendar.YEAR);
        endMonth = bookEndDate.get(Calendar.MONTH) + 1;
        endDay = bookEndDate.get(Calendar.DATE);
        // Splitting the "yyyy-MM-dd HH:mm" text on "-" gives the year and the month in the first
        // two parts. maxDayOfMonth is the length of the start month, for example 31 for March.
        String[] pp = bookStartTimeString.split("-");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.valueOf(pp[0]));
        cal.set(Calendar.MONTH, Integer.valueOf(pp[1]) - 1);
        maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int years = 0;
        int months = 0;
        int days = 0;
        int hours = 0;
        int minutes = 0;
        boolean laterMonth = false;
        // A preset date is turned into wheel indices by taking offsets from the window start. With
        // a window from 28 March to 11 April and a preset of 2 April in the same year, years is 0
        // and months is 1. Because 28 is greater than 11, the day counts from 1, giving index 1 on
        // a day column of 1 to 11.
        if (intent.hasExtra("intent_key_date")) {
            Calendar nowCalendar = DateUtil.addDays(intent.getStringExtra("intent_key_date"), 0);
            years = nowCalendar.get(Calendar.YEAR) - startYear;
            months = nowCalendar.get(Calendar.MONTH) + 1 - startMonth;
            days = nowCalendar.get(Calendar.DATE) - startDay;
            // A date in the later month or year of a range that crosses its end counts from 1,
            // as the wheels do once that month or year is picked (see handleWheelChange).
            laterMonth = years > 0 || (months > 0 && startDay > endDay);
            if (laterMonth) {
                days = nowCalendar.get(Calendar.DATE) - 1;
            }
            // In a later year the month wheel starts at 1, so the index is the zero-based Calendar
            // month.
            if (years > 0) {
                months = nowCalendar.get(Calendar.MONTH);
            }
            // The hour index counts from 9 to match the 9–16 hour column, and the minute index is
            // the minute divided by 10. For example, 14:30 gives hour index 5 and minute index 3.
            hours = nowCalendar.get(Calendar.HOUR_OF_DAY) - 9;
            minutes = nowCalendar.get(Calendar.MINUTE) / 10;
        } else {
            // Without a preset, a start hour before 9, or a minute that is not a multiple of ten,
            // falls back to index 1.
            if (startHour - 9 >= 0) {
                hours = startHour - 9;
            } else {
                hours = 1;
            }
            if (startMinute % 10 == 0) {
                minutes = startMinute / 10;
            } else {
                minutes = 1;
            }
        }
        // Negative offsets, such as those from a preset before the window, are clamped to 0 for
        // date columns and to 1 for time columns.
        if (years < 0) years = 0;
        if (months < 0) months = 0;
        if (days < 0) days = 0;
        if (hours < 0) hours = 1;
        if (minutes < 0) minutes = 1;
        Object[] yValues, MValues, dValues;
        yValues = new Object[]{startYear, endYear, yearFormat, years};
        // In a later year the months run from 1 to endMonth. Otherwise they run from startMonth to
        // endMonth, or to 12 when the end month is earlier, as in a window from 25 December to 8
        // January.
        MValues = years > 0 ? new Object[]{1, endMonth, monthFormat, months}
                : new Object[]{startMonth, startMonth <= endMonth ? endMonth : 12, monthFormat, months};
        // In the same way, the days run from 1 in a later month. Otherwise they run from startDay
        // to endDay, or to the end of the start month when the window crosses a month end.
        dValues = laterMonth ? new Object[]{1, endDay, dayFormat, days}
                : new Object[]{startDay, startDay <= endDay ? endDay : maxDayOfMonth, dayFormat, days};
        // The two modes share the intent_key_days test with onConfirm: with the extra only date
        // columns are shown, and without it the hour and minute columns are added.
        if (intent.hasExtra("intent_key_days")) {
            columnValues = new Object[][]{yValues, MValues, dValues};
        } else {
            columnValues = new Object[][]{yValues, MValues, dValues,
                    new Object[]{9, 16, hourFormat, hours},
                    new Object[]{0, 5, minuteFormat, minutes, 10}};
        }
        super.initLayout();
    }

    @Override
    public final void onConfirm() {
        super.onConfirm();
        // Each part is the adapter's label at the wheel's current index, with the unit character
        // from the column's format removed.
        String year = wheelAdapters[0].a(wheelViews[0].d()).toString().replace("年", "");
        String month = wheelAdapters[1].a(wheelViews[1].d()).toString().replace("月", "");
        String day = wheelAdapters[2].a(wheelViews[2].d()).toString().replace("日", "");

        Intent intent = new Intent();
        if (getIntent().hasExtra("intent_key_days")) {
            intent.putExtra("intent_key_date", year + "-" + month + "-" + day);
        } else {
            String hour = wheelAdapters[3].a(wheelViews[3].d()).toString().replace("时", "");
            String minute = wheelAdapters[4].a(wheelViews[4].d()).toString().replace("分", "");
            intent.putExtra("intent_key_date", year + "-" + month + "-" + day + " " + hour + ":" + minute);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    final void handleWheelChange(WheelView wheel, int index) {
        // Year changes matter only when the window reaches into a second year. Index 1 limits the
        // months to 1..endMonth and the days to 1..endDay. Any other index restores startMonth..12
        // and startDay..maxDayOfMonth and moves the day wheel back to its first entry.
        if (wheel == wheelViews[0]) {
            if (endYear > startYear) {
                if (index == 1) {
                    resetColumn(1, 1, endMonth, monthFormat);
                    resetColumn(2, 1, endDay, dayFormat);
                } else {
                    resetColumn(1, startMonth, 12, monthFormat);
                    resetColumn(2, startDay, maxDayOfMonth, dayFormat);
                    wheelViews[2].a(0);
                }
            }
        } else if (wheel == wheelViews[1]) {
            // When the window crosses a month end, the second month entry shows days 1..endDay,
            // and the first shows startDay..maxDayOfMonth.
            if (startDay > endDay) {
                if (index == 1) {
                    resetColumn(2, 1, endDay, dayFormat);
                } else {
                    resetColumn(2, startDay, maxDayOfMonth, dayFormat);
                }
            }
        }
    }

}
