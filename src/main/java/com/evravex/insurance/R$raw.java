/*
 * Lists eight raw resource IDs, consecutive from 2131034112 in name order.
 * Resources.openRawResource takes these IDs to read each file's bytes.
 */
package com.evravex.insurance;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int guide_yindao1 = 2131034113;
    public static final int guide_yindao2 = 2131034114;
    public static final int guide_yindao3 = 2131034115;
    public static final int guide_yindao4 = 2131034116;
    public static final int img_cjh = 2131034117;
    public static final int img_vin = 2131034118;
    public static final int realm_properties = 2131034119;
}
