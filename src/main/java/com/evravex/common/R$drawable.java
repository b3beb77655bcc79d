/*
 * Maps drawable names to int constants that all share the hex prefix 0x7f02, for use as Android
 * resource handles. The class has no methods and no mutable state. Each field is a compile-time
 * constant that is copied into the classes reading it, so those classes must be recompiled to see
 * a changed value. Several names here also appear in the id class with different values, so a
 * drawable handle and a view id of the same name are never interchangeable.
 */
package com.evravex.common;

/**
 * Final and used only as a namespace. Declarations are ordered by name, and the values in that
 * order climb with gaps.
 */
public final class R$drawable {
    /**
     * Lowest value in the class: 0x7f020000 is 2130837504 in decimal.
     */
    public static final int abc_bg_top = 0x7f020000;
    public static final int actionbar_white = 0x7f020002;
    /**
     * This field and the seven after it hold the consecutive values 0x7f020003 through 0x7f02000a.
     * The next field, btn, jumps to 0x7f020024.
     */
    public static final int alipay_dialog_button_colorlist = 0x7f020003;
    public static final int alipay_dialog_button_submit = 0x7f020004;
    public static final int alipay_popup_bg = 0x7f020005;
    public static final int alipay_refresh = 0x7f020006;
    public static final int alipay_refresh_button = 0x7f020007;
    public static final int alipay_refresh_push = 0x7f020008;
    public static final int alipay_title = 0x7f020009;
    public static final int alipay_title_background = 0x7f02000a;
    public static final int btn = 0x7f020024;
    public static final int btn_add_pic = 0x7f020025;
    public static final int btn_cancel = 0x7f020026;
    /**
     * btn_cancel is 0x7f020026 but btn_confirm is 0x7f02002d, so neighbours by name are not
     * neighbours by value.
     */
    public static final int btn_confirm = 0x7f02002d;
    public static final int btn_del = 0x7f02002e;
    public static final int dialog_bg_click = 0x7f02003b;
    public static final int dialog_bg_normal = 0x7f02003c;
    public static final int dialog_cut_line = 0x7f02003d;
    /**
     * Shares its name with the view id dialog_split_v but holds 0x7f02003f, whereas that id is
     * 0x7f0a01b4. Passing one where the other is expected refers to a different resource.
     */
    public static final int dialog_split_h = 0x7f02003e;
    public static final int dialog_split_v = 0x7f02003f;
    /**
     * Normal and pressed variants sit at adjacent values, here 0x7f02004f and 0x7f020050. The same
     * holds for the cancel, confirm, del, go_bg, more, single_selected and square pairs. Code
     * should still name both fields and never add 1 to get the second.
     */
    public static final int img_add_pic_normal = 0x7f02004f;
    public static final int img_add_pic_press = 0x7f020050;
    public static final int img_arrow_down = 0x7f020054;
    public static final int img_arrow_next_month = 0x7f020056;
    public static final int img_arrow_normal = 0x7f020057;
    public static final int img_arrow_orange_left_down = 0x7f020058;
    public static final int img_arrow_orange_left_normal = 0x7f020059;
    public static final int img_arrow_orange_right_down = 0x7f02005a;
    public static final int img_arrow_orange_right_normal = 0x7f02005b;
    public static final int img_arrow_previous_month = 0x7f02005c;
    public static final int img_back_black = 0x7f02005f;
    public static final int img_back_white = 0x7f020060;
    public static final int img_bg_img = 0x7f020068;
    public static final int img_bg_rectangle = 0x7f02006b;
    public static final int img_box = 0x7f020071;
    public static final int img_box_down = 0x7f020072;
    public static final int img_cancel_normal = 0x7f02007b;
    public static final int img_cancel_press = 0x7f02007c;
    public static final int img_capture = 0x7f02007d;
    public static final int img_check_orange = 0x7f02007f;
    public static final int img_circle_white = 0x7f020082;
    public static final int img_close = 0x7f020083;
    /**
     * Spelled img_confirm_noraml, and it must be referenced exactly that way. Its pressed partner
     * below is 0x7f020088.
     */
    public static final int img_confirm_noraml = 0x7f020087;
    public static final int img_confirm_press = 0x7f020088;
    public static final int img_default_pic = 0x7f020090;
    public static final int img_del_normal = 0x7f020091;
    public static final int img_del_press = 0x7f020092;
    public static final int img_delete = 0x7f020093;
    public static final int img_go_bg_normal = 0x7f0200ac;
    public static final int img_go_bg_press = 0x7f0200ad;
    public static final int img_go_normal = 0x7f0200ae;
    public static final int img_loading = 0x7f0200d3;
    public static final int img_loading_white = 0x7f0200d4;
    public static final int img_more_normal = 0x7f020108;
    public static final int img_more_press = 0x7f020109;
    public static final int img_nodata = 0x7f020111;
    public static final int img_pull_arrow_down = 0x7f020138;
    public static final int img_pull_arrow_down_white = 0x7f020139;
    public static final int img_record_item_bg = 0x7f020146;
    public static final int img_refresh = 0x7f020147;
    /**
     * The three result levels run consecutively from 0x7f02014b to 0x7f02014d, in the same order
     * as their numeric suffixes.
     */
    public static final int img_result_lv1 = 0x7f02014b;
    public static final int img_result_lv2 = 0x7f02014c;
    public static final int img_result_lv3 = 0x7f02014d;
    public static final int img_scan_line = 0x7f02014f;
    public static final int img_scan_mask = 0x7f020150;
    public static final int img_single_selected_normal = 0x7f020170;
    public static final int img_single_selected_press = 0x7f020171;
    public static final int img_square_down = 0x7f020176;
    public static final int img_square_normal = 0x7f020177;
    public static final int img_sso_evravex_account = 0x7f020178;
    public static final int info = 0x7f02019f;
    public static final int layout_box_bg = 0x7f0201a0;
    public static final int layout_box_bg_noup = 0x7f0201a1;
    public static final int left_arrow_selector = 0x7f0201a4;
    public static final int loading_bg = 0x7f0201a6;
    public static final int more_selector = 0x7f0201ae;
    public static final int photo_choose_bg = 0x7f0201af;
    public static final int plug_psts_background_tab = 0x7f0201b1;
    public static final int right_arrow_selector = 0x7f0201b5;
    /**
     * s01 through s18 hold the eighteen consecutive values 0x7f0201b6 to 0x7f0201c7, one apart and
     * in suffix order. For example, s10 is 0x7f0201bf, which is s01 plus 9.
     */
    public static final int s01 = 0x7f0201b6;
    public static final int s02 = 0x7f0201b7;
    public static final int s03 = 0x7f0201b8;
    public static final int s04 = 0x7f0201b9;
    public static final int s05 = 0x7f0201ba;
    public static final int s06 = 0x7f0201bb;
    public static final int s07 = 0x7f0201bc;
    public static final int s08 = 0x7f0201bd;
    public static final int s09 = 0x7f0201be;
    public static final int s10 = 0x7f0201bf;
    public static final int s11 = 0x7f0201c0;
    public static final int s12 = 0x7f0201c1;
    public static final int s13 = 0x7f0201c2;
    public static final int s14 = 0x7f0201c3;
    public static final int s15 = 0x7f0201c4;
    public static final int s16 = 0x7f0201c5;
    public static final int s17 = 0x7f0201c6;
    public static final int s18 = 0x7f0201c7;
    public static final int top_left_bg = 0x7f0201d7;
    /**
     * The off and on handles are adjacent: torch_off is 0x7f0201d8 and torch_on is 0x7f0201d9.
     */
    public static final int torch_off = 0x7f0201d8;
    public static final int torch_on = 0x7f0201d9;
    /**
     * This field and the twelve after it fill 0x7f0201da through 0x7f0201e6 without a gap. Within
     * that run, the three audio_play frames are consecutive at 0x7f0201de to 0x7f0201e0.
     */
    public static final int umeng_fb_action_replay = 0x7f0201da;
    public static final int umeng_fb_arrow_right = 0x7f0201db;
    public static final int umeng_fb_audio_dialog_cancel = 0x7f0201dc;
    public static final int umeng_fb_audio_dialog_content = 0x7f0201dd;
    public static final int umeng_fb_audio_play_01 = 0x7f0201de;
    public static final int umeng_fb_audio_play_02 = 0x7f0201df;
    public static final int umeng_fb_audio_play_03 = 0x7f0201e0;
    public static final int umeng_fb_audio_play_bg = 0x7f0201e1;
    public static final int umeng_fb_help_tab_bg = 0x7f0201e2;
    public static final int umeng_fb_keyboard = 0x7f0201e3;
    public static final int umeng_fb_plus = 0x7f0201e4;
    public static final int umeng_fb_record = 0x7f0201e5;
    public static final int umeng_fb_round_white_bg = 0x7f0201e6;
    /**
     * After a one-step gap at 0x7f0201e7, wheel_bg and wheel_val take 0x7f0201e8 and 0x7f0201e9.
     * wheel_val holds the largest value in the class.
     */
    public static final int wheel_bg = 0x7f0201e8;
    public static final int wheel_val = 0x7f0201e9;
}
