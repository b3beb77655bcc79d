/*
 * Maps style and theme names to the int IDs that Android takes wherever a style or theme resource
 * is expected, such as setTheme or dialog constructors. The 69 constants cover every value from
 * 2131296256 to 2131296324 exactly once. Declaration order is by name, but the values follow a
 * different order, so a field's value cannot be worked out from its neighbours. Java inlines these
 * compile-time constants into every class that reads them.
 */
package com.evravex.insurance;

public final class R$style {
    /**
     * ActionBar holds the lowest value, 2131296256. ActionBarItem, declared four fields later, has
     * 2131296257, one of several places where name order and value order part.
     */
    public static final int ActionBar = 2131296256;
    public static final int ActionBarButtonItem = 2131296259;
    public static final int ActionBarHomeItem = 2131296260;
    public static final int ActionBarHomeLogo = 2131296261;
    public static final int ActionBarItem = 2131296257;
    public static final int ActionBarProgressBar = 2131296262;
    public static final int ActionProgressBarItem = 2131296258;
    public static final int AlertDialog = 2131296264;
    /**
     * AnimBottom holds 2131296305, far above AppBaseTheme's 2131296278 on the next line. Adjacent
     * names give no hint about adjacent values.
     */
    public static final int AnimBottom = 2131296305;
    public static final int AppBaseTheme = 2131296278;
    public static final int AppTheme = 2131296267;
    public static final int Bottom_Up_Ani = 2131296302;
    public static final int CMYCustomDialog = 2131296265;
    public static final int CMYDialog_Ani_Bottom = 2131296301;
    public static final int CMYMyRatingBars = 2131296303;
    public static final int CMYMyRatingBars_Score = 2131296304;
    public static final int CMYProgressDialog = 2131296266;
    public static final int CustomCheckboxTheme = 2131296297;
    /**
     * MyDialog, at 2131296323, is the second-highest value. Only share_textview_style at
     * 2131296324 is higher.
     */
    public static final int MyDialog = 2131296323;
    public static final int MyDialogStyleBottom = 2131296306;
    public static final int PopupAnimation = 2131296263;
    public static final int button_bg_brack_default = 2131296308;
    public static final int button_bg_default = 2131296309;
    public static final int button_bg_small = 2131296310;
    public static final int button_bg_small_gray = 2131296311;
    /**
     * button_bg_small_lightblue is declared before button_bg_small_orange, yet it carries the
     * higher value: 2131296313 against 2131296312.
     */
    public static final int button_bg_small_lightblue = 2131296313;
    public static final int button_bg_small_orange = 2131296312;
    public static final int button_bg_small_purple = 2131296314;
    public static final int cmy_button_default = 2131296291;
    public static final int cmy_checkbox_default = 2131296296;
    public static final int cmy_image_default = 2131296292;
    public static final int cmy_layout_default = 2131296299;
    public static final int cmy_layout_small = 2131296298;
    public static final int cmy_logo_big = 2131296293;
    public static final int cmy_logo_default = 2131296294;
    public static final int cmy_logo_small = 2131296295;
    /**
     * cmy_rb9_default sorts before cmy_rb_default because 9 has a lower character code than the
     * underscore. Its value, 2131296289, is nonetheless two above cmy_rb_default's.
     */
    public static final int cmy_rb9_default = 2131296289;
    public static final int cmy_rb_default = 2131296287;
    public static final int cmy_rb_default_tab = 2131296288;
    public static final int cmy_text_big = 2131296290;
    public static final int cmy_text_default = 2131296282;
    public static final int cmy_text_little = 2131296283;
    public static final int cmy_text_micro = 2131296285;
    public static final int cmy_text_normal_small = 2131296286;
    public static final int cmy_text_small = 2131296284;
    public static final int commmon_transparent_window_style = 2131296275;
    public static final int common_dialog_anim_style = 2131296276;
    public static final int common_dialog_default_style = 2131296277;
    public static final int common_text_default = 2131296272;
    public static final int common_text_normal_small = 2131296268;
    public static final int common_text_small = 2131296269;
    public static final int dot_style = 2131296281;
    public static final int edittext_bg_default = 2131296320;
    public static final int img_style_default = 2131296321;
    public static final int img_style_small_default = 2131296270;
    public static final int layout_bg_default = 2131296318;
    public static final int layout_bg_small_default = 2131296319;
    public static final int layout_default = 2131296315;
    public static final int layout_linear_default = 2131296316;
    public static final int layout_linear_default_matchall = 2131296317;
    public static final int layout_re_default = 2131296322;
    public static final int pop_animation = 2131296274;
    public static final int share_textview_style = 2131296324;
    public static final int text_title_default = 2131296307;
    public static final int tm_DownInAnimation = 2131296271;
    public static final int umeng_fb_image_dialog_anim = 2131296280;
    public static final int umeng_fb_speech_dialog_style = 2131296279;
    public static final int view_animation = 2131296300;
    /**
     * viewline comes last by name but holds the low value 2131296273. Only looking a style up by
     * its name yields the right ID.
     */
    public static final int viewline = 2131296273;
}
