/*
 * Maps dimension names to int constants that all share the hex prefix 0x7f07, for use as Android
 * resource handles. The class holds no logic or state, and every field is a compile-time constant
 * whose value is copied into each class that reads it. Readers must therefore be recompiled after
 * a value changes.
 */
package com.evravex.common;

/**
 * No value here equals one in the color, animation, drawable or id classes, because each of those
 * classes uses its own prefix.
 */
public final class R$dimen {
    public static final int actionbar_button_item_width = 0x7f070003;
    /**
     * This is the lowest value in the class. 0x7f070000 is 2131165184 in decimal, and every other
     * dimension handle lies above it.
     */
    public static final int actionbar_height = 0x7f070000;
    public static final int actionbar_item_height = 0x7f070001;
    public static final int actionbar_item_width = 0x7f070002;
    public static final int actionbar_more_item_height = 0x7f070006;
    public static final int actionbar_more_item_width = 0x7f070008;
    public static final int actionbar_more_padding = 0x7f070005;
    public static final int actionbar_more_textsize = 0x7f070007;
    public static final int actionbar_progress_width = 0x7f070004;
    public static final int default_height_small = 0x7f070019;
    public static final int default_text_size_large = 0x7f070017;
    public static final int login_layout_height = 0x7f070013;
    public static final int login_textsize = 0x7f07000b;
    public static final int login_title_height = 0x7f070014;
    public static final int main_imageshow = 0x7f070016;
    public static final int main_order_layoutheight = 0x7f070015;
    /**
     * These handle values rise in this order: margin_padding, small, wide, big, large, mega, huge.
     * They are handles, not sizes, so that order says nothing about which margin is larger.
     */
    public static final int margin_padding = 0x7f07000c;
    public static final int margin_padding_big = 0x7f07000f;
    public static final int margin_padding_huge = 0x7f070012;
    public static final int margin_padding_large = 0x7f070010;
    public static final int margin_padding_mega = 0x7f070011;
    public static final int margin_padding_small = 0x7f07000d;
    public static final int margin_padding_top_small = 0x7f07001a;
    public static final int margin_padding_wide = 0x7f07000e;
    /**
     * Must be referenced exactly as spelled. Its value 0x7f07001d, together with the eighteen
     * picture_ fields below, fills 0x7f07001d through 0x7f07002f with no gap, although the
     * declarations are in name order rather than value order.
     */
    public static final int pciture_view_pager_margin = 0x7f07001d;
    public static final int picture_action_bar_button_margin = 0x7f07001e;
    public static final int picture_action_bar_height = 0x7f07001f;
    public static final int picture_action_bar_page_index_text_size = 0x7f070029;
    public static final int picture_album_column_margin = 0x7f070026;
    public static final int picture_album_item_title_height = 0x7f070028;
    public static final int picture_album_text_margin = 0x7f070025;
    public static final int picture_album_title_text_size = 0x7f070021;
    public static final int picture_album_top_margin = 0x7f070027;
    public static final int picture_album_view_margin = 0x7f070023;
    public static final int picture_album_view_margin_bottom = 0x7f070024;
    public static final int picture_count_text_size = 0x7f070022;
    public static final int picture_loading_text_top_margin = 0x7f07002b;
    public static final int picture_pull_to_refresh_footer_height = 0x7f07002f;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f07002d;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f07002e;
    public static final int picture_pull_to_refresh_loading_text_size = 0x7f07002c;
    public static final int picture_reload_text_size = 0x7f070020;
    public static final int picture_user_guide_margin = 0x7f07002a;
    public static final int statistics_circle_radius = 0x7f07001c;
    public static final int statistics_in_circle_txt = 0x7f07001b;
    public static final int text_margin = 0x7f070009;
    public static final int text_size_default = 0x7f070018;
    public static final int text_size_small = 0x7f07000a;
    /**
     * This field and the six after it take every value from 0x7f070030 to 0x7f070036, declared in
     * a shuffled order (for example item_height is 0x30 and item_content_size is 0x31).
     */
    public static final int umeng_fb_item_content_size = 0x7f070031;
    public static final int umeng_fb_item_height = 0x7f070030;
    public static final int umeng_fb_item_line_height = 0x7f070033;
    public static final int umeng_fb_item_time_size = 0x7f070032;
    public static final int umeng_fb_normal_size = 0x7f070036;
    public static final int umeng_fb_record_btn_text_size = 0x7f070035;
    public static final int umeng_fb_spinner_padding_left = 0x7f070034;
}
