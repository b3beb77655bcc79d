/*
 * Picks a calendar date on year, month and day wheels. The years run from a minimum (1900, or the
 * intent_key_mindate year) up to the current year. initLayout takes the starting position from the
 * current date or from a preset date split on "-", and sizes the day column for that month.
 * handleWheelChange resizes the day column whenever the year or month changes. onConfirm builds a
 * zero-padded "yyyy-MM-dd" from the wheel indices, rejects it with a toast when it lies on the
 * wrong side of now or before the minimum year, and otherwise returns it as intent_key_date.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.util.DateUtil;
import com.evravex.insurance.util.TextUtils2;
import com.wheel.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CMYSelectNormalDateActivity extends CMYBasePopDateActivity {

    // 最小年份
    private static int minYear = 1900;
    // 最大年份
    private static int maxYear = 2050;

    /**
     * Keeps the raw intent_key_mindate text so that onConfirm can check the year again, but only
     * when the text is numeric.
     */
    private String minDate = "";

    /**
     * When true the date may not be after now; when false it may not be before now.
     */
    private boolean beforeToday = true;

    private boolean limitFlag;

    // 大月
    private List<String> longMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    // 小月
    private List<String> shortMonths = Arrays.asList("4", "6", "9", "11");

    @Override
    public final void initLayout() {
        if (getIntent().hasExtra("intent_key_before"))
            beforeToday = getIntent().getExtras().getBoolean("intent_key_before");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // The year column ends at the current year, whatever the preset is.
        maxYear = year;
        if (getIntent().hasExtra("intent_key_date")) {
            String nowDate = getIntent().getExtras().getString("intent_key_date");
            if (!TextUtils.isEmpty(nowDate)) {
                // Integer.valueOf accepts "05" as 5, so zero-padded presets work. The preset must
                // have at least three parts.
                String[] days = nowDate.split("-");
                year = Integer.valueOf(days[0]);
                month = Integer.valueOf(days[1]);
                day = Integer.valueOf(days[2]);
            }
        }
        minYear = 1900;
        if (getIntent().hasExtra("intent_key_mindate")) {
            minDate = getIntent().getExtras().get("intent_key_mindate").toString();
            // "intent_key_mindate" must be a plain year. minYear is static and is reset to 1900
            // on every opening before this value is applied.
            minYear = Integer.valueOf(minDate);
        }
        Object[] dValues;
        // The day column is sized for the starting month. For example, February 2024 gets 29 days
        // because 2024 is divisible by 4 and not by 100, while February 1900 gets 28 because 1900
        // is divisible by 100 but not by 400.
        if (longMonths.contains(String.valueOf(month))) {
            dValues = new Object[]{1, 31, dayFormat, day - 1};
        } else if (shortMonths.contains(String.valueOf(month))) {
            dValues = new Object[]{1, 30, dayFormat, day - 1};
        } else {
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                dValues = new Object[]{1, 29, dayFormat, day - 1};
            } else {
                dValues = new Object[]{1, 28, dayFormat, day - 1};
            }
        }
        // Starting indices are offsets from each column's first value. For example, year 2020 with
        // minYear 1900 gives index 120, and month 5 gives index 4.
        columnValues = new Object[][]{
                {minYear, maxYear, yearFormat, year - minYear},
                {1, 12, monthFormat, month - 1},
                dValues
        };
        super.initLayout();
    }

    @Override
    public final void onConfirm() {
        super.onConfirm();
        String nowTime = DateUtil.getNowTimestamp();
        // Going by the messages below, a result of 2 is treated as the selection being later than
        // now and 1 as earlier; any other result passes both checks.
        int compare = DateUtil.compareDates(nowTime, formatDate());
        int selectYear = DateUtil.extractYear(formatDate(), "yyyy");
        if (beforeToday) {
            if (compare == 2) {
                String text = "选择日期不能超过" + nowTime;
                ToastManager.getInstance().show(text);
                return;
            }
        } else {
            if (compare == 1) {
                String text = "选择日期不能在" + nowTime + "之前";
                ToastManager.getInstance().show(text);
                return;
            }
        }
        // A numeric minDate is compared with the selected year. A parse failure shows a toast and
        // closes the picker without setting a result.
        if (TextUtils2.isNumeric(minDate)) {
            try {
                if (selectYear < Integer.parseInt(minDate)) {
                    String text = "选择日期不能在" + minDate + "之前";
                    ToastManager.getInstance().show(text);
                    return;
                }
            } catch (Exception e) {
                ToastManager.getInstance().show("程序异常，返回后重新选择~");
                finish();
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("intent_key_date", formatDate());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the date from wheel indices rather than labels. The year is minYear plus its index,
     * and the month and day are their index plus one, padded to two digits; for example, indices
     * 120, 4 and 6 give 2020-05-07. This relies on the month and day columns starting at 1, as
     * every column set up or reset here does.
     */
    private String formatDate() {
        StringBuffer sb = new StringBuffer();
        int monthValue = wheelViews[1].d() + 1;
        String month = monthValue < 10 ? ("0" + monthValue) : ("" + monthValue);
        int dayValue = wheelViews[2].d() + 1;
        String day = dayValue < 10 ? ("0" + dayValue) : ("" + dayValue);
        if (!limitFlag) {
            sb.append((wheelViews[0].d() + minYear)).append("-").append(month).append("-").append(day);
        } else {
            sb.append((wheelViews[0].d() + minYear)).append("-").append(month).append("-").append(day);
        }
        return sb.toString();
    }

    @Override
    final void handleWheelChange(WheelView wheel, int index) {
        if (wheel == wheelViews[0]) {
            // A year change rebuilds the day column for the selected year and the month currently
            // on the month wheel.
            int selectYear = minYear + index;
            int tMax;
            if (longMonths.contains(String.valueOf(wheelViews[1].d() + 1))) {
                tMax = 31;
            } else {
                if (shortMonths.contains(String.valueOf(wheelViews[1].d() + 1))) {
                    tMax = 30;
                } else {
                    if (selectYear % 4 == 0 && selectYear % 100 != 0 || selectYear % 400 == 0) {
                        tMax = 29;
                    } else {
                        tMax = 28;
                    }
                }
            }
            resetColumn(2, 1, tMax, dayFormat);
        } else if (wheel == wheelViews[1]) {
            // A month change turns the index back into 1–12 and checks February's length against
            // the year now on the year wheel.
            int selectMonth = index + 1;
            int tMax;
            if (longMonths.contains(String.valueOf(selectMonth))) {
                tMax = 31;
            } else {
                if (shortMonths.contains(String.valueOf(selectMonth))) {
                    tMax = 30;
                } else {
                    if ((minYear + wheelViews[0].d()) % 4 == 0 && (minYear + wheelViews[0].d()) % 100 != 0 ||
                            (minYear + wheelViews[0].d()) % 400 == 0) {
                        tMax = 29;
                    } else {
                        tMax = 28;
                    }
                }
            }
            resetColumn(2, 1, tMax, dayFormat);
        }
    }

}
