/*
 * Maps color names to int constants that all share the hex prefix 0x7f06, for use as Android
 * resource handles. There are no methods and no mutable state; every member is a public static
 * final int that other code reads directly. Because each field is a compile-time constant, its
 * value is copied into the reading class when that class is built, so a changed value here reaches
 * readers only after they are recompiled.
 */
package com.evravex.common;

/**
 * Final and without methods, the class serves only as a namespace. Fields are ordered by name,
 * while their values follow a different order.
 */
public final class R$color {
    public static final int Calendar_DayBgColor = 0x7f060022;
    public static final int Calendar_WeekFontColor = 0x7f060028;
    /**
     * Declaration order is not value order: TextColorBlack is 0x7f060003, TextColorGray 0x7f060005
     * and TextColorWhite 0x7f060004, so code must refer to colors by name and never by position or
     * offset arithmetic.
     */
    public static final int TextColorBlack = 0x7f060003;
    public static final int TextColorGray = 0x7f060005;
    public static final int TextColorWhite = 0x7f060004;
    public static final int ToastBgColor = 0x7f060006;
    public static final int actionbar_title = 0x7f060000;
    public static final int background_tab_pressed = 0x7f06002b;
    public static final int bgColor = 0x7f06000b;
    public static final int bg_gray = 0x7f060018;
    public static final int black = 0x7f06001a;
    public static final int border_gray = 0x7f06001d;
    public static final int btnColor = 0x7f060007;
    public static final int btn_gray = 0x7f06001b;
    public static final int cmy_bg = 0x7f060015;
    public static final int cmy_blue = 0x7f060017;
    public static final int cmy_font_dark = 0x7f060012;
    public static final int cmy_font_light = 0x7f060016;
    public static final int cmy_font_orange = 0x7f06001f;
    public static final int cmy_font_tip = 0x7f060014;
    public static final int cmy_right_downcolor = 0x7f06001e;
    public static final int cmy_text_blue = 0x7f060001;
    public static final int commonReminder = 0x7f060027;
    public static final int deep_gray = 0x7f06001c;
    public static final int dialog_tiltle_blue = 0x7f060011;
    public static final int downLoadBackFocus = 0x7f06000f;
    public static final int downLoadBackNomal = 0x7f06000e;
    public static final int downLoadBackPressed = 0x7f060010;
    public static final int downLoadTextNomal = 0x7f06000c;
    public static final int downLoadTextPressed = 0x7f06000d;
    public static final int isHoliday_BgColor = 0x7f060023;
    public static final int isPresentMonth_FontColor = 0x7f060025;
    public static final int isToday_BgColor = 0x7f06002a;
    public static final int light_gray = 0x7f060019;
    public static final int loading_subtitle_color = 0x7f06002d;
    public static final int loading_title_color = 0x7f06002c;
    public static final int possible_result_points = 0x7f06003b;
    public static final int result_view = 0x7f06003a;
    public static final int secondbtntextColor = 0x7f060009;
    public static final int select_color = 0x7f060029;
    public static final int specialReminder = 0x7f060026;
    public static final int textColorforCheckBox = 0x7f06000a;
    public static final int textColorforItemTitle = 0x7f060008;
    public static final int text_minor = 0x7f060021;
    public static final int title_icon = 0x7f060020;
    /**
     * At 0x7f06007b this is the largest value in the class, while every other color stays at or
     * below 0x7f06003b, so the values do not form one dense range.
     */
    public static final int top_text_right = 0x7f06007b;
    public static final int transparent = 0x7f060013;
    public static final int umeng_fb_audo_dialog_bg = 0x7f060034;
    public static final int umeng_fb_background = 0x7f060036;
    public static final int umeng_fb_gray = 0x7f060030;
    public static final int umeng_fb_lightblue = 0x7f06002f;
    public static final int umeng_fb_lightblue1 = 0x7f06002e;
    public static final int umeng_fb_line = 0x7f060031;
    public static final int umeng_fb_secondary_text_light = 0x7f060032;
    public static final int umeng_fb_tab_bg_pressed = 0x7f060035;
    public static final int umeng_fb_white = 0x7f060033;
    public static final int unPresentMonth_FontColor = 0x7f060024;
    public static final int viewfinder_frame = 0x7f060037;
    public static final int viewfinder_laser = 0x7f060038;
    public static final int viewfinder_mask = 0x7f060039;
    /**
     * Worked example: 0x7f060002 is 2131099650 in decimal, which is the form this handle takes
     * when an int is printed without hex formatting.
     */
    public static final int white = 0x7f060002;
}
