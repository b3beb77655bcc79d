/*
 * Holds seventeen public static final int constants, all sharing the hex prefix 0x7f04, which
 * serve as Android resource handles for animations that other code reads by name.
 */
package com.evravex.common;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it,
 * and those classes see a changed value only after they are recompiled.
 */
public final class R$anim {
    public static final int ab__popup_enter = 0x7f040000;
    public static final int ab__popup_exit = 0x7f040001;
    public static final int anim_down = 0x7f040006;
    public static final int anim_up = 0x7f040007;
    public static final int dialog_in_anim = 0x7f040008;
    public static final int dialog_out_anim = 0x7f040009;
    public static final int loading_3 = 0x7f04000c;
    public static final int progress_round = 0x7f04000d;
    public static final int push_up_in = 0x7f040014;
    public static final int push_up_out = 0x7f040015;
    public static final int timepicker_anim_enter_bottom = 0x7f04001a;
    public static final int timepicker_anim_exit_bottom = 0x7f04001b;
    public static final int umeng_fb_audio_play_anim = 0x7f04001e;
    public static final int umeng_fb_dialog_enter_anim = 0x7f04001f;
    public static final int umeng_fb_dialog_exit_anim = 0x7f040020;
    public static final int update_loading_progressbar_anim = 0x7f040024;
    public static final int update_loading_progressbar_white_anim = 0x7f040025;
}
