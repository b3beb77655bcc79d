/*
 * Describes custom view attributes for reading from XML. Each int[] lists the attribute IDs a view
 * asks for, and each Name_attr int gives the position of one attribute within its Name array. A
 * view passes the array to obtainStyledAttributes and then reads the returned TypedArray with the
 * matching index, so an index is only meaningful with its own array. Array entries are in
 * ascending numeric order, and the indices follow those positions rather than the alphabetical
 * order in which the index constants are declared.
 */
package com.evravex.insurance;

public final class R$styleable {
    /**
     * ActionBar_title and CMYFlowView_sidebuffer are both 0 because each of their arrays has a
     * single entry. Indices restart at 0 for every array, so equal values across different groups
     * mean nothing.
     */
    public static final int ActionBar_title = 0x00000000;
    public static final int CMYFlowView_sidebuffer = 0x00000000;
    /**
     * HorizontalListView_android_divider is 1 while HorizontalListView_android_fadingEdgeLength is
     * 0. Each index comes from where that attribute sits in the HorizontalListView array, not from
     * name order, and dividerWidth takes the last slot, index 3.
     */
    public static final int HorizontalListView_android_divider = 0x00000001;
    public static final int HorizontalListView_android_fadingEdgeLength = 0x00000000;
    public static final int HorizontalListView_android_requiresFadingEdge = 0x00000002;
    public static final int HorizontalListView_dividerWidth = 0x00000003;
    /**
     * The five IndeterminateProgressBar indices cover 0 to 4 once each. fromDegree is 3, so it
     * reads the fourth array entry, 0x7f010004.
     */
    public static final int IndeterminateProgressBar_duration = 0x00000000;
    public static final int IndeterminateProgressBar_fromDegree = 0x00000003;
    public static final int IndeterminateProgressBar_pivotX = 0x00000001;
    public static final int IndeterminateProgressBar_pivotY = 0x00000002;
    public static final int IndeterminateProgressBar_toDegree = 0x00000004;
    /**
     * NumberPicker_isEnable is 9, the last slot of the ten-entry NumberPicker array, so it reads
     * 0x7f010043. NumberPicker_normalTextColor at 0 reads 0x7f01003a.
     */
    public static final int NumberPicker_isEnable = 0x00000009;
    public static final int NumberPicker_itemNumber = 0x00000005;
    public static final int NumberPicker_lineColor = 0x00000006;
    public static final int NumberPicker_maskHight = 0x00000007;
    public static final int NumberPicker_noEmpty = 0x00000008;
    public static final int NumberPicker_normalTextColor = 0x00000000;
    public static final int NumberPicker_normalTextSize = 0x00000001;
    public static final int NumberPicker_selecredTextColor = 0x00000002;
    public static final int NumberPicker_selecredTextSize = 0x00000003;
    public static final int NumberPicker_unitHight = 0x00000004;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00000002;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00000005;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00000000;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00000003;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00000007;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00000009;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00000008;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00000006;
    /**
     * pstsTextAllCaps at 0x0000000a is index 10, the last of the eleven PagerSlidingTabStrip
     * entries.
     */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x0000000a;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00000001;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00000004;
    public static final int PiegraphView_moveSpeed = 0x00000000;
    public static final int PiegraphView_radius = 0x00000001;
    public static final int PiegraphView_strokeWidth = 0x00000002;
    /**
     * The PullToRefresh indices use each value from 0 to 15 once, matching the sixteen entries in
     * the PullToRefresh array.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 0x0000000d;
    public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;
    public static final int PullToRefresh_ptrDrawable = 0x00000006;
    public static final int PullToRefresh_ptrDrawableBottom = 0x0000000f;
    public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;
    public static final int PullToRefresh_ptrDrawableStart = 0x00000007;
    public static final int PullToRefresh_ptrDrawableTop = 0x0000000e;
    public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;
    public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;
    public static final int PullToRefresh_ptrMode = 0x00000004;
    public static final int PullToRefresh_ptrOverScroll = 0x00000009;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;
    public static final int PullToRefresh_ptrShowIndicator = 0x00000005;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;
    public static final int RoundProgressBar_max = 0x00000005;
    public static final int RoundProgressBar_roundColor = 0x00000000;
    public static final int RoundProgressBar_roundProgressColor = 0x00000001;
    public static final int RoundProgressBar_roundWidth = 0x00000002;
    /**
     * RoundProgressBar_style is index 7, the last of eight entries. It reads 0x7f010028.
     */
    public static final int RoundProgressBar_style = 0x00000007;
    public static final int RoundProgressBar_textColor = 0x00000003;
    public static final int RoundProgressBar_textIsDisplayable = 0x00000006;
    public static final int RoundProgressBar_textSize = 0x00000004;
    /**
     * The SlidingMenu indices cover 0 to 13 once each, for the fourteen-entry SlidingMenu array.
     * SlidingMenu_mode at 0 reads 0x7f010029.
     */
    public static final int SlidingMenu_behindOffset = 0x00000003;
    public static final int SlidingMenu_behindScrollScale = 0x00000005;
    public static final int SlidingMenu_behindWidth = 0x00000004;
    public static final int SlidingMenu_fadeDegree = 0x0000000b;
    public static final int SlidingMenu_fadeEnabled = 0x0000000a;
    public static final int SlidingMenu_mode = 0x00000000;
    public static final int SlidingMenu_selectorDrawable = 0x0000000d;
    public static final int SlidingMenu_selectorEnabled = 0x0000000c;
    public static final int SlidingMenu_shadowDrawable = 0x00000008;
    public static final int SlidingMenu_shadowWidth = 0x00000009;
    public static final int SlidingMenu_touchModeAbove = 0x00000006;
    public static final int SlidingMenu_touchModeBehind = 0x00000007;
    public static final int SlidingMenu_viewAbove = 0x00000001;
    public static final int SlidingMenu_viewBehind = 0x00000002;
    /**
     * The arrays are declared in a different order from the index constants, with CMYFlowView
     * first. Declaration order has no effect; only each array's contents and their order inside it
     * matter.
     */
    public static final int[] CMYFlowView = {
            0x7f010045
    };
    public static final int[] ActionBar = {
            0x7f010000
    };
    /**
     * Three entries below 0x7f000000 come before the single 0x7f entry. This ascending order fixes
     * indices 0 to 2 for the android_ names and index 3 for dividerWidth.
     */
    public static final int[] HorizontalListView = {
            0x010100e0,
            0x01010129,
            0x010103a5,
            0x7f010044
    };
    /**
     * The 0x7f01 entries across all arrays run from 0x7f010000 to 0x7f010045, with each number
     * used once. ActionBar takes the first number, this array the next five, PagerSlidingTabStrip
     * 0x7f010006 to 0x7f010010, and so on.
     */
    public static final int[] IndeterminateProgressBar = {
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005
    };
    public static final int[] NumberPicker = {
            0x7f01003a,
            0x7f01003b,
            0x7f01003c,
            0x7f01003d,
            0x7f01003e,
            0x7f01003f,
            0x7f010040,
            0x7f010041,
            0x7f010042,
            0x7f010043
    };
    public static final int[] PagerSlidingTabStrip = {
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b,
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f,
            0x7f010010
    };
    public static final int[] PiegraphView = {
            0x7f010037,
            0x7f010038,
            0x7f010039
    };
    /**
     * Sixteen consecutive entries run from 0x7f010011 to 0x7f010020.
     * PullToRefresh_ptrDrawableBottom, at index 15, therefore reads 0x7f010011 + 15 = 0x7f010020.
     */
    public static final int[] PullToRefresh = {
            0x7f010011,
            0x7f010012,
            0x7f010013,
            0x7f010014,
            0x7f010015,
            0x7f010016,
            0x7f010017,
            0x7f010018,
            0x7f010019,
            0x7f01001a,
            0x7f01001b,
            0x7f01001c,
            0x7f01001d,
            0x7f01001e,
            0x7f01001f,
            0x7f010020
    };
    public static final int[] RoundProgressBar = {
            0x7f010021,
            0x7f010022,
            0x7f010023,
            0x7f010024,
            0x7f010025,
            0x7f010026,
            0x7f010027,
            0x7f010028
    };
    /**
     * Fourteen entries run from 0x7f010029 to 0x7f010036. SlidingMenu_viewAbove, at index 1, reads
     * 0x7f01002a.
     */
    public static final int[] SlidingMenu = {
            0x7f010029,
            0x7f01002a,
            0x7f01002b,
            0x7f01002c,
            0x7f01002d,
            0x7f01002e,
            0x7f01002f,
            0x7f010030,
            0x7f010031,
            0x7f010032,
            0x7f010033,
            0x7f010034,
            0x7f010035,
            0x7f010036
    };
}
