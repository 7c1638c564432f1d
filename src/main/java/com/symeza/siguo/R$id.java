package com.symeza.siguo;

/**
 * View IDs use type byte 0x09, so 2131296256 (auto_focus) is 0x7f090000. Indices come from the
 * order in which IDs are declared across layouts and values, so the numbers are not sorted like
 * the field names.
 */
public final class R$id {
    /**
     * This is 0x7f090081. Its place in the field list is alphabetical only because capital letters
     * sort before lowercase.
     */
    public static final int HorizontalScrollView01 = 2131296385;
    /**
     * adsMogoView is 0x7f090021, well before banner (0x7f09009e). A field's neighbours in this
     * file say nothing about how its ID compares to theirs.
     */
    public static final int adsMogoView = 2131296289;
    /**
     * auto_focus, decode, decode_failed, decode_succeeded, quit, restart_preview and
     * return_scan_result take entries 0 through 6. Code that switches on message IDs needs these
     * values to stay distinct, and they are, because each entry index is unique.
     */
    public static final int auto_focus = 2131296256;
    public static final int banner = 2131296414;
    public static final int barcode_image_view = 2131296266;
    public static final int codeButton = 2131296281;
    public static final int contents_supplement_text_view = 2131296276;
    public static final int contents_text_view = 2131296275;
    public static final int decode = 2131296257;
    public static final int decode_failed = 2131296258;
    public static final int decode_succeeded = 2131296259;
    public static final int divider = 2131296342;
    public static final int dlCon = 2131296354;
    public static final int down_progress_bar = 2131296420;
    public static final int down_progress_info = 2131296421;
    public static final int down_title = 2131296419;
    public static final int download_progress = 2131296400;
    public static final int event_info = 2131296417;
    public static final int event_title = 2131296416;
    public static final int format_text_view = 2131296268;
    public static final int format_text_view_label = 2131296267;
    public static final int horizontalScrolView_list_id = 2131296386;
    public static final int image = 2131296412;
    public static final int login_guest = 2131296280;
    public static final int login_qq = 2131296279;
    public static final int meta_text_view = 2131296274;
    public static final int meta_text_view_label = 2131296273;
    public static final int mynotify_image = 2131296286;
    public static final int mynotify_text = 2131296287;
    public static final int myontent_text = 2131296288;
    public static final int myrelative = 2131296285;
    public static final int notify_layout = 2131296284;
    public static final int pandoraButton = 2131296283;
    public static final int panel_download = 2131296418;
    public static final int panel_event = 2131296415;
    public static final int panel_image = 2131296413;
    public static final int preview_view = 2131296263;
    public static final int quit = 2131296260;
    public static final int restart_preview = 2131296261;
    public static final int result_button_view = 2131296277;
    public static final int result_view = 2131296265;
    public static final int return_scan_result = 2131296262;
    public static final int status_view = 2131296278;
    public static final int time_text_view = 2131296272;
    public static final int time_text_view_label = 2131296271;
    public static final int tuan_button = 2131296395;
    public static final int type_text_view = 2131296270;
    public static final int type_text_view_label = 2131296269;
    /**
     * The umeng_common_, umeng_fb_ and umeng_xp_ IDs are each interleaved by declaration order.
     * For example umeng_fb_atomLinearLayout is 0x7f09012c and umeng_fb_age_spinner is 0x7f090143.
     */
    public static final int umeng_common_app = 2131296290;
    public static final int umeng_common_appIcon = 2131296291;
    public static final int umeng_common_description = 2131296298;
    public static final int umeng_common_notification = 2131296296;
    public static final int umeng_common_notification_controller = 2131296293;
    public static final int umeng_common_progress_bar = 2131296299;
    public static final int umeng_common_progress_text = 2131296292;
    public static final int umeng_common_rich_notification_cancel = 2131296295;
    public static final int umeng_common_rich_notification_continue = 2131296294;
    public static final int umeng_common_title = 2131296297;
    public static final int umeng_fb_age_spinner = 2131296323;
    public static final int umeng_fb_atomLinearLayout = 2131296300;
    public static final int umeng_fb_atom_left_margin = 2131296301;
    public static final int umeng_fb_atom_right_margin = 2131296305;
    public static final int umeng_fb_atomtxt = 2131296303;
    public static final int umeng_fb_bottom_sub = 2131296307;
    public static final int umeng_fb_btnSendFb = 2131296309;
    public static final int umeng_fb_bubble = 2131296302;
    public static final int umeng_fb_content = 2131296322;
    public static final int umeng_fb_conversation_title = 2131296306;
    public static final int umeng_fb_dev_reply = 2131296313;
    public static final int umeng_fb_editTxtFb = 2131296308;
    public static final int umeng_fb_exitBtn = 2131296317;
    public static final int umeng_fb_feedbackpreview = 2131296312;
    public static final int umeng_fb_gender_spinner = 2131296324;
    public static final int umeng_fb_goback_btn = 2131296320;
    public static final int umeng_fb_imgBtn_submitFb = 2131296310;
    public static final int umeng_fb_new_dev_reply_box = 2131296316;
    public static final int umeng_fb_new_reply_alert_title = 2131296315;
    public static final int umeng_fb_new_reply_notifier = 2131296311;
    public static final int umeng_fb_rootId = 2131296319;
    public static final int umeng_fb_see_detail_btn = 2131296318;
    public static final int umeng_fb_see_list_btn = 2131296321;
    public static final int umeng_fb_stateOrTime = 2131296304;
    public static final int umeng_fb_state_or_date = 2131296314;
    public static final int umeng_fb_submit = 2131296325;
    public static final int umeng_xp_ScrollView = 2131296352;
    public static final int umeng_xp_actionBar = 2131296333;
    public static final int umeng_xp_ad_action_btn = 2131296361;
    public static final int umeng_xp_appIcon0 = 2131296329;
    public static final int umeng_xp_appname = 2131296350;
    public static final int umeng_xp_back = 2131296340;
    public static final int umeng_xp_banner = 2131296347;
    public static final int umeng_xp_banner_bg = 2131296328;
    public static final int umeng_xp_banner_more_txt = 2131296363;
    public static final int umeng_xp_bottom = 2131296339;
    public static final int umeng_xp_cancel = 2131296334;
    public static final int umeng_xp_content = 2131296362;
    public static final int umeng_xp_content0 = 2131296346;
    public static final int umeng_xp_des = 2131296360;
    public static final int umeng_xp_des0 = 2131296353;
    public static final int umeng_xp_detail0 = 2131296348;
    public static final int umeng_xp_dev = 2131296351;
    public static final int umeng_xp_display_first = 2131296327;
    public static final int umeng_xp_display_second = 2131296331;
    public static final int umeng_xp_display_switch = 2131296326;
    public static final int umeng_xp_dlCon = 2131296366;
    public static final int umeng_xp_download = 2131296349;
    public static final int umeng_xp_download_popup_title = 2131296370;
    public static final int umeng_xp_flipper = 2131296330;
    public static final int umeng_xp_float_dialog_close = 2131296372;
    public static final int umeng_xp_float_dialog_root = 2131296371;
    public static final int umeng_xp_gallery = 2131296377;
    public static final int umeng_xp_gallery_entity = 2131296376;
    public static final int umeng_xp_gallery_errorpage = 2131296380;
    public static final int umeng_xp_gallery_pointer = 2131296378;
    public static final int umeng_xp_gallery_progress = 2131296379;
    public static final int umeng_xp_icon = 2131296357;
    public static final int umeng_xp_icon_area = 2131296356;
    public static final int umeng_xp_large_gallery_item_imv = 2131296381;
    public static final int umeng_xp_large_gallery_item_progressbar = 2131296382;
    public static final int umeng_xp_list = 2131296374;
    public static final int umeng_xp_loading = 2131296337;
    public static final int umeng_xp_loading_progress = 2131296338;
    public static final int umeng_xp_loading_view = 2131296336;
    public static final int umeng_xp_message = 2131296365;
    public static final int umeng_xp_more = 2131296341;
    public static final int umeng_xp_name = 2131296359;
    public static final int umeng_xp_name0 = 2131296344;
    public static final int umeng_xp_new_tip = 2131296358;
    public static final int umeng_xp_ok = 2131296369;
    public static final int umeng_xp_open_type = 2131296375;
    public static final int umeng_xp_panelHeight = 2131296364;
    public static final int umeng_xp_pb = 2131296355;
    public static final int umeng_xp_photo = 2131296367;
    public static final int umeng_xp_recom = 2131296384;
    public static final int umeng_xp_rootId = 2131296373;
    public static final int umeng_xp_scroll_view_item_id = 2131296383;
    public static final int umeng_xp_size = 2131296368;
    public static final int umeng_xp_size0 = 2131296345;
    public static final int umeng_xp_titleContainer = 2131296343;
    public static final int umeng_xp_web_main = 2131296332;
    public static final int umeng_xp_webview = 2131296387;
    /**
     * uyun_ad_view1 to uyun_ad_view4 are consecutive, 0x7f09018c to 0x7f09018f, so code may loop
     * over them by adding 0 to 3 to the first one. That only holds while the four stay declared
     * together.
     */
    public static final int uyun_ad_view1 = 2131296396;
    public static final int uyun_ad_view2 = 2131296397;
    public static final int uyun_ad_view3 = 2131296398;
    public static final int uyun_ad_view4 = 2131296399;
    public static final int uyun_appIcon = 2131296388;
    public static final int uyun_cancel = 2131296408;
    public static final int uyun_demo_main = 2131296394;
    public static final int uyun_description = 2131296392;
    public static final int uyun_loading = 2131296403;
    public static final int uyun_loading_progress = 2131296404;
    public static final int uyun_loading_view = 2131296402;
    public static final int uyun_next = 2131296406;
    public static final int uyun_notification = 2131296390;
    public static final int uyun_pre = 2131296405;
    public static final int uyun_progress_bar = 2131296393;
    public static final int uyun_progress_text = 2131296389;
    public static final int uyun_reflesh = 2131296407;
    public static final int uyun_title = 2131296391;
    public static final int uyun_web_main = 2131296401;
    public static final int viewfinder_view = 2131296264;
    /**
     * IDs must be unique only within this type. webView (0x7f09014f) can share low bits with a
     * drawable or string without clashing, because the type byte differs.
     */
    public static final int webView = 2131296335;
    public static final int wy_btn_cancel = 2131296411;
    public static final int wy_btn_download = 2131296410;
    public static final int wy_web = 2131296409;
    public static final int xmlButton = 2131296282;
}
