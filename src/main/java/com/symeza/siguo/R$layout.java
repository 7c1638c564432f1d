package com.symeza.siguo;

/**
 * Layout IDs use type byte 0x03, so capture, 2130903040, is 0x7f030000. Entries run in strict
 * alphabetical order through xml_type at 0x7f03002d.
 */
public final class R$layout {
    /**
     * Each name matches a layout file. Renaming a file renames this field and breaks every call
     * that inflates it by name.
     */
    public static final int capture = 2130903040;
    public static final int code_type = 2130903041;
    public static final int login = 2130903042;
    public static final int main = 2130903043;
    public static final int mypush = 2130903044;
    public static final int pandora_view = 2130903045;
    /**
     * Layouts for library screens are packed into the same 0x7f03 space as the app's own. A layout
     * added by any library shifts the indices of the ones after it.
     */
    public static final int umeng_common_download_notification = 2130903046;
    public static final int umeng_fb_atom = 2130903047;
    public static final int umeng_fb_conversation = 2130903048;
    public static final int umeng_fb_conversation_item = 2130903049;
    public static final int umeng_fb_conversations = 2130903050;
    public static final int umeng_fb_conversations_item = 2130903051;
    public static final int umeng_fb_list_item = 2130903052;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903053;
    public static final int umeng_fb_send_feedback = 2130903054;
    public static final int umeng_xp_banner = 2130903055;
    public static final int umeng_xp_clould_dialog = 2130903056;
    public static final int umeng_xp_component_back_bottom = 2130903057;
    public static final int umeng_xp_component_back_top = 2130903058;
    public static final int umeng_xp_component_flipper_content = 2130903059;
    public static final int umeng_xp_component_focus_banner = 2130903060;
    public static final int umeng_xp_component_foucused_app = 2130903061;
    public static final int umeng_xp_container_banner = 2130903062;
    public static final int umeng_xp_container_banner_more = 2130903063;
    public static final int umeng_xp_download_dialog = 2130903064;
    public static final int umeng_xp_download_dialog_landscape = 2130903065;
    public static final int umeng_xp_floatdialog_content = 2130903066;
    public static final int umeng_xp_full_screen_focus = 2130903067;
    public static final int umeng_xp_full_screen_list = 2130903068;
    public static final int umeng_xp_highlight_banner = 2130903069;
    public static final int umeng_xp_highlight_banner_more = 2130903070;
    public static final int umeng_xp_large_gallery = 2130903071;
    public static final int umeng_xp_large_gallery_item = 2130903072;
    public static final int umeng_xp_normal_banner = 2130903073;
    public static final int umeng_xp_partners_banner = 2130903074;
    public static final int umeng_xp_partners_banner_grid_item = 2130903075;
    public static final int umeng_xp_recom_header = 2130903076;
    public static final int umeng_xp_scroll_view_list = 2130903077;
    public static final int umeng_xp_webview_landing_page = 2130903078;
    public static final int uyun_download_notification = 2130903079;
    public static final int uyun_main = 2130903080;
    public static final int uyun_web_progress = 2130903081;
    public static final int uyun_webview = 2130903082;
    public static final int wy_simple_browser_activity = 2130903083;
    public static final int wy_universal_notification = 2130903084;
    /**
     * This is the last entry, 0x7f03002d, which makes 46 layouts in total.
     */
    public static final int xml_type = 2130903085;
}
