package com.symeza.siguo;

/**
 * Color IDs use type byte 0x0a less two, that is 0x08; 2131230720 is 0x7f080000.
 */
public final class R$color {
    public static final int contents_text = 2131230720;
    public static final int encode_view = 2131230721;
    public static final int help_button_view = 2131230722;
    public static final int help_view = 2131230723;
    public static final int possible_result_points = 2131230724;
    public static final int result_image_border = 2131230725;
    public static final int result_minor_text = 2131230726;
    public static final int result_points = 2131230727;
    public static final int result_text = 2131230728;
    public static final int result_view = 2131230729;
    public static final int sbc_header_text = 2131230730;
    public static final int sbc_header_view = 2131230731;
    /**
     * Entry indices follow resource order, not field order. This field is 0x7f08000d, while
     * sbc_list_item just below is 0x7f08000c.
     */
    public static final int sbc_layout_view = 2131230733;
    public static final int sbc_list_item = 2131230732;
    public static final int sbc_page_number_text = 2131230734;
    public static final int sbc_snippet_text = 2131230735;
    public static final int share_text = 2131230736;
    /**
     * status_text (0x7f080012) and status_view (0x7f080011) are also numbered opposite to how the
     * fields are listed.
     */
    public static final int status_text = 2131230738;
    public static final int status_view = 2131230737;
    public static final int transparent = 2131230739;
    public static final int viewfinder_frame = 2131230740;
    public static final int viewfinder_laser = 2131230741;
    public static final int viewfinder_mask = 2131230742;
}
