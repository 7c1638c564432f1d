package com.symeza.siguo;

/**
 * String IDs use type byte 0x06, so app_name at 2131099648 is 0x7f060000 and is entry 0.
 */
public final class R$string {
    /**
     * Fields are listed by name, but the numbers follow resource order. MogoViewIsShow is entry
     * 0x24 and MogoViewTag is entry 0x23.
     */
    public static final int MogoViewIsShow = 2131099684;
    public static final int MogoViewTag = 2131099683;
    /**
     * The UM- and umeng_ strings make up a separate block from 0x7f060025 to 0x7f06005d. The app's
     * own strings fill entries 0x00 to 0x22.
     */
    public static final int UMAppUpdate = 2131099725;
    public static final int UMBreak_Network = 2131099720;
    public static final int UMContentTooLong = 2131099694;
    public static final int UMDeleteFeedback = 2131099714;
    public static final int UMDeleteMsg = 2131099716;
    public static final int UMDeleteThread = 2131099712;
    public static final int UMDialog_InstallAPK = 2131099728;
    public static final int UMEmptyFbNotAllowed = 2131099693;
    public static final int UMFbList_ListItem_State_Fail = 2131099698;
    public static final int UMFbList_ListItem_State_ReSend = 2131099695;
    public static final int UMFbList_ListItem_State_Resending = 2131099697;
    public static final int UMFbList_ListItem_State_Sending = 2131099696;
    public static final int UMFb_Atom_State_Fail = 2131099699;
    public static final int UMFb_Atom_State_Sending = 2131099700;
    public static final int UMFeedbackContent = 2131099705;
    public static final int UMFeedbackConversationTitle = 2131099703;
    public static final int UMFeedbackGoBack = 2131099707;
    public static final int UMFeedbackGotIt = 2131099708;
    public static final int UMFeedbackListTitle = 2131099702;
    public static final int UMFeedbackSeeDetail = 2131099709;
    public static final int UMFeedbackSummit = 2131099706;
    public static final int UMFeedbackTitle = 2131099704;
    public static final int UMFeedbackUmengTitle = 2131099701;
    public static final int UMGprsCondition = 2131099723;
    public static final int UMNewReplyAlertTitle = 2131099711;
    public static final int UMNewReplyFlick = 2131099717;
    public static final int UMNewReplyHint = 2131099719;
    public static final int UMNewReplyTitle = 2131099718;
    public static final int UMNewVersion = 2131099722;
    public static final int UMNotNow = 2131099726;
    public static final int UMResendFeedback = 2131099715;
    public static final int UMToast_IsUpdating = 2131099727;
    public static final int UMUpdateNow = 2131099724;
    public static final int UMUpdateTitle = 2131099721;
    public static final int UMViewFeedback = 2131099713;
    public static final int UMViewThread = 2131099710;
    public static final int app_name = 2131099648;
    public static final int lobby_back = 2131099654;
    public static final int lobby_logout = 2131099655;
    public static final int login_cancel = 2131099653;
    public static final int login_guest = 2131099652;
    public static final int login_title = 2131099649;
    /**
     * The field names loing_sina and loing_tencent are spelled as they stand. Any code that looks
     * them up by name must use that exact spelling.
     */
    public static final int loing_sina = 2131099651;
    public static final int loing_tencent = 2131099650;
    public static final int msg_bulk_mode_scanned = 2131099656;
    public static final int msg_camera_framework_bug = 2131099657;
    public static final int msg_default_contents = 2131099658;
    public static final int msg_default_format = 2131099659;
    public static final int msg_default_meta = 2131099660;
    public static final int msg_default_mms_subject = 2131099661;
    public static final int msg_default_status = 2131099662;
    public static final int msg_default_time = 2131099663;
    public static final int msg_default_type = 2131099664;
    public static final int msg_encode_barcode_failed = 2131099665;
    public static final int msg_encode_contents_failed = 2131099666;
    public static final int msg_intent_failed = 2131099667;
    public static final int msg_loading_apps = 2131099668;
    public static final int msg_not_our_results = 2131099669;
    public static final int msg_redirect = 2131099670;
    public static final int msg_sbc_book_not_searchable = 2131099671;
    public static final int msg_sbc_failed = 2131099672;
    public static final int msg_sbc_no_page_returned = 2131099673;
    public static final int msg_sbc_page = 2131099674;
    public static final int msg_sbc_searching_book = 2131099675;
    public static final int msg_sbc_snippet_unavailable = 2131099676;
    public static final int msg_sbc_unknown_page = 2131099677;
    public static final int msg_share_explanation = 2131099678;
    public static final int msg_share_subject_line = 2131099679;
    public static final int msg_share_text = 2131099680;
    public static final int msg_unmount_usb = 2131099681;
    public static final int umeng_common_action_cancel = 2131099689;
    public static final int umeng_common_action_continue = 2131099688;
    public static final int umeng_common_action_info_exist = 2131099685;
    public static final int umeng_common_action_pause = 2131099687;
    public static final int umeng_common_download_failed = 2131099692;
    public static final int umeng_common_download_notification_prefix = 2131099690;
    public static final int umeng_common_info_interrupt = 2131099686;
    public static final int umeng_common_network_break_alert = 2131099691;
    public static final int umeng_xp_action_browse = 2131099731;
    public static final int umeng_xp_action_download = 2131099732;
    public static final int umeng_xp_action_open = 2131099730;
    public static final int umeng_xp_back = 2131099736;
    public static final int umeng_xp_back_to_top = 2131099734;
    public static final int umeng_xp_dowloadOrNot = 2131099740;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131099739;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131099738;
    public static final int umeng_xp_failed_loading = 2131099741;
    public static final int umeng_xp_more = 2131099735;
    public static final int umeng_xp_network_break_alert = 2131099733;
    public static final int umeng_xp_size = 2131099729;
    public static final int umeng_xp_title_info = 2131099737;
    /**
     * update is entry 0x22, the last of the app's own block before the library strings begin.
     */
    public static final int update = 2131099682;
}
