/*
 * Maps view and message identifiers to int constants that all share the hex prefix 0x7f0a, for use
 * as Android resource ids. The class has no methods and no mutable state, and other code reads
 * these public static final fields directly. Each is a compile-time constant, so its value is
 * copied into reading classes at build time. It can also appear as a case label in a switch,
 * because within this class every shown value is distinct.
 */
package com.evravex.common;

/**
 * Declarations are ordered mostly by name, while values fall in small consecutive runs that group
 * related ids, so neither order can stand in for a lookup by name.
 */
public final class R$id {
    /**
     * Uppercase and lowercase names are distinct Java identifiers, so AlipayTitle and the
     * lowercase names below never collide.
     */
    public static final int AlipayTitle = 0x7f0a0063;
    /**
     * FILL and STROKE are adjacent, at 0x7f0a004d and 0x7f0a004e.
     */
    public static final int FILL = 0x7f0a004d;
    public static final int STROKE = 0x7f0a004e;
    public static final int Top_Date = 0x7f0a0194;
    /**
     * actionbar is 0x7f0a0003 and standalone_action is 0x7f0a0004. actionbar_item,
     * actionbar_layout and actionbar_item1 to actionbar_item3 then run from 0x7f0a0005 to
     * 0x7f0a0009, with the layout placed between item and item1.
     */
    public static final int actionbar = 0x7f0a0003;
    public static final int actionbar_item = 0x7f0a0005;
    public static final int actionbar_item1 = 0x7f0a0007;
    public static final int actionbar_item2 = 0x7f0a0008;
    public static final int actionbar_item3 = 0x7f0a0009;
    public static final int actionbar_layout = 0x7f0a0006;
    /**
     * auto_focus starts a run that continues through decode, decode_failed, decode_succeeded,
     * encode_failed, encode_succeeded, launch_product_query, quit, restart_preview,
     * return_scan_result and both search_book_contents fields. Together they fill 0x7f0a000b to
     * 0x7f0a0016 without repeats, so all of them can share one switch.
     */
    public static final int auto_focus = 0x7f0a000b;
    /**
     * both, disabled, manualOnly and the four pull direction names fill 0x7f0a0043 to 0x7f0a0049
     * consecutively.
     */
    public static final int both = 0x7f0a0043;
    public static final int bottom_mask = 0x7f0a014f;
    /**
     * Shares its name with a drawable but holds 0x7f0a01ad rather than 0x7f020026. From here the
     * dialog, button and item1/item2 ids fill 0x7f0a01ad through 0x7f0a01be without a gap.
     */
    public static final int btn_cancel = 0x7f0a01ad;
    public static final int btn_confirm = 0x7f0a01b7;
    public static final int btn_next_month = 0x7f0a0196;
    public static final int btn_no = 0x7f0a029f;
    public static final int btn_pre_month = 0x7f0a0195;
    public static final int btn_refresh = 0x7f0a0064;
    public static final int btn_yes = 0x7f0a02a1;
    public static final int cancel = 0x7f0a01c2;
    public static final int cancel_layout = 0x7f0a01b8;
    /**
     * The capture ids, the four mask ids and tv_deng fill 0x7f0a014a through 0x7f0a0152. The order
     * runs containter, preview, top_mask, crop_layout, scan_line, then the bottom, left and right
     * masks.
     */
    public static final int capture_containter = 0x7f0a014a;
    public static final int capture_crop_layout = 0x7f0a014d;
    public static final int capture_preview = 0x7f0a014b;
    public static final int capture_scan_line = 0x7f0a014e;
    public static final int evravex = 0x7f0a004a;
    public static final int cmy_toast_layout = 0x7f0a019a;
    public static final int confirm = 0x7f0a01c4;
    public static final int count = 0x7f0a0319;
    public static final int cover = 0x7f0a0317;
    public static final int data_tv = 0x7f0a02bf;
    public static final int day = 0x7f0a0215;
    public static final int decode = 0x7f0a000c;
    public static final int decode_failed = 0x7f0a000d;
    public static final int decode_succeeded = 0x7f0a000e;
    public static final int dialog_button_group = 0x7f0a01b2;
    public static final int dialog_content = 0x7f0a01b6;
    public static final int dialog_content_view = 0x7f0a01b1;
    public static final int dialog_divider = 0x7f0a01af;
    public static final int dialog_message = 0x7f0a01b0;
    public static final int dialog_split_v = 0x7f0a01b4;
    public static final int dialog_title = 0x7f0a01ae;
    public static final int disabled = 0x7f0a0044;
    public static final int encode_failed = 0x7f0a000f;
    public static final int encode_succeeded = 0x7f0a0010;
    public static final int error_console = 0x7f0a020e;
    /**
     * Differs from umeng_fb_reply_item_view_line (0x7f0a02fe) despite the near-identical name, and
     * the same holds for the tag pair, so the prefix decides which view is meant.
     */
    public static final int fb_reply_item_view_line = 0x7f0a0305;
    public static final int fb_reply_item_view_tag = 0x7f0a0304;
    public static final int flip = 0x7f0a004b;
    public static final int fullscreen = 0x7f0a004f;
    /**
     * fullscreen_custom_content, error_console and main_content sit at 0x7f0a020d to 0x7f0a020f,
     * directly below the options and date-field ids.
     */
    public static final int fullscreen_custom_content = 0x7f0a020d;
    public static final int gridview = 0x7f0a0312;
    public static final int hour = 0x7f0a0216;
    public static final int image = 0x7f0a00b6;
    public static final int image_selected_bg = 0x7f0a031a;
    public static final int info_layout = 0x7f0a0318;
    /**
     * item1 ids take 0x7f0a01bc to 0x7f0a01be, above the item2 ids at 0x7f0a01b9 to 0x7f0a01bb, so
     * the numeric suffix does not follow value order.
     */
    public static final int item1_btn = 0x7f0a01bd;
    public static final int item1_layout = 0x7f0a01bc;
    public static final int item1_status = 0x7f0a01be;
    public static final int item2_btn = 0x7f0a01ba;
    public static final int item2_layout = 0x7f0a01b9;
    public static final int item2_status = 0x7f0a01bb;
    public static final int item_grid_image = 0x7f0a0320;
    /**
     * Spelled with a capital P, unlike its camera and cancel siblings. Its value 0x7f0a031e sits
     * between them.
     */
    public static final int item_popupwindows_Photo = 0x7f0a031e;
    public static final int item_popupwindows_camera = 0x7f0a031d;
    public static final int item_popupwindows_cancel = 0x7f0a031f;
    public static final int launch_product_query = 0x7f0a0011;
    public static final int layout = 0x7f0a01bf;
    public static final int layout_date = 0x7f0a01c1;
    public static final int layout_item_bf = 0x7f0a02eb;
    public static final int layout_piechart = 0x7f0a02e9;
    public static final int left = 0x7f0a002c;
    public static final int left_button = 0x7f0a01b3;
    public static final int left_mask = 0x7f0a0150;
    public static final int line = 0x7f0a01c0;
    /**
     * listview begins the run 0x7f0a0311 to 0x7f0a0320, which also holds gridview, the photo ids,
     * viewpager and the popup items. item_grid_image, at 0x7f0a0320, is the largest value in the
     * class.
     */
    public static final int listview = 0x7f0a0311;
    public static final int ll_popup = 0x7f0a031c;
    public static final int loading = 0x7f0a00b7;
    public static final int mainView = 0x7f0a0061;
    public static final int main_content = 0x7f0a020f;
    public static final int manualOnly = 0x7f0a0045;
    public static final int margin = 0x7f0a0050;
    public static final int min = 0x7f0a0217;
    public static final int month = 0x7f0a0214;
    public static final int nd_layout = 0x7f0a02be;
    public static final int net_tv = 0x7f0a02c0;
    /**
     * options3 is the lowest of the three at 0x7f0a0210, ahead of options1 (0x7f0a0211) and
     * options2 (0x7f0a0212).
     */
    public static final int options1 = 0x7f0a0211;
    public static final int options2 = 0x7f0a0212;
    public static final int options3 = 0x7f0a0210;
    public static final int parbar_view = 0x7f0a02ea;
    public static final int photo_bt_del = 0x7f0a0315;
    public static final int photo_bt_exit = 0x7f0a0314;
    public static final int photo_relativeLayout = 0x7f0a0313;
    public static final int pop_title = 0x7f0a01c3;
    public static final int postreq_ib = 0x7f0a02c6;
    public static final int prodlg_loading_iv = 0x7f0a019f;
    public static final int prodlg_loading_msg = 0x7f0a01a0;
    /**
     * ptr_lv and ptr_sv are the second and third smallest values here, at 0x7f0a0001 and
     * 0x7f0a0002.
     */
    public static final int ptr_lv = 0x7f0a0001;
    public static final int ptr_sv = 0x7f0a0002;
    public static final int pullDownFromTop = 0x7f0a0046;
    public static final int pullFromEnd = 0x7f0a0047;
    public static final int pullFromStart = 0x7f0a0048;
    public static final int pullUpFromBottom = 0x7f0a0049;
    /**
     * The footer and header pull ids fill 0x7f0a02de through 0x7f0a02e7 consecutively, with the
     * footer ids first.
     */
    public static final int pull_to_load_footer_content = 0x7f0a02de;
    public static final int pull_to_load_footer_hint_textview = 0x7f0a02e0;
    public static final int pull_to_load_footer_progressbar = 0x7f0a02df;
    public static final int pull_to_refresh_header_arrow = 0x7f0a02e6;
    public static final int pull_to_refresh_header_content = 0x7f0a02e1;
    public static final int pull_to_refresh_header_hint_textview = 0x7f0a02e3;
    public static final int pull_to_refresh_header_progressbar = 0x7f0a02e7;
    public static final int pull_to_refresh_header_text = 0x7f0a02e2;
    public static final int pull_to_refresh_header_time = 0x7f0a02e5;
    public static final int pull_to_refresh_last_update_time_text = 0x7f0a02e4;
    public static final int quit = 0x7f0a0012;
    public static final int relativeLayout1 = 0x7f0a0193;
    public static final int restart_preview = 0x7f0a0013;
    public static final int return_scan_result = 0x7f0a0014;
    public static final int right = 0x7f0a002d;
    public static final int right_button = 0x7f0a01b5;
    public static final int right_mask = 0x7f0a0151;
    public static final int rotate = 0x7f0a004c;
    public static final int search_book_contents_failed = 0x7f0a0015;
    public static final int search_book_contents_succeeded = 0x7f0a0016;
    public static final int selected_tag = 0x7f0a031b;
    public static final int selected_view = 0x7f0a000a;
    public static final int show_layout = 0x7f0a018c;
    public static final int slidingmenumain = 0x7f0a02e8;
    public static final int standalone_action = 0x7f0a0004;
    public static final int title = 0x7f0a0220;
    public static final int top_mask = 0x7f0a014c;
    public static final int tv_deng = 0x7f0a0152;
    public static final int tv_show_baifen = 0x7f0a02ec;
    public static final int tv_show_money = 0x7f0a02ed;
    public static final int tv_showtitle = 0x7f0a02a0;
    public static final int umeng_fb_action_collapse = 0x7f0a02f5;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0a02f3;
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0a02f1;
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f0a02f2;
    public static final int umeng_fb_audio_dialog_layout = 0x7f0a02f0;
    public static final int umeng_fb_contact_spinner = 0x7f0a02ff;
    public static final int umeng_fb_contact_title = 0x7f0a02f4;
    /**
     * Lowest value in the class, far below the other prefixed ids that start at 0x7f0a02ee.
     * 0x7f0a0000 is 2131361792 in decimal.
     */
    public static final int umeng_fb_container = 0x7f0a0000;
    public static final int umeng_fb_help_pager = 0x7f0a02ef;
    public static final int umeng_fb_help_tabs = 0x7f0a02ee;
    public static final int umeng_fb_image_detail_imageview = 0x7f0a02fb;
    public static final int umeng_fb_input_layout = 0x7f0a02fc;
    public static final int umeng_fb_keyboard_tag_btn = 0x7f0a0306;
    public static final int umeng_fb_plus_btn = 0x7f0a0303;
    public static final int umeng_fb_question = 0x7f0a02fa;
    public static final int umeng_fb_record_btn = 0x7f0a0307;
    public static final int umeng_fb_record_tag_btn = 0x7f0a0302;
    public static final int umeng_fb_reply_audio_duration = 0x7f0a030b;
    public static final int umeng_fb_reply_audio_layout = 0x7f0a0309;
    public static final int umeng_fb_reply_audio_play_anim = 0x7f0a030a;
    public static final int umeng_fb_reply_content = 0x7f0a030e;
    public static final int umeng_fb_reply_content_layout = 0x7f0a0308;
    public static final int umeng_fb_reply_date = 0x7f0a030c;
    public static final int umeng_fb_reply_image = 0x7f0a030f;
    public static final int umeng_fb_reply_item_view_line = 0x7f0a02fe;
    public static final int umeng_fb_reply_item_view_tag = 0x7f0a02fd;
    public static final int umeng_fb_reply_list = 0x7f0a02f9;
    public static final int umeng_fb_resend = 0x7f0a030d;
    public static final int umeng_fb_send_btn = 0x7f0a0300;
    public static final int umeng_fb_send_content = 0x7f0a0301;
    public static final int umeng_fb_send_layout = 0x7f0a02f7;
    public static final int umeng_fb_spinnerTarget = 0x7f0a02f6;
    public static final int umeng_fb_swipe_container = 0x7f0a02f8;
    public static final int umeng_fb_welcome_info = 0x7f0a0310;
    public static final int viewpager = 0x7f0a0316;
    public static final int webView = 0x7f0a0062;
    /**
     * year, month, day, hour and min take 0x7f0a0213 to 0x7f0a0217 in that order, from largest
     * time unit to smallest.
     */
    public static final int year = 0x7f0a0213;
}
