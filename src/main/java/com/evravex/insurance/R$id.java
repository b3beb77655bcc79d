/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no logic, so values are never computed or checked here. Each field is a static final
 * int set from a literal, which makes it a compile-time constant that javac copies into any class
 * that reads it. Changing a number here therefore reaches callers only once those callers are
 * recompiled too. Declaration order and value order are unrelated, so a field's neighbours in the
 * listing say nothing about its number, while neighbours in value often share a name prefix, as
 * the comments below trace.
 */
package com.evravex.insurance;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so callers read the numbers
 * as R$id.name and never need an instance.
 */
public final class R$id {
    /**
     * The four names that start with a capital letter come before the lowercase run, but their
     * values do not follow that order. Top_Date = 2131362196 lies between relativeLayout1
     * (2131362195) and btn_pre_month (2131362197), with btn_next_month at 2131362198. Value
     * adjacency, not position in this listing, shows which constants were numbered together.
     */
    public static final int Top_Date = 2131362196;
    /**
     * AlipayTitle = 2131361891 falls inside a short run: mainView 2131361889, webView 2131361890,
     * AlipayTitle 2131361891 and btn_refresh 2131361892. It is also a separate constant from
     * alipay_layout (2131361847), because names are matched exactly, case included.
     */
    public static final int AlipayTitle = 2131361891;
    /**
     * FILL (2131361869) and STROKE (2131361870) are consecutive, and they sit in a run that starts
     * at evravex 2131361866 and goes on through flip 1867, rotate 1868, then fullscreen 1871,
     * margin 1872 and screen 1873.
     */
    public static final int FILL = 2131361869;
    public static final int STROKE = 2131361870;
    /**
     * abs_lv = 2131361858 comes right after uppay_rb (2131361856) and cmy_mine_line (2131361857),
     * and just before the run that both begins at 2131361859.
     */
    public static final int abs_lv = 2131361858;
    /**
     * action_more (2131361880) and action_more_item (2131361881) are numbered inside the
     * actionbar_home run (2131361874 to 2131361882), even though their names lack the "bar" that
     * the rest of that run has.
     */
    public static final int action_more = 2131361880;
    public static final int action_more_item = 2131361881;
    /**
     * Constants with the actionbar prefix are split across three value ranges, not one block.
     * actionbar = 2131361795 sits with ptr_lv 1793, ptr_sv 1794 and standalone_action 1796. The
     * left-side trio is at 1822 to 1824, and the title and home group is at 1874 to 1882.
     */
    public static final int actionbar = 2131361795;
    /**
     * actionbar_actions = 2131361825 closes the left-side run: actionbar_iv_left 1822,
     * actionbar_home_left 1823, actionbar_view_left 1824, actionbar_actions 1825. The top_action_*
     * group continues straight on from 1826.
     */
    public static final int actionbar_actions = 2131361825;
    /**
     * actionbar_home opens a run of nine consecutive values: 1874 home, 1875 title_view, 1876
     * title, 1877 title_indicator, 1878 view_plus, 1879 plus, 1880 action_more, 1881
     * action_more_item, 1882 progress.
     */
    public static final int actionbar_home = 2131361874;
    public static final int actionbar_home_left = 2131361823;
    /**
     * actionbar_item (2131361797) and actionbar_layout (2131361798) come just before the numbered
     * items, so actionbar_item + 2 equals actionbar_item1.
     */
    public static final int actionbar_item = 2131361797;
    /**
     * actionbar_item1, actionbar_item2 and actionbar_item3 are consecutive (2131361799,
     * 2131361800, 2131361801). The digit in the name lines up with value minus 2131361798, but
     * nothing in the code enforces that.
     */
    public static final int actionbar_item1 = 2131361799;
    public static final int actionbar_item2 = 2131361800;
    public static final int actionbar_item3 = 2131361801;
    public static final int actionbar_iv_left = 2131361822;
    public static final int actionbar_layout = 2131361798;
    public static final int actionbar_plus = 2131361879;
    public static final int actionbar_progress = 2131361882;
    public static final int actionbar_title = 2131361876;
    public static final int actionbar_title_indicator = 2131361877;
    public static final int actionbar_title_view = 2131361875;
    public static final int actionbar_view_left = 2131361824;
    public static final int actionbar_view_plus = 2131361878;
    /**
     * ad (2131361844) and ad_layout (2131361845) follow close at 2131361843 and are followed by
     * call_manager at 2131361846.
     */
    public static final int ad = 2131361844;
    public static final int ad_layout = 2131361845;
    public static final int add_adr_linear = 2131362005;
    public static final int add_bankcar_help = 2131361977;
    public static final int agreement_tv = 2131361923;
    /**
     * The payment-choice constants come in layout and rb pairs with consecutive values: alipay
     * 1847/1848, zhpay 1849/1850, then pay_btn 1851, pay_number 1852, charge_btn 1853,
     * charge_number 1854, and uppay 1855/1856.
     */
    public static final int alipay_layout = 2131361847;
    public static final int alipay_rb = 2131361848;
    public static final int ant_group = 2131362046;
    public static final int ant_insurance_linear_group = 2131362455;
    /**
     * app_cache_size = 2131362138 belongs to the settings run that starts with
     * cmy_activity_setting_updatepwd at 2131362131 and ends with cmy_fragment_mine_button at
     * 2131362142.
     */
    public static final int app_cache_size = 2131362138;
    public static final int arrow_right = 2131362373;
    /**
     * auth_msg = 2131362159 is the last value of the run that starts with img_close at 2131362147.
     * Within that run, auth_real_name 2148, insurance_mine_auth_realname 2149 and realname_iv 2150
     * form a triple, and the idcard and bankcard triples repeat the same spacing.
     */
    public static final int auth_msg = 2131362159;
    public static final int auth_real_idcard = 2131362151;
    public static final int auth_real_name = 2131362148;
    public static final int autoScrollViewPager = 2131362452;
    /**
     * auto_focus = 2131361803 starts an unbroken run up to search_book_contents_succeeded at
     * 2131361814: decode, decode_failed, decode_succeeded, encode_failed, encode_succeeded,
     * launch_product_query, quit, restart_preview and return_scan_result lie in between.
     */
    public static final int auto_focus = 2131361803;
    /**
     * bankcard_iv = 2131362156 lands just before idcard_pic_one (2131362157) and idcard_pic_two
     * (2131362158), not next to the other fields in this listing that start with "bank".
     */
    public static final int bankcard_iv = 2131362156;
    public static final int body = 2131361839;
    /**
     * both opens seven consecutive values: both 1859, disabled 1860, manualOnly 1861,
     * pullDownFromTop 1862, pullFromEnd 1863, pullFromStart 1864, pullUpFromBottom 1865. Then
     * evravex follows at 1866.
     */
    public static final int both = 2131361859;
    public static final int bottom_mask = 2131362127;
    /**
     * The twelve bpush_* constants fill the range 2131361893 to 2131361904 with no gap. Their
     * order in value is download_icon, progress_percent, progress_title, progress_text,
     * download_progress, then the media list entries.
     */
    public static final int bpush_download_icon = 2131361893;
    public static final int bpush_download_progress = 2131361897;
    public static final int bpush_media_list_from_text = 2131361903;
    public static final int bpush_media_list_img = 2131361901;
    public static final int bpush_media_list_return_btn = 2131361898;
    public static final int bpush_media_list_time_text = 2131361904;
    public static final int bpush_media_list_title = 2131361902;
    public static final int bpush_media_none_layout = 2131361899;
    public static final int bpush_progress_percent = 2131361894;
    public static final int bpush_progress_text = 2131361896;
    public static final int bpush_progress_title = 2131361895;
    public static final int bpush_type_listview = 2131361900;
    /**
     * brith_datePicker = 2131362506 follows brithday_tv_cancel (2504) and brithday_tv_confirm
     * (2505). The prefixes differ, "brith" against "brithday", so a lookup has to spell each one
     * exactly as it is declared.
     */
    public static final int brith_datePicker = 2131362506;
    public static final int brithday_tv_cancel = 2131362504;
    public static final int brithday_tv_confirm = 2131362505;
    public static final int bt_action = 2131362461;
    /**
     * From 2131362507 the lyout_* and btn_* names alternate: lyout_camer 2507, btn_camer 2508,
     * lyout_phone 2509, btn_phone 2510, lyout_img_cancel 2511. Each btn value is one above its
     * lyout value.
     */
    public static final int btn_camer = 2131362508;
    public static final int btn_cancel = 2131362221;
    public static final int btn_confirm = 2131362231;
    public static final int btn_exchangecode = 2131362413;
    /**
     * btn_getcode = 2131362058 belongs to a contiguous run: layout_user_phone 2054, img_more 2055,
     * login_et_phone 2056, login_et_code 2057, btn_getcode 2058, btn_gologin 2059, chk_agreement
     * 2060, tv_agreement_text 2061.
     */
    public static final int btn_getcode = 2131362058;
    public static final int btn_gologin = 2131362059;
    public static final int btn_gotopay = 2131362448;
    /**
     * btn_next_month (2131362198) is numbered one above btn_pre_month (2131362197), so these two
     * and Top_Date sit at 2196 to 2198, with code_layout following at 2199.
     */
    public static final int btn_next_month = 2131362198;
    public static final int btn_no = 2131362463;
    public static final int btn_pagers = 2131361929;
    public static final int btn_parity = 2131362245;
    public static final int btn_pay = 2131362458;
    public static final int btn_paystatus = 2131362428;
    public static final int btn_phone = 2131362510;
    /**
     * btn_take_photo 2219, btn_pick_photo 2220 and btn_cancel 2221 are consecutive, and
     * dialog_title begins the next run at 2222.
     */
    public static final int btn_pick_photo = 2131362220;
    public static final int btn_pre_month = 2131362197;
    public static final int btn_refresh = 2131361892;
    public static final int btn_take_photo = 2131362219;
    public static final int btn_yes = 2131362465;
    public static final int button_carnum = 2131362246;
    public static final int call_manager = 2131361846;
    public static final int cancel = 2131362242;
    public static final int cancel_layout = 2131362232;
    /**
     * The capture_* constants and the four masks share one contiguous block: containter 2122,
     * preview 2123, top_mask 2124, crop_layout 2125, scan_line 2126, bottom_mask 2127, left_mask
     * 2128, right_mask 2129, with tv_deng at 2130.
     */
    public static final int capture_containter = 2131362122;
    public static final int capture_crop_layout = 2131362125;
    public static final int capture_preview = 2131362123;
    public static final int capture_scan_line = 2131362126;
    /**
     * car_logo 1818, car_brand 1819, car_type 1820 and car_go 1821 are consecutive and come right
     * after radio3 (1817).
     */
    public static final int car_brand = 2131361819;
    public static final int car_go = 2131361821;
    public static final int car_history_num = 2131362248;
    public static final int car_logo = 2131361818;
    public static final int car_num = 2131362247;
    public static final int car_owner_name = 2131362249;
    public static final int car_type = 2131361820;
    public static final int caradd_gridview = 2131362512;
    public static final int cart_list = 2131362503;
    /**
     * center is one of seven consecutive positional names: head 1835, left 1836, right 1837,
     * center 1838, body 1839, foot 1840, tail 1841. They are numbered in that order, not
     * alphabetically.
     */
    public static final int center = 2131361838;
    public static final int center1_btn = 2131361926;
    public static final int center2_btn = 2131361927;
    public static final int charge_btn = 2131361853;
    public static final int charge_number = 2131361854;
    /**
     * evravex = 2131361866 has no value tie to the other names that contain the same word:
     * list_item_down_evravex 2309, vantages_evravex 2308 and profig_evravex 2316 each sit beside a
     * *_company counterpart instead.
     */
    public static final int evravex = 2131361866;
    public static final int chk_agreement = 2131362060;
    public static final int choice_layout = 2131362436;
    public static final int choice_title = 2131362437;
    public static final int choose_more = 2131361933;
    public static final int choose_nofind = 2131361934;
    public static final int city = 2131362462;
    /**
     * city_name (2131362331) and city (2131362462) are unrelated in value. city_name lies next to
     * city_select_layout (2330) and status (2332), while city lies between bt_action (2461) and
     * btn_no (2463).
     */
    public static final int city_name = 2131362331;
    public static final int city_select_layout = 2131362330;
    public static final int close = 2131361843;
    /**
     * The about-screen values run logo 1905, version 1906, cmy_about_us_showtv 1907,
     * cmy_about_us_version 1908, cmy_about_us_isupdate 1909, des 1910, version_ch 1911. That is
     * why version and cmy_about_us_version are two separate constants with different numbers.
     */
    public static final int cmy_about_us_isupdate = 2131361909;
    public static final int cmy_about_us_showtv = 2131361907;
    public static final int cmy_about_us_version = 2131361908;
    /**
     * The cmy_acticity_* user-info fields come in triples of layout, right and value, three apart.
     * For example layout_img 2160, userimg_right 2161, userinfo_img 2162, and layout_username
     * 2163, username_right 2164, userinfo_username 2165. The same pattern goes on for sex, name,
     * brith, address and hometown up to 2180.
     */
    public static final int cmy_acticity_address_right = 2131362176;
    public static final int cmy_acticity_brith_right = 2131362173;
    public static final int cmy_acticity_commonaddress_right = 2131362183;
    public static final int cmy_acticity_hometown_right = 2131362179;
    public static final int cmy_acticity_name_right = 2131362170;
    public static final int cmy_acticity_sex_right = 2131362167;
    public static final int cmy_acticity_userimg_right = 2131362161;
    public static final int cmy_acticity_userinfo_address = 2131362177;
    public static final int cmy_acticity_userinfo_brith = 2131362174;
    /**
     * The common-address group breaks the triple pattern: userinfo_commonaddr 2181,
     * cmy_activity_commonaddrtxt 2182, commonaddress_right 2183, userinfo_txt_commonaddr 2184. It
     * has four values, and one of them uses the cmy_activity prefix.
     */
    public static final int cmy_acticity_userinfo_commonaddr = 2131362181;
    public static final int cmy_acticity_userinfo_hometown = 2131362180;
    public static final int cmy_acticity_userinfo_img = 2131362162;
    public static final int cmy_acticity_userinfo_layout_address = 2131362175;
    public static final int cmy_acticity_userinfo_layout_brith = 2131362172;
    public static final int cmy_acticity_userinfo_layout_hometown = 2131362178;
    public static final int cmy_acticity_userinfo_layout_img = 2131362160;
    public static final int cmy_acticity_userinfo_layout_name = 2131362169;
    public static final int cmy_acticity_userinfo_layout_sex = 2131362166;
    public static final int cmy_acticity_userinfo_layout_username = 2131362163;
    public static final int cmy_acticity_userinfo_name = 2131362171;
    public static final int cmy_acticity_userinfo_sex = 2131362168;
    public static final int cmy_acticity_userinfo_txt_commonaddr = 2131362184;
    public static final int cmy_acticity_userinfo_username = 2131362165;
    public static final int cmy_acticity_username_right = 2131362164;
    /**
     * The prefixes cmy_activity and cmy_acticity are distinct identifiers, so code that looks up
     * one of these fields must use the exact prefix under which it is declared.
     */
    public static final int cmy_activity_commonaddrtxt = 2131362182;
    /**
     * cmy_activity_edit_button 1958, edit_textnum 1959 and edit_name 1960 are consecutive,
     * followed by layout_test 1961, layout_mock 1962, layout_product 1963 and
     * cmy_activity_feedback_question 1964.
     */
    public static final int cmy_activity_edit_button = 2131361958;
    public static final int cmy_activity_edit_name = 2131361960;
    public static final int cmy_activity_edit_textnum = 2131361959;
    /**
     * The feedback phone group is cmy_layout_phone 2215, feedback_show 2216, feedback_phone 2217,
     * feedback_phone_btn 2218. It sits far from cmy_activity_feedback_question (1964) and from
     * setting_feedback (2135).
     */
    public static final int cmy_activity_feedback_phone = 2131362217;
    public static final int cmy_activity_feedback_phone_btn = 2131362218;
    public static final int cmy_activity_feedback_question = 2131361964;
    public static final int cmy_activity_feedback_show = 2131362216;
    /**
     * The message-list item run is msg_item_layout 2387, message_img 2388, layout_isread 2389,
     * msg_rightimg 2390, item_datetime 2391, message_name 2392, message_context 2393.
     */
    public static final int cmy_activity_message_context = 2131362393;
    public static final int cmy_activity_message_img = 2131362388;
    public static final int cmy_activity_message_item_datetime = 2131362391;
    public static final int cmy_activity_message_name = 2131362392;
    /**
     * The settings run in value order is updatepwd 2131, about 2132, setting_welcome 2133,
     * updateversion 2134, feedback 2135, setting_cache_clean 2136, imgae_rg 2137, app_cache_size
     * 2138, push 2139, im 2140, environment 2141.
     */
    public static final int cmy_activity_setting_about = 2131362132;
    public static final int cmy_activity_setting_feedback = 2131362135;
    public static final int cmy_activity_setting_updatepwd = 2131362131;
    public static final int cmy_activity_setting_updateversion = 2131362134;
    public static final int cmy_addcar_name = 2131361915;
    public static final int cmy_applicant_linear = 2131362021;
    public static final int cmy_car = 2131362426;
    /**
     * The cmy_dialog_* constants are not contiguous. title 2189, text 2190 and confirmbtn 2191 are
     * followed by text_number 2192 and pb 2193 before cancelbtn 2194, and cmy_dialog_edit lies
     * apart at 2204.
     */
    public static final int cmy_dialog_cancelbtn = 2131362194;
    public static final int cmy_dialog_confirmbtn = 2131362191;
    public static final int cmy_dialog_edit = 2131362204;
    public static final int cmy_dialog_text = 2131362190;
    public static final int cmy_dialog_title = 2131362189;
    /**
     * cmy_fragment_mine_button = 2131362142 closes the settings run. The rest of the
     * cmy_fragment_mine_* names live in the 2250 to 2296 block, where most rows are an *_img and
     * *_rightimg pair, for example help_img 2292 and help_rightimg 2293.
     */
    public static final int cmy_fragment_mine_button = 2131362142;
    public static final int cmy_fragment_mine_order = 2131362260;
    public static final int cmy_fragment_mine_ordertip = 2131362262;
    public static final int cmy_fragment_mine_reception_img = 2131362264;
    public static final int cmy_fragment_mine_reception_rightimg = 2131362265;
    /**
     * cmy_insurance 2073 and cmy_iv 2074 lead into order_cmy_name 2075, order_cmy_type 2076,
     * order_cmy_price 2077, order_cmy_percent 2078, then pay_mall_city 2079 and insurance_city
     * 2080.
     */
    public static final int cmy_insurance = 2131362073;
    /**
     * The addbank fields are not in name order by value: owner 1976, add_bankcar_help 1977, carnum
     * 1978. The receiver fields follow from 1979.
     */
    public static final int cmy_insurance_addbank_carnum = 2131361978;
    public static final int cmy_insurance_addbank_owner = 2131361976;
    public static final int cmy_insurance_layout = 2131361981;
    /**
     * The receiver block runs receivername 1979, receiverphone 1980, cmy_insurance_layout 1981,
     * receiverarea 1982, receiveraddress 1983, image_locate 1984, setdefalut 1985. Compare
     * receiver_name 2035 to reveiver_setdefalut 2039, a separate set under different spellings.
     */
    public static final int cmy_insurance_receiveraddress = 2131361983;
    public static final int cmy_insurance_receiverarea = 2131361982;
    public static final int cmy_insurance_receivername = 2131361979;
    public static final int cmy_insurance_receiverphone = 2131361980;
    public static final int cmy_iv = 2131362074;
    public static final int cmy_layout_phone = 2131362215;
    public static final int cmy_layout_webview = 2131361932;
    /**
     * cmy_main_comparison 2487, cmy_main_edit_total_price 2488 and cmy_main_choose_city 2489
     * follow main_quotes_ll (2485) and main_gj_service (2486), and are followed by cmy_my_book_lv
     * at 2490.
     */
    public static final int cmy_main_choose_city = 2131362489;
    public static final int cmy_main_comparison = 2131362487;
    public static final int cmy_main_edit_total_price = 2131362488;
    /**
     * cmy_main_service_name_tv (2334) is numbered before cmy_main_service_date_tv (2335), inside
     * the run status 2332, item_name 2333, then title 2336 through guide_view 2343.
     */
    public static final int cmy_main_service_date_tv = 2131362335;
    public static final int cmy_main_service_name_tv = 2131362334;
    public static final int cmy_mine_car_store_img = 2131362268;
    public static final int cmy_mine_car_store_rightimg = 2131362269;
    public static final int cmy_mine_friend_layout = 2131362267;
    public static final int cmy_mine_gift_layout = 2131362271;
    public static final int cmy_mine_help_layout = 2131362291;
    public static final int cmy_mine_hongbao_img = 2131362288;
    public static final int cmy_mine_hongbao_layout = 2131362287;
    public static final int cmy_mine_hongbao_number = 2131362290;
    public static final int cmy_mine_hongbao_rightimg = 2131362289;
    public static final int cmy_mine_img = 2131362251;
    public static final int cmy_mine_line = 2131361857;
    public static final int cmy_mine_lovecar_img = 2131362272;
    public static final int cmy_mine_lovecar_number = 2131362274;
    public static final int cmy_mine_lovecar_rightimg = 2131362273;
    public static final int cmy_mine_mycar_layout = 2131362281;
    public static final int cmy_mine_myscore_layout = 2131362263;
    public static final int cmy_mine_order_img = 2131361939;
    public static final int cmy_mine_order_layout = 2131361938;
    public static final int cmy_mine_order_number = 2131362261;
    public static final int cmy_mine_order_rightimg = 2131361940;
    public static final int cmy_mine_orderemail_layout = 2131362284;
    public static final int cmy_mine_re_number = 2131362266;
    public static final int cmy_mine_setting_layout = 2131362294;
    /**
     * The message-detail run is cmy_msgdetail_time 2081, title 2082, context 2083,
     * messagedetail_btn 2084, tip 2085, listView 2086. The friend-invite constants continue from
     * 2087.
     */
    public static final int cmy_msgdetail_context = 2131362083;
    public static final int cmy_msgdetail_time = 2131362081;
    public static final int cmy_msgdetail_title = 2131362082;
    public static final int cmy_my_book_lv = 2131362490;
    public static final int cmy_owner_linear = 2131362016;
    /**
     * The cmy_quotes_* constants split into two groups: radioGroup 1986, rd 1987, cmy_service_rd
     * 1988 and service_rd 1989 at one end, and rebate 2025, sentiment 2026, worry 2027, service
     * 2028 and ViewPager 2029 at the other.
     */
    public static final int cmy_quotes_ViewPager = 2131362029;
    public static final int cmy_quotes_radioGroup = 2131361986;
    public static final int cmy_quotes_rd = 2131361987;
    public static final int cmy_quotes_rebate = 2131362025;
    public static final int cmy_quotes_sentiment = 2131362026;
    public static final int cmy_quotes_service = 2131362028;
    public static final int cmy_quotes_service_rd = 2131361989;
    public static final int cmy_quotes_worry = 2131362027;
    /**
     * cmy_rc_zhifubao_tv (1957) sits one above view_container (1956) and one below
     * cmy_activity_edit_button (1958).
     */
    public static final int cmy_rc_zhifubao_tv = 2131361957;
    public static final int cmy_service_rd = 2131361988;
    /**
     * cmy_submit_button = 2131361916 sits inside the run layout_feed 1914, cmy_addcar_name 1915,
     * cmy_submit_button 1916, iv_icon 1917, and then the mail_* entries from 1918.
     */
    public static final int cmy_submit_button = 2131361916;
    public static final int cmy_text_level = 2131362253;
    public static final int cmy_toast_layout = 2131362202;
    public static final int cmy_user_name = 2131362493;
    public static final int cmy_vantages_layout = 2131361884;
    public static final int code_layout = 2131362199;
    public static final int company_linear = 2131362476;
    public static final int company_one_name = 2131361944;
    public static final int confirm = 2131362244;
    public static final int container = 2131361842;
    public static final int container_index = 2131362491;
    public static final int count = 2131362585;
    public static final int cover = 2131362583;
    public static final int data_tv = 2131362495;
    public static final int day = 2131362325;
    public static final int decode = 2131361804;
    public static final int decode_failed = 2131361805;
    public static final int decode_succeeded = 2131361806;
    public static final int delete = 2131362383;
    public static final int des = 2131361910;
    public static final int descprtion = 2131362341;
    /**
     * dialog_bg = 2131362145 sits between share_pop_layout (2144) and pic_container (2146), not in
     * the dialog_* run at 2222 to 2230.
     */
    public static final int dialog_bg = 2131362145;
    public static final int dialog_button_group = 2131362226;
    public static final int dialog_content = 2131362230;
    public static final int dialog_content_view = 2131362225;
    /**
     * dialog_title 2222 starts a run of ten values through btn_confirm 2231: divider 2223, message
     * 2224, content_view 2225, button_group 2226, left_button 2227, split_v 2228, right_button
     * 2229, dialog_content 2230.
     */
    public static final int dialog_divider = 2131362223;
    public static final int dialog_layout = 2131362187;
    public static final int dialog_message = 2131362224;
    public static final int dialog_split_v = 2131362228;
    public static final int dialog_title = 2131362222;
    public static final int disabled = 2131361860;
    /**
     * dot_linear 2453 follows text_small 2451 and autoScrollViewPager 2452, and it opens the run
     * that continues through layout_ant_insurance_group 2454 up to quotes_company_price_market
     * 2483.
     */
    public static final int dot_linear = 2131362453;
    public static final int encode_failed = 2131361807;
    public static final int encode_succeeded = 2131361808;
    /**
     * error_console (2318) lies between fullscreen_custom_content (2317) and main_content (2319).
     */
    public static final int error_console = 2131362318;
    public static final int examination_report_img = 2131362285;
    public static final int examination_report_rightimg = 2131362286;
    public static final int ext = 2131362337;
    /**
     * fb_reply_item_view_tag (2564) and fb_reply_item_view_line (2565) are separate constants from
     * umeng_fb_reply_item_view_tag (2557) and umeng_fb_reply_item_view_line (2558). Here tag comes
     * one below line in both pairs, and the two pairs are seven apart.
     */
    public static final int fb_reply_item_view_line = 2131362565;
    public static final int fb_reply_item_view_tag = 2131362564;
    /**
     * The feedback text fields are consecutive: feedback_question 1964, feedback_textview 1965,
     * feedback_qq 1966, feedback_url 1967, fill_info_content 1968, then gv 1969 and webview 1970.
     */
    public static final int feedback_qq = 2131361966;
    public static final int feedback_textview = 2131361965;
    public static final int feedback_url = 2131361967;
    public static final int fill_info_content = 2131361968;
    public static final int flip = 2131361867;
    public static final int foot = 2131361840;
    /**
     * The invite constants run friend_invitecode_layout 2087, friend_invite_code 2088,
     * friend_invite 2089, friend_invite_mycode 2090. The list-item friend fields are elsewhere:
     * mine_friend_name 2394 up to friend_profit 2399.
     */
    public static final int friend_invite = 2131362089;
    public static final int friend_invite_code = 2131362088;
    public static final int friend_invite_mycode = 2131362090;
    public static final int friend_invitecode_layout = 2131362087;
    public static final int friend_invitestate = 2131362396;
    public static final int friend_name = 2131362398;
    public static final int friend_profit = 2131362399;
    public static final int friend_range = 2131362397;
    public static final int fullscreen = 2131361871;
    public static final int fullscreen_custom_content = 2131362317;
    /**
     * The gift fields share the 2400 to 2450 block with the order items: gift_title_line 2402,
     * gift_txt 2403, isuse 2404, owner 2405, insurance 2406, insurance_price 2407, discrib 2408,
     * code 2409, gift_iv 2410, and then gift_limitetime 2412 after order_item_linearLayout 2411.
     */
    public static final int gift_code = 2131362409;
    public static final int gift_discrib = 2131362408;
    public static final int gift_insurance = 2131362406;
    public static final int gift_insurance_price = 2131362407;
    public static final int gift_isuse = 2131362404;
    public static final int gift_iv = 2131362410;
    public static final int gift_limitetime = 2131362412;
    public static final int gift_owner = 2131362405;
    public static final int gift_title_line = 2131362402;
    public static final int gift_touse = 2131362414;
    public static final int gift_txt = 2131362403;
    public static final int gridview = 2131362578;
    public static final int guide_view = 2131362343;
    public static final int gv = 2131361969;
    public static final int head = 2131361835;
    public static final int head_context = 2131362468;
    public static final int head_title = 2131362467;
    public static final int help_img = 2131362292;
    public static final int help_rightimg = 2131362293;
    /**
     * hour = 2131362326 is one of the time-part constants year 2323, month 2324, day 2325, hour
     * 2326, min 2327. Each is one above the previous.
     */
    public static final int hour = 2131362326;
    public static final int idcard_iv = 2131362153;
    public static final int idcard_pic_one = 2131362157;
    public static final int idcard_pic_two = 2131362158;
    public static final int image = 2131361974;
    public static final int image_default = 2131362434;
    public static final int image_locate = 2131361984;
    public static final int image_selected_bg = 2131362586;
    public static final int img_arrow = 2131362456;
    public static final int img_close = 2131362147;
    public static final int img_more = 2131362055;
    /**
     * img_quotes_rebate (2352) is numbered before img_quotes_fold (2353) and img_quotes_ritual
     * (2354), inside the quote-row run from quotes_linear 2345 to quotes_price 2361.
     */
    public static final int img_quotes_fold = 2131362353;
    public static final int img_quotes_rebate = 2131362352;
    public static final int img_quotes_ritual = 2131362354;
    public static final int img_top = 2131361834;
    public static final int imgae_rg = 2131362137;
    public static final int indicator = 2131362206;
    public static final int info_layout = 2131362584;
    public static final int ins_group = 2131362050;
    /**
     * The title constants interleave by group: insurance_title 2040, title_name 2041, title_price
     * 2042, then insurance_ant_title 2043 with title_ant_name and title_ant_price, then ant_group
     * 2046, and the same shape for ins from 2047 to 2050.
     */
    public static final int insurance_ant_title = 2131362043;
    public static final int insurance_btn_arrow = 2131362475;
    public static final int insurance_btn_loadmore = 2131362474;
    public static final int insurance_city = 2131362080;
    public static final int insurance_company_one = 2131361943;
    public static final int insurance_company_two = 2131361946;
    public static final int insurance_container = 2131362380;
    public static final int insurance_detail_title = 2131362379;
    public static final int insurance_fl_loadmore = 2131362473;
    public static final int insurance_gift_layout = 2131362449;
    public static final int insurance_ins_title = 2131362047;
    /**
     * insurance_mine_auth_bankcard (2154) and insurance_mine_bankcard (2155) are adjacent but
     * distinct, with bankcard_iv at 2156 after them.
     */
    public static final int insurance_mine_auth_bankcard = 2131362154;
    public static final int insurance_mine_auth_idcard = 2131362152;
    public static final int insurance_mine_auth_realname = 2131362149;
    public static final int insurance_mine_bankcard = 2131362155;
    public static final int insurance_one_price = 2131361945;
    /**
     * The insurance_order_* constants are contiguous from carnum 1949 to jqx 1955: city 1950,
     * owner 1951, owner_phone 1952, owneridcard 1953, syx 1954.
     */
    public static final int insurance_order_carnum = 2131361949;
    public static final int insurance_order_city = 2131361950;
    public static final int insurance_order_jqx = 2131361955;
    public static final int insurance_order_owner = 2131361951;
    public static final int insurance_order_owner_phone = 2131361952;
    public static final int insurance_order_owneridcard = 2131361953;
    public static final int insurance_order_syx = 2131361954;
    public static final int insurance_price = 2131362070;
    public static final int insurance_quotes_expandablelistview = 2131362469;
    public static final int insurance_service_expandablelistview = 2131362470;
    public static final int insurance_title = 2131362040;
    public static final int insurance_title_price = 2131362378;
    public static final int insurance_two_name = 2131361947;
    public static final int insurance_two_price = 2131361948;
    public static final int integral_layout = 2131362484;
    /**
     * The item2_* constants are numbered before the item1_* ones: item2_layout 2233, item2_btn
     * 2234, item2_status 2235, item1_layout 2236, item1_btn 2237, item1_status 2238. In each trio
     * the layout comes first in value, even though btn is listed first here.
     */
    public static final int item1_btn = 2131362237;
    public static final int item1_layout = 2131362236;
    public static final int item1_status = 2131362238;
    public static final int item2_btn = 2131362234;
    public static final int item2_layout = 2131362233;
    public static final int item2_status = 2131362235;
    public static final int item_bankcard = 2131362429;
    public static final int item_check = 2131362328;
    public static final int item_content = 2131362329;
    public static final int item_date = 2131362432;
    public static final int item_grid_image = 2131362592;
    public static final int item_img = 2131362344;
    /**
     * The quote-list row constants run from item_linear 2362 through list_name 2363, ext_price
     * 2364, franchise_cb 2365 and ischoosed_cb 2366, then child cb, name and price at 2367 to 2369
     * and group cb, name and price at 2370 to 2372.
     */
    public static final int item_insurance_quotes_list_ext_price_tv = 2131362364;
    public static final int item_insurance_quotes_list_franchise_cb = 2131362365;
    public static final int item_insurance_quotes_list_ischoosed_cb = 2131362366;
    public static final int item_insurance_quotes_list_name_tv = 2131362363;
    public static final int item_insurance_quotes_name_child_tv = 2131362368;
    public static final int item_insurance_quotes_name_group_tv = 2131362371;
    public static final int item_insurance_quotes_price_child_tv = 2131362369;
    public static final int item_insurance_quotes_price_group_tv = 2131362372;
    public static final int item_insurance_service_detail_tv = 2131362375;
    public static final int item_insurance_service_name_tv = 2131362374;
    public static final int item_iv = 2131362385;
    public static final int item_linear = 2131362362;
    public static final int item_msg = 2131362431;
    public static final int item_name = 2131362333;
    public static final int item_popupwindows_Photo = 2131362590;
    public static final int item_popupwindows_camera = 2131362589;
    public static final int item_popupwindows_cancel = 2131362591;
    public static final int item_price = 2131362377;
    public static final int item_range = 2131362376;
    public static final int item_score = 2131362430;
    public static final int item_title = 2131362381;
    public static final int item_tv = 2131362386;
    public static final int iv_icon = 2131361917;
    public static final int launch_product_query = 2131361809;
    public static final int layout = 2131362239;
    public static final int layout_addorderinfo = 2131362446;
    public static final int layout_ant_insurance_group = 2131362454;
    public static final int layout_bottom = 2131362457;
    public static final int layout_date = 2131362241;
    public static final int layout_feed = 2131361914;
    public static final int layout_isread = 2131362389;
    /**
     * layout_item_bf 2539 is inside the run slidingmenumain 2536, layout_piechart 2537,
     * parbar_view 2538, layout_item_bf 2539, tv_show_baifen 2540, tv_show_money 2541.
     */
    public static final int layout_item_bf = 2131362539;
    public static final int layout_mock = 2131361962;
    public static final int layout_piechart = 2131362537;
    public static final int layout_product = 2131361963;
    /**
     * layout_shownum 2519 opens a run through show_img 2520, spinner_refresh 2521, spinner_share
     * 2522, layout_tv 2523, tv_name 2524 and user_info_name 2525, and the pull-to-load footer
     * continues from 2526.
     */
    public static final int layout_shownum = 2131362519;
    public static final int layout_test = 2131361961;
    public static final int layout_to = 2131361973;
    public static final int layout_tv = 2131362523;
    public static final int layout_user_phone = 2131362054;
    public static final int left = 2131361836;
    public static final int left_btn = 2131361925;
    public static final int left_button = 2131362227;
    public static final int left_mask = 2131362128;
    public static final int line = 2131362240;
    public static final int linear_vertical_layout = 2131362471;
    /**
     * listView (2131362086) and listview (2131362577) differ only in case, yet they are separate
     * fields with values 491 apart, so a lookup has to use the exact case.
     */
    public static final int listView = 2131362086;
    /**
     * The list_item_* constants run from click 2297 to chemayimoney 2310. Among them,
     * vantages_company 2305 and vantages_evravex 2308 are inserted between the down_* entries, and
     * the txt_* and profig_* fields carry on to 2316.
     */
    public static final int list_item_click = 2131362297;
    public static final int list_item_date = 2131362302;
    public static final int list_item_down_evravex = 2131362309;
    public static final int list_item_down_chemayimoney = 2131362310;
    public static final int list_item_down_company = 2131362306;
    public static final int list_item_down_companymoney = 2131362307;
    public static final int list_item_down_content = 2131362304;
    public static final int list_item_down_img = 2131362301;
    public static final int list_item_frofit = 2131362300;
    public static final int list_item_title = 2131362298;
    public static final int list_item_title_img = 2131362299;
    public static final int list_item_total = 2131362303;
    public static final int list_scroll = 2131362472;
    public static final int listview = 2131362577;
    public static final int ll_popup = 2131362588;
    public static final int loading = 2131361975;
    public static final int location_city_list = 2131362052;
    public static final int location_city_sidebar = 2131362053;
    public static final int location_city_tv = 2131362051;
    public static final int login_et_code = 2131362057;
    public static final int login_et_phone = 2131362056;
    public static final int logo = 2131361905;
    public static final int lyout_camer = 2131362507;
    public static final int lyout_img_cancel = 2131362511;
    public static final int lyout_phone = 2131362509;
    public static final int mail_defalut = 2131361920;
    public static final int mail_receiver_name = 2131361918;
    public static final int mail_receiver_phone = 2131361919;
    public static final int mail_receiveradd = 2131361922;
    public static final int mainView = 2131361889;
    /**
     * main_activity_1212_logo 2069 ends the main-screen run: main_content_layout 2062,
     * quotation_layout 2063, home1 2064, home2 2065, mall_layout 2066, mine_layout 2067,
     * tv_msg_num 2068.
     */
    public static final int main_activity_1212_logo = 2131362069;
    public static final int main_content = 2131362319;
    public static final int main_content_layout = 2131362062;
    public static final int main_gj_service = 2131362486;
    public static final int main_home1 = 2131362064;
    public static final int main_home2 = 2131362065;
    public static final int main_mall_layout = 2131362066;
    public static final int main_mine_layout = 2131362067;
    public static final int main_quotation_layout = 2131362063;
    public static final int main_quotes_ll = 2131362485;
    public static final int maintenance_scheme_img = 2131362282;
    public static final int maintenance_scheme_rightimg = 2131362283;
    public static final int manualOnly = 2131361861;
    public static final int margin = 2131361872;
    public static final int messagedetail_btn = 2131362084;
    public static final int min = 2131362327;
    public static final int mine_friend_date = 2131362395;
    public static final int mine_friend_name = 2131362394;
    public static final int mine_level_progress = 2131362256;
    public static final int mine_level_txt = 2131362255;
    public static final int mine_txt_describ = 2131361887;
    public static final int mine_txt_today_vantages = 2131361885;
    public static final int mine_username = 2131362252;
    public static final int mine_vagtages_tab = 2131361888;
    public static final int month = 2131362324;
    public static final int msg_item_layout = 2131362387;
    public static final int msg_rightimg = 2131362390;
    public static final int narrow_lv = 2131362492;
    public static final int nd_layout = 2131362494;
    public static final int net_tv = 2131362496;
    public static final int notifition_content = 2131362213;
    public static final int notifition_img = 2131362211;
    public static final int notifition_progressBar = 2131362214;
    public static final int notifition_title = 2131362212;
    /**
     * options3 (2131362320) has the lowest value of the three, followed by options1 2321 and
     * options2 2322. After these come year to min at 2323 to 2327, so the name suffix does not
     * give the value order.
     */
    public static final int options1 = 2131362321;
    public static final int options2 = 2131362322;
    public static final int options3 = 2131362320;
    /**
     * order_activity 2102 lies inside the order result and payment run from order_icon 2091 to
     * order_gift_group 2107. The pay_result_* constants continue from 2108 to 2114.
     */
    public static final int order_activity = 2131362102;
    public static final int order_cmy_name = 2131362075;
    public static final int order_cmy_percent = 2131362078;
    public static final int order_cmy_price = 2131362077;
    public static final int order_cmy_type = 2131362076;
    public static final int order_get_gift = 2131362106;
    public static final int order_gift = 2131362104;
    public static final int order_gift_detail = 2131362103;
    public static final int order_gift_group = 2131362107;
    public static final int order_gift_title = 2131362105;
    public static final int order_gps = 2131362007;
    public static final int order_icon = 2131362091;
    public static final int order_isadd = 2131362445;
    public static final int order_item_carnum = 2131362420;
    public static final int order_item_carowner = 2131362419;
    public static final int order_item_content = 2131362444;
    public static final int order_item_dis = 2131362416;
    public static final int order_item_id = 2131362417;
    public static final int order_item_instime = 2131362427;
    public static final int order_item_insuracen = 2131362424;
    public static final int order_item_layout = 2131362400;
    public static final int order_item_linearLayout = 2131362411;
    public static final int order_item_linlayout = 2131362438;
    public static final int order_item_price = 2131362425;
    public static final int order_item_saleimg = 2131362418;
    public static final int order_item_title = 2131362443;
    public static final int order_item_total = 2131362422;
    public static final int order_item_totalprice = 2131362423;
    public static final int order_items = 2131362071;
    public static final int order_layout_item = 2131362440;
    public static final int order_list_item_layout = 2131362401;
    public static final int order_pay_btn = 2131362101;
    public static final int order_pay_state = 2131362096;
    public static final int order_result = 2131362092;
    public static final int order_result_msg = 2131362093;
    public static final int order_result_turn = 2131362094;
    public static final int order_service_code = 2131362201;
    public static final int order_state_layout = 2131362095;
    public static final int order_total_price = 2131361941;
    public static final int order_total_str = 2131361942;
    /**
     * orderinfo_zxing_img 2200 follows code_layout 2199, and order_service_code 2201 and
     * cmy_toast_layout 2202 come after it.
     */
    public static final int orderinfo_zxing_img = 2131362200;
    public static final int orderitem_info_image = 2131362439;
    public static final int pager = 2131362205;
    public static final int parbar_view = 2131362538;
    public static final int pay_btn = 2131361851;
    public static final int pay_cal_price = 2131362099;
    public static final int pay_jian = 2131362100;
    public static final int pay_linear = 2131362097;
    public static final int pay_linear_txt = 2131362098;
    public static final int pay_mall_city = 2131362079;
    public static final int pay_number = 2131361852;
    public static final int pay_result_chances = 2131362114;
    public static final int pay_result_check = 2131362113;
    public static final int pay_result_fail = 2131362109;
    public static final int pay_result_fail_layout = 2131362108;
    public static final int pay_result_repay = 2131362110;
    public static final int pay_result_success = 2131362112;
    public static final int pay_result_success_layout = 2131362111;
    public static final int pb = 2131362193;
    public static final int phone_button_layout = 2131362460;
    public static final int phone_name_layout = 2131362497;
    public static final int photo_bt_del = 2131362581;
    public static final int photo_bt_exit = 2131362580;
    public static final int photo_item_layout = 2131362500;
    public static final int photo_relativeLayout = 2131362579;
    public static final int pic_container = 2131362146;
    public static final int pop_title = 2131362243;
    public static final int postreq_ib = 2131362502;
    public static final int postreq_img = 2131362501;
    public static final int price = 2131362342;
    /**
     * prodlg_loading_iv 2207 and prodlg_loading_msg 2208 are flanked by indicator 2206 and vpager
     * 2209, while the notification constants follow at 2211 to 2214.
     */
    public static final int prodlg_loading_iv = 2131362207;
    public static final int prodlg_loading_msg = 2131362208;
    public static final int profig_evravex = 2131362316;
    public static final int profig_company = 2131362315;
    public static final int program_content = 2131362466;
    public static final int promotion_hot = 2131362339;
    public static final int promotion_info = 2131362338;
    public static final int promotion_new = 2131362340;
    public static final int psts_pagers = 2131361931;
    public static final int psts_tabs = 2131361930;
    public static final int ptr_lv = 2131361793;
    public static final int ptr_sv = 2131361794;
    public static final int pullDownFromTop = 2131361862;
    public static final int pullFromEnd = 2131361863;
    public static final int pullFromStart = 2131361864;
    public static final int pullUpFromBottom = 2131361865;
    /**
     * The pull-to-load footer takes 2526 to 2528 (content, progressbar, hint), and the
     * pull-to-refresh header takes 2529 to 2535. Within the header, arrow 2534 and progressbar
     * 2535 come last, after content, text, hint, last_update_time_text and time.
     */
    public static final int pull_to_load_footer_content = 2131362526;
    public static final int pull_to_load_footer_hint_textview = 2131362528;
    public static final int pull_to_load_footer_progressbar = 2131362527;
    public static final int pull_to_refresh_header_arrow = 2131362534;
    public static final int pull_to_refresh_header_content = 2131362529;
    public static final int pull_to_refresh_header_hint_textview = 2131362531;
    public static final int pull_to_refresh_header_progressbar = 2131362535;
    public static final int pull_to_refresh_header_text = 2131362530;
    public static final int pull_to_refresh_header_time = 2131362533;
    public static final int pull_to_refresh_last_update_time_text = 2131362532;
    /**
     * The push_msg_* toggles are numbered sys 2115, huodong 2116, check 2117, coupon 2118,
     * insurance 2119, illegal 2120, followed by push_time_limit_tv 2121 and then the capture block
     * from 2122.
     */
    public static final int push_msg_check_tb = 2131362117;
    public static final int push_msg_coupon_tb = 2131362118;
    public static final int push_msg_huodong_tb = 2131362116;
    public static final int push_msg_illegal_tb = 2131362120;
    public static final int push_msg_insurance_tb = 2131362119;
    public static final int push_msg_sys_tb = 2131362115;
    public static final int push_time_limit_tv = 2131362121;
    public static final int quit = 2131361810;
    public static final int quotes_ant_describe = 2131362349;
    public static final int quotes_ant_insurance_name = 2131362350;
    public static final int quotes_ant_price = 2131362348;
    /**
     * quotes_button_carnum 2000, quotes_car_num 2001, quotes_history_record 2002 and
     * quotes_car_owner_name 2003 mirror button_carnum 2246, car_num 2247, car_history_num 2248 and
     * car_owner_name 2249, which have the same relative order but different numbers.
     */
    public static final int quotes_button_carnum = 2131362000;
    public static final int quotes_car_engine_edit = 2131361998;
    public static final int quotes_car_identify_edit = 2131361997;
    public static final int quotes_car_model_edit = 2131361995;
    public static final int quotes_car_model_help = 2131361994;
    public static final int quotes_car_model_photos = 2131361996;
    public static final int quotes_car_num = 2131362001;
    public static final int quotes_car_owner_edit = 2131361993;
    public static final int quotes_car_owner_name = 2131362003;
    public static final int quotes_choose_city = 2131361990;
    public static final int quotes_choose_date_bs = 2131361992;
    public static final int quotes_choose_date_ll = 2131361999;
    public static final int quotes_choose_date_mand = 2131361991;
    public static final int quotes_company_name_market = 2131362482;
    public static final int quotes_company_name_market_ll = 2131362481;
    public static final int quotes_company_name_original = 2131362479;
    public static final int quotes_company_name_original_ll = 2131362478;
    public static final int quotes_company_price_market = 2131362483;
    public static final int quotes_company_price_original = 2131362480;
    public static final int quotes_history_record = 2131362002;
    /**
     * The order-person constants repeat a fixed shape. ischanged is at 2011, name, mobile and id
     * are at 2012 to 2014, then withowner_cb 2015, cmy_owner_linear 2016, withowner name, mobile
     * and id at 2017 to 2019, with_applicant_cb 2020, cmy_applicant_linear 2021, and ap name,
     * mobile and id at 2022 to 2024.
     */
    public static final int quotes_insurance_car_is_withowner_cb = 2131362015;
    public static final int quotes_insurance_car_ischanged = 2131362011;
    public static final int quotes_insurance_car_order_ap_id_et = 2131362024;
    public static final int quotes_insurance_car_order_ap_mobile_et = 2131362023;
    public static final int quotes_insurance_car_order_ap_name_et = 2131362022;
    public static final int quotes_insurance_car_order_id_et = 2131362014;
    public static final int quotes_insurance_car_order_mobile_et = 2131362013;
    public static final int quotes_insurance_car_order_name_et = 2131362012;
    public static final int quotes_insurance_car_order_with_applicant_cb = 2131362020;
    public static final int quotes_insurance_car_order_withowner_id_et = 2131362019;
    public static final int quotes_insurance_car_order_withowner_mobile_et = 2131362018;
    public static final int quotes_insurance_car_order_withowner_name_et = 2131362017;
    /**
     * quotes_insurance_fill_order_ad_rl (2006) lies between add_adr_linear (2005) and order_gps
     * (2007), and fill_order name, mobile and address take 2008 to 2010.
     */
    public static final int quotes_insurance_fill_order_ad_rl = 2131362006;
    public static final int quotes_insurance_fill_order_address = 2131362010;
    public static final int quotes_insurance_fill_order_mobile = 2131362009;
    public static final int quotes_insurance_fill_order_name = 2131362008;
    public static final int quotes_insurance_name = 2131362347;
    public static final int quotes_insurance_quotes_ant_cb = 2131362346;
    public static final int quotes_insurance_quotes_name_child_cb = 2131362367;
    public static final int quotes_insurance_quotes_name_group_cb = 2131362370;
    /**
     * The service-result constants are consecutive: result_tv 2030, help_tv 2031, mobile_tv 2032,
     * go_order_bt 2033, go_price_bt 2034, followed by receiver_name at 2035.
     */
    public static final int quotes_insurance_service_go_order_bt = 2131362033;
    public static final int quotes_insurance_service_go_price_bt = 2131362034;
    public static final int quotes_insurance_service_help_tv = 2131362031;
    public static final int quotes_insurance_service_mobile_tv = 2131362032;
    public static final int quotes_insurance_service_result_tv = 2131362030;
    public static final int quotes_linear = 2131362345;
    public static final int quotes_new_car = 2131362004;
    public static final int quotes_original_price = 2131362357;
    public static final int quotes_pay_tpe = 2131362358;
    public static final int quotes_price = 2131362361;
    public static final int quotes_price_optimized = 2131362351;
    public static final int quotes_rating = 2131362356;
    public static final int quotes_rebate_percentage = 2131362355;
    public static final int quotes_service_ad = 2131362359;
    public static final int quotes_service_ad_1 = 2131362360;
    public static final int quotes_total_price = 2131362477;
    /**
     * radio1, radio2 and radio3 are consecutive (2131361815 to 2131361817), coming right after
     * search_book_contents_succeeded (1814).
     */
    public static final int radio1 = 2131361815;
    public static final int radio2 = 2131361816;
    public static final int radio3 = 2131361817;
    public static final int rder_item_kngift = 2131362421;
    public static final int re_money = 2131362459;
    public static final int realname_iv = 2131362150;
    public static final int receiver_area = 2131362037;
    public static final int receiver_name = 2131362035;
    public static final int receiver_phone = 2131362036;
    public static final int relativeLayout1 = 2131362195;
    public static final int restart_preview = 2131361811;
    public static final int return_scan_result = 2131361812;
    public static final int reveiver_addr = 2131362038;
    public static final int reveiver_setdefalut = 2131362039;
    public static final int right = 2131361837;
    public static final int right_btn = 2131361928;
    public static final int right_button = 2131362229;
    public static final int right_mask = 2131362129;
    /**
     * rotate = 2131361868 comes right after flip (1867) and right before FILL (1869), the opposite
     * of where it falls in this listing.
     */
    public static final int rotate = 2131361868;
    public static final int sa_service_user_name = 2131362499;
    public static final int sa_service_user_phone = 2131362498;
    public static final int screen = 2131361873;
    public static final int search_book_contents_failed = 2131361813;
    public static final int search_book_contents_succeeded = 2131361814;
    public static final int selectcity_listview = 2131361935;
    public static final int selectcity_sidebar = 2131361936;
    public static final int selected_tag = 2131362587;
    public static final int selected_view = 2131361802;
    public static final int setdefalut = 2131361985;
    public static final int setting_cache_clean = 2131362136;
    public static final int setting_environment = 2131362141;
    public static final int setting_im = 2131362140;
    public static final int setting_img = 2131362295;
    public static final int setting_push = 2131362139;
    public static final int setting_rightimg = 2131362296;
    public static final int setting_welcome = 2131362133;
    /**
     * The share_* constants are numbered moments 2513, friends 2514, qzone 2515, qq 2516, weibo
     * 2517, sms 2518, which is not the order in which they are declared.
     */
    public static final int share_friends = 2131362514;
    public static final int share_layout = 2131362143;
    public static final int share_moments = 2131362513;
    public static final int share_pop_layout = 2131362144;
    public static final int share_qq = 2131362516;
    public static final int share_qzone = 2131362515;
    public static final int share_sms = 2131362518;
    public static final int share_weibo = 2131362517;
    public static final int show_char = 2131361937;
    public static final int show_detail = 2131362415;
    public static final int show_friendmsg = 2131362270;
    public static final int show_img = 2131362520;
    public static final int show_layout = 2131362188;
    public static final int skip = 2131361972;
    public static final int slidingmenumain = 2131362536;
    public static final int spinner_refresh = 2131362521;
    public static final int spinner_share = 2131362522;
    public static final int standalone_action = 2131361796;
    public static final int status = 2131362332;
    public static final int tab_container = 2131361924;
    public static final int tail = 2131361841;
    public static final int text_default = 2131362435;
    public static final int text_layout = 2131362433;
    public static final int text_number = 2131362192;
    /**
     * The order-count text constants pair each label with a number field one above it:
     * text_orderpay 2275 and text_orderpay_num 2276, text_orderdfw 2277 and 2278, text_orderdpj
     * 2279 and 2280.
     */
    public static final int text_orderdfw = 2131362277;
    public static final int text_orderdfw_num = 2131362278;
    public static final int text_orderdpj = 2131362279;
    public static final int text_orderdpj_num = 2131362280;
    public static final int text_orderpay = 2131362275;
    public static final int text_orderpay_num = 2131362276;
    public static final int text_small = 2131362451;
    public static final int text_title = 2131362203;
    public static final int textshow1 = 2131361912;
    public static final int textshow2 = 2131361913;
    public static final int textview = 2131362384;
    public static final int tip = 2131362085;
    public static final int title = 2131362336;
    public static final int title_ant_name = 2131362044;
    public static final int title_ant_price = 2131362045;
    public static final int title_ins_name = 2131362048;
    public static final int title_ins_price = 2131362049;
    public static final int title_name = 2131362041;
    public static final int title_price = 2131362042;
    public static final int top_action_back_title = 2131361830;
    public static final int top_action_close = 2131361827;
    public static final int top_action_go_iv = 2131361826;
    public static final int top_action_go_tv = 2131361831;
    public static final int top_action_layout = 2131361828;
    public static final int top_action_title = 2131361829;
    public static final int top_dot_tv = 2131361833;
    public static final int top_layout = 2131361832;
    public static final int top_mask = 2131362124;
    public static final int tv_add = 2131362450;
    public static final int tv_agreement_text = 2131362061;
    public static final int tv_content = 2131361921;
    public static final int tv_deng = 2131362130;
    public static final int tv_msg_num = 2131362068;
    public static final int tv_name = 2131362524;
    public static final int tv_orderinfo_money = 2131362447;
    public static final int tv_orderitem_money = 2131362441;
    public static final int tv_orderitem_type = 2131362442;
    public static final int tv_show_baifen = 2131362540;
    public static final int tv_show_money = 2131362541;
    public static final int tv_showtitle = 2131362464;
    public static final int tv_title = 2131362210;
    public static final int txt_describ = 2131362314;
    public static final int txt_friend_orders = 2131362259;
    public static final int txt_month_orders = 2131362258;
    public static final int txt_month_profit = 2131362257;
    public static final int txt_to_auth = 2131362254;
    public static final int txt_today_profit = 2131362311;
    public static final int txt_today_vantages = 2131362312;
    public static final int txt_total_profit = 2131362313;
    public static final int txt_use = 2131362072;
    /**
     * The umeng_fb_* constants fill most of 2542 to 2576, starting with help_tabs 2542 and
     * help_pager 2543 and ending with welcome_info 2576. The fb_reply_item_view pair at 2564 and
     * 2565 sits among them.
     */
    public static final int umeng_fb_action_collapse = 2131362549;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131362547;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131362545;
    public static final int umeng_fb_audio_dialog_count_tv = 2131362546;
    public static final int umeng_fb_audio_dialog_layout = 2131362544;
    public static final int umeng_fb_contact_spinner = 2131362559;
    public static final int umeng_fb_contact_title = 2131362548;
    /**
     * umeng_fb_container = 2131361792 is the smallest value in this class and sits far below the
     * other umeng_fb_* constants. The largest value is item_grid_image at 2131362592.
     */
    public static final int umeng_fb_container = 2131361792;
    public static final int umeng_fb_help_pager = 2131362543;
    public static final int umeng_fb_help_tabs = 2131362542;
    public static final int umeng_fb_image_detail_imageview = 2131362555;
    public static final int umeng_fb_input_layout = 2131362556;
    public static final int umeng_fb_keyboard_tag_btn = 2131362566;
    public static final int umeng_fb_plus_btn = 2131362563;
    public static final int umeng_fb_question = 2131362554;
    public static final int umeng_fb_record_btn = 2131362567;
    public static final int umeng_fb_record_tag_btn = 2131362562;
    public static final int umeng_fb_reply_audio_duration = 2131362571;
    public static final int umeng_fb_reply_audio_layout = 2131362569;
    public static final int umeng_fb_reply_audio_play_anim = 2131362570;
    public static final int umeng_fb_reply_content = 2131362574;
    public static final int umeng_fb_reply_content_layout = 2131362568;
    public static final int umeng_fb_reply_date = 2131362572;
    public static final int umeng_fb_reply_image = 2131362575;
    public static final int umeng_fb_reply_item_view_line = 2131362558;
    public static final int umeng_fb_reply_item_view_tag = 2131362557;
    public static final int umeng_fb_reply_list = 2131362553;
    public static final int umeng_fb_resend = 2131362573;
    public static final int umeng_fb_send_btn = 2131362560;
    public static final int umeng_fb_send_content = 2131362561;
    public static final int umeng_fb_send_layout = 2131362551;
    public static final int umeng_fb_spinnerTarget = 2131362550;
    public static final int umeng_fb_swipe_container = 2131362552;
    public static final int umeng_fb_welcome_info = 2131362576;
    public static final int uppay_layout = 2131361855;
    public static final int uppay_rb = 2131361856;
    public static final int use_rule = 2131361883;
    public static final int useable_score = 2131361886;
    public static final int user_info_name = 2131362525;
    public static final int useracc_layout = 2131362382;
    public static final int vagtages_tag = 2131362250;
    public static final int vantages_evravex = 2131362308;
    public static final int vantages_company = 2131362305;
    public static final int version = 2131361906;
    public static final int version_ch = 2131361911;
    public static final int view_container = 2131361956;
    public static final int viewflow = 2131361971;
    /**
     * viewpager 2582, vpager 2209, pager 2205 and autoScrollViewPager 2452 are four separate
     * constants with unrelated values, so similar names cannot stand in for one another.
     */
    public static final int viewpager = 2131362582;
    public static final int vpager = 2131362209;
    /**
     * webView (2131361890) and webview (2131361970) differ only in case and are 80 apart in value.
     * A lookup using the wrong case returns the other constant.
     */
    public static final int webView = 2131361890;
    public static final int web_close = 2131362186;
    public static final int webview = 2131361970;
    public static final int webview_layout = 2131362185;
    /**
     * year = 2131362323 comes directly after options2 (2322), and its value is the start of the
     * year, month, day, hour, min sequence.
     */
    public static final int year = 2131362323;
    /**
     * zhpay_layout 2131361849 and zhpay_rb 2131361850 follow alipay_rb (1848) and come before
     * pay_btn (1851), so the number for each layout is one below the number for its rb.
     */
    public static final int zhpay_layout = 2131361849;
    public static final int zhpay_rb = 2131361850;
}
