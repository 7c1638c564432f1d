package com.symeza.siguo;

/**
 * Each value is an Android resource ID of the form 0x7fTTEEEE: package 0x7f, a type byte, then an
 * entry index. Here 2130968576 is 0x7f040000, so type 0x04 is used for every animation and entries
 * count up from 0.
 */
public final class R$anim {
    /**
     * These IDs are compiled into callers as constants. Changing a value here without rebuilding
     * all code that uses it makes lookups hit the wrong resource.
     */
    public static final int umeng_xp_fade_in = 2130968576;
    public static final int umeng_xp_fade_out = 2130968577;
    public static final int umeng_xp_large_gallery_in = 2130968578;
    public static final int umeng_xp_progressbar = 2130968579;
    public static final int umeng_xp_push_down_out = 2130968580;
    public static final int umeng_xp_push_up_in = 2130968581;
    public static final int umeng_xp_push_up_out = 2130968582;
    public static final int umeng_xp_slide_in_from_bottom = 2130968583;
    public static final int umeng_xp_slide_in_from_left = 2130968584;
    public static final int umeng_xp_slide_in_from_right = 2130968585;
    public static final int umeng_xp_slide_in_from_top = 2130968586;
    public static final int umeng_xp_slide_out_from_bottom = 2130968587;
    public static final int umeng_xp_slide_out_from_left = 2130968588;
    public static final int umeng_xp_slide_out_from_right = 2130968589;
    public static final int umeng_xp_slide_out_from_top = 2130968590;
    public static final int umeng_xp_zoom_in = 2130968591;
    public static final int umeng_xp_zoom_out = 2130968592;
}
