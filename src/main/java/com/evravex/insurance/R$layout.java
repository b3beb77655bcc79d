/*
 * Maps each layout resource name to the int ID that Android APIs such as setContentView and
 * LayoutInflater.inflate take to load that layout. The class holds only static final int
 * constants, with no state or methods. Java inlines such compile-time constants into every class
 * that reads them, so code compiled against other values keeps those values until it is rebuilt.
 * The 216 values run consecutively from 2130903040, rising by one per field in declaration order.
 * The names are declared in ascending character-code order.
 */
package com.evravex.insurance;

/**
 * Nothing here is computed at run time. A number here only finds the intended layout when the
 * resource table packaged with the same build holds that layout under that ID; lookups through the
 * resource system with a mismatched number fail or load some other layout.
 */
public final class R$layout {
    /**
     * This is the lowest ID in the class, and each later field adds one. A field's value is
     * therefore 2130903040 plus its zero-based position: ab__actionbar_more at position 2 gives
     * 2130903042.
     */
    public static final int ab__actionbar = 2130903040;
    public static final int ab__actionbar_image_item = 2130903041;
    public static final int ab__actionbar_more = 2130903042;
    public static final int ab__actionbar_more_item = 2130903043;
    public static final int ab__actionbar_msg_item = 2130903044;
    public static final int ab__actionbar_progress = 2130903045;
    public static final int ab__actionbar_text_item = 2130903046;
    /**
     * This single-underscore name sorts after every ab__ name because the underscore character
     * code is below that of a. That is why it follows the double-underscore group and takes the
     * next consecutive value, 2130903047 at position 7.
     */
    public static final int ab_actionbar_view_item = 2130903047;
    public static final int actionbar_more_item_textview = 2130903048;
    /**
     * This name starts with a, so it sorts after the ab_ names and actionbar_ names. It begins the
     * run of remaining a-names at position 9.
     */
    public static final int activity_user_vantages = 2130903049;
    public static final int alipay = 2130903050;
    public static final int alipay_title = 2130903051;
    public static final int bpush_download_progress = 2130903052;
    public static final int bpush_media_list = 2130903053;
    public static final int bpush_media_list_item = 2130903054;
    /**
     * The cmy_activity_ block spans 2130903055 to 2130903114, which is sixty consecutive IDs.
     * cmy_activity_about_us sits at position 15, so its value is 2130903040 + 15 = 2130903055.
     */
    public static final int cmy_activity_about_us = 2130903055;
    public static final int cmy_activity_addcarinfo = 2130903056;
    public static final int cmy_activity_address_adapter = 2130903057;
    public static final int cmy_activity_agreement = 2130903058;
    public static final int cmy_activity_base_leftcenterright_btn = 2130903059;
    public static final int cmy_activity_base_lv = 2130903060;
    public static final int cmy_activity_base_scrollpager = 2130903061;
    public static final int cmy_activity_base_sv = 2130903062;
    public static final int cmy_activity_base_swplv = 2130903063;
    public static final int cmy_activity_choose_car = 2130903064;
    public static final int cmy_activity_citiy = 2130903065;
    public static final int cmy_activity_confirmorder = 2130903066;
    public static final int cmy_activity_confirmpay = 2130903067;
    public static final int cmy_activity_edit = 2130903068;
    public static final int cmy_activity_environment = 2130903069;
    public static final int cmy_activity_feedback = 2130903070;
    public static final int cmy_activity_fill_info = 2130903071;
    public static final int cmy_activity_goods_detail = 2130903072;
    public static final int cmy_activity_goods_detail_item = 2130903073;
    public static final int cmy_activity_guide = 2130903074;
    public static final int cmy_activity_image_detail = 2130903075;
    public static final int cmy_activity_insurance_add_bankcard = 2130903076;
    public static final int cmy_activity_insurance_add_mailaddr = 2130903077;
    public static final int cmy_activity_insurance_choose = 2130903078;
    public static final int cmy_activity_insurance_fill_car_info = 2130903079;
    public static final int cmy_activity_insurance_fill_insurance_info = 2130903080;
    public static final int cmy_activity_insurance_fill_order_info = 2130903081;
    public static final int cmy_activity_insurance_quotes = 2130903082;
    public static final int cmy_activity_insurance_quotes_detail = 2130903083;
    public static final int cmy_activity_insurance_quotes_service = 2130903084;
    public static final int cmy_activity_insurance_show_mailaddr = 2130903085;
    /**
     * This name follows every cmy_activity_insurance_ name because the underscore sorts before m.
     * The same rule places cmy_activity_mine_gift_layout ahead of cmy_activity_minecar.
     */
    public static final int cmy_activity_insurancemenu_detail_item = 2130903086;
    public static final int cmy_activity_layout_scrollpager = 2130903087;
    public static final int cmy_activity_location = 2130903088;
    public static final int cmy_activity_login = 2130903089;
    public static final int cmy_activity_main = 2130903090;
    public static final int cmy_activity_mallpay_item = 2130903091;
    public static final int cmy_activity_messagedetail = 2130903092;
    public static final int cmy_activity_mine_gift_layout = 2130903093;
    public static final int cmy_activity_minecar = 2130903094;
    public static final int cmy_activity_minefriend = 2130903095;
    public static final int cmy_activity_modifyaddress = 2130903096;
    public static final int cmy_activity_order_result = 2130903097;
    public static final int cmy_activity_orderdetail_item = 2130903098;
    public static final int cmy_activity_orderinfo = 2130903099;
    public static final int cmy_activity_orderinsurance_detail = 2130903100;
    public static final int cmy_activity_orderinsurance_item = 2130903101;
    public static final int cmy_activity_ordermall_item = 2130903102;
    public static final int cmy_activity_pay_result = 2130903103;
    public static final int cmy_activity_pop_activities = 2130903104;
    public static final int cmy_activity_pop_grid = 2130903105;
    public static final int cmy_activity_push_setting = 2130903106;
    public static final int cmy_activity_qr_scan = 2130903107;
    public static final int cmy_activity_setting = 2130903108;
    public static final int cmy_activity_share = 2130903109;
    public static final int cmy_activity_showimage_dialog_activity = 2130903110;
    public static final int cmy_activity_splash = 2130903111;
    public static final int cmy_activity_to_auth = 2130903112;
    public static final int cmy_activity_userinfo = 2130903113;
    public static final int cmy_activity_web = 2130903114;
    /**
     * From here the cmy_ names no longer carry activity_, and they continue the same sequence
     * without a gap. cmy_activity_web holds 2130903114 and cmy_app_dialog holds 2130903115.
     */
    public static final int cmy_app_dialog = 2130903115;
    public static final int cmy_app_load = 2130903116;
    public static final int cmy_calendar = 2130903117;
    public static final int cmy_code = 2130903118;
    public static final int cmy_code_dialog = 2130903119;
    public static final int cmy_fragment_base_lv = 2130903120;
    public static final int cmy_fragment_base_sv = 2130903121;
    public static final int cmy_fragment_base_swplv = 2130903122;
    public static final int cmy_fragment_mall = 2130903123;
    public static final int cmy_fragment_mine = 2130903124;
    public static final int cmy_fragment_quotation = 2130903125;
    public static final int cmy_image_detail_pager = 2130903126;
    public static final int cmy_layout_prodlg = 2130903127;
    public static final int cmy_layout_viewpager = 2130903128;
    public static final int cmy_notification = 2130903129;
    public static final int cmy_pay = 2130903130;
    public static final int cmy_phone = 2130903131;
    public static final int cmy_photo_dialog = 2130903132;
    /**
     * The dialog_ group holds four IDs, 2130903133 through 2130903136, at positions 93 to 96.
     */
    public static final int dialog_alert = 2130903133;
    public static final int dialog_base = 2130903134;
    public static final int dialog_option = 2130903135;
    public static final int dialog_wheel = 2130903136;
    public static final int fragment_image_detail = 2130903137;
    /**
     * Ten consecutive names share the fragment_ prefix, from fragment_image_detail at 2130903137
     * to fragment_profit_order_listitem at 2130903145. All but the first and last continue with
     * insurance_.
     */
    public static final int fragment_insurance_accurate_quotation = 2130903138;
    public static final int fragment_insurance_main_accuratequote = 2130903139;
    public static final int fragment_insurance_mine_baseinfo = 2130903140;
    public static final int fragment_insurance_mine_main = 2130903141;
    public static final int fragment_insurance_mine_moreinfo = 2130903142;
    public static final int fragment_insurance_profit_listitem = 2130903143;
    public static final int fragment_insurance_quote_vantages = 2130903144;
    public static final int fragment_profit_order_listitem = 2130903145;
    public static final int h5_screen = 2130903146;
    public static final int include_options = 2130903147;
    public static final int include_optionspicker = 2130903148;
    public static final int include_timepicker = 2130903149;
    /**
     * The item_ block starts here at position 110, so 2130903040 + 110 = 2130903150. It runs for
     * 34 IDs, up to item_text_small at 2130903183.
     */
    public static final int item_choose_car = 2130903150;
    public static final int item_city = 2130903151;
    public static final int item_common_line = 2130903152;
    public static final int item_district = 2130903153;
    public static final int item_double_text = 2130903154;
    public static final int item_goods = 2130903155;
    public static final int item_guide = 2130903156;
    public static final int item_image = 2130903157;
    public static final int item_insurance_ant_child = 2130903158;
    public static final int item_insurance_quotes = 2130903159;
    public static final int item_insurance_quotes_detail_list = 2130903160;
    public static final int item_insurance_quotes_name_child = 2130903161;
    public static final int item_insurance_quotes_name_group = 2130903162;
    public static final int item_insurance_service_name_child = 2130903163;
    public static final int item_insurancemenu_layout = 2130903164;
    public static final int item_layout_antshow = 2130903165;
    public static final int item_layout_antshow_item = 2130903166;
    public static final int item_login_user = 2130903167;
    public static final int item_menu = 2130903168;
    public static final int item_message = 2130903169;
    public static final int item_mine_friend_invitelistitem = 2130903170;
    public static final int item_mine_friend_listitem = 2130903171;
    public static final int item_mine_gift = 2130903172;
    public static final int item_mine_order = 2130903173;
    public static final int item_mine_vanges_expense = 2130903174;
    public static final int item_month = 2130903175;
    public static final int item_multi_choice = 2130903176;
    public static final int item_order_info = 2130903177;
    public static final int item_order_layout = 2130903178;
    public static final int item_pop_grid = 2130903179;
    public static final int item_province = 2130903180;
    public static final int item_single_choice = 2130903181;
    public static final int item_text_default = 2130903182;
    public static final int item_text_small = 2130903183;
    /**
     * The layout_ block starts at position 144, giving 2130903184. It runs for 44 IDs, up to
     * layout_webview at 2130903227.
     */
    public static final int layout_ad = 2130903184;
    public static final int layout_ant_insurance_group = 2130903185;
    public static final int layout_app_msg = 2130903186;
    public static final int layout_base_sv = 2130903187;
    public static final int layout_bottom = 2130903188;
    public static final int layout_button_phone = 2130903189;
    public static final int layout_change_city = 2130903190;
    public static final int layout_common_gv = 2130903191;
    public static final int layout_common_lv = 2130903192;
    public static final int layout_date = 2130903193;
    public static final int layout_dialog = 2130903194;
    public static final int layout_edittext = 2130903195;
    public static final int layout_head_title = 2130903196;
    public static final int layout_insurance_quotes = 2130903197;
    public static final int layout_insurance_service = 2130903198;
    public static final int layout_line_grey = 2130903199;
    /**
     * A name that extends another with a trailing digit sorts right after it, so layout_line_grey1
     * takes 2130903200, one above layout_line_grey.
     */
    public static final int layout_line_grey1 = 2130903200;
    public static final int layout_line_white = 2130903201;
    public static final int layout_linear_vertical = 2130903202;
    public static final int layout_lv = 2130903203;
    public static final int layout_lv_footer_button = 2130903204;
    public static final int layout_lv_header_view_ant_quotes = 2130903205;
    public static final int layout_main_fast_quotation = 2130903206;
    public static final int layout_narrow_lv = 2130903207;
    public static final int layout_nickname = 2130903208;
    public static final int layout_no_data = 2130903209;
    public static final int layout_order_help = 2130903210;
    public static final int layout_phone_name = 2130903211;
    public static final int layout_photo_item = 2130903212;
    public static final int layout_prodlg = 2130903213;
    public static final int layout_pullrefresh_listview = 2130903214;
    public static final int layout_pullrefresh_lv = 2130903215;
    /**
     * In this group, layout_select_ names come before layout_selectcaeadd because the underscore
     * sorts before c.
     */
    public static final int layout_select_brithday = 2130903216;
    public static final int layout_select_photo = 2130903217;
    public static final int layout_selectcaeadd = 2130903218;
    public static final int layout_share = 2130903219;
    public static final int layout_show_carnum = 2130903220;
    public static final int layout_sort_spinner = 2130903221;
    public static final int layout_text = 2130903222;
    public static final int layout_text_view = 2130903223;
    public static final int layout_top_spinner = 2130903224;
    public static final int layout_user_info = 2130903225;
    public static final int layout_vertical_line = 2130903226;
    public static final int layout_webview = 2130903227;
    /**
     * The remaining names after the layout_ block start with p, s or u and stay in character-code
     * order. pull_to_load_footer precedes pull_to_refresh_header because l sorts before r.
     */
    public static final int pull_to_load_footer = 2130903228;
    public static final int pull_to_refresh_header = 2130903229;
    public static final int scan_qr = 2130903230;
    public static final int slide_menu = 2130903231;
    public static final int statistics_layout = 2130903232;
    /**
     * Fifteen umeng_fb_ layouts occupy 2130903233 through 2130903247, which are positions 193 to
     * 207.
     */
    public static final int umeng_fb_activity_conversation = 2130903233;
    public static final int umeng_fb_activity_help = 2130903234;
    public static final int umeng_fb_audio_dialog = 2130903235;
    public static final int umeng_fb_contact = 2130903236;
    public static final int umeng_fb_contact_spinner = 2130903237;
    public static final int umeng_fb_fragment = 2130903238;
    public static final int umeng_fb_fragment_question = 2130903239;
    public static final int umeng_fb_image_dialog = 2130903240;
    public static final int umeng_fb_input_contact = 2130903241;
    public static final int umeng_fb_input_conversation = 2130903242;
    public static final int umeng_fb_input_conversation_audio = 2130903243;
    public static final int umeng_fb_reply_item_audio = 2130903244;
    public static final int umeng_fb_reply_item_image = 2130903245;
    public static final int umeng_fb_reply_item_text = 2130903246;
    public static final int umeng_fb_welcome_item = 2130903247;
    /**
     * The final eight IDs belong to the upphoto_ prefix, with activity_ names ahead of item_
     * names.
     */
    public static final int upphoto_activity_image_bucket_choose = 2130903248;
    public static final int upphoto_activity_image_choose = 2130903249;
    public static final int upphoto_activity_publish = 2130903250;
    public static final int upphoto_activity_zoom = 2130903251;
    public static final int upphoto_item_bucket_list = 2130903252;
    public static final int upphoto_item_image_list = 2130903253;
    public static final int upphoto_item_popupwindow = 2130903254;
    /**
     * This is the highest ID, at position 215: 2130903040 + 215 = 2130903255. That makes 216
     * layouts in total.
     */
    public static final int upphoto_item_publish = 2130903255;
}
