package com.norvivel.online;

/**
 * String resource IDs, all with type byte 0x11. Example: 0x7f1100fd is package 0x7f, type 0x11,
 * entry 0xfd (253). The field holds the ID, not the text. Joining it into a String with + yields
 * the number, so resolve it with getString first.
 */
final class string {
  public static final int ksad_ad_default_username_normal = 0x7f1100fd;

  public static final int ksad_card_tips_interested = 0x7f1100fe;

  public static final int ksad_card_tips_pre = 0x7f1100ff;

  public static final int ksad_click_immediate = 0x7f110100;

  public static final int ksad_data_error_toast = 0x7f110101;

  public static final int ksad_deep_link_dialog_content = 0x7f110102;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f110103;

  public static final int ksad_download_kwai_waiting = 0x7f110104;

  public static final int ksad_half_page_loading_error_tip = 0x7f110105;

  /**
   * A layout of the same name exists, 0x7f0c00bf. Use this one only where text is expected.
   */
  public static final int ksad_install_tips = 0x7f110106;

  public static final int ksad_launch_tips = 0x7f110107;

  public static final int ksad_leave_persist = 0x7f110108;

  public static final int ksad_left_slide_to_next = 0x7f110109;

  public static final int ksad_live_end = 0x7f11010a;

  public static final int ksad_network_error_toast = 0x7f11010b;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f11010c;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f11010d;

  public static final int ksad_page_load_no_more_tip = 0x7f11010e;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f11010f;

  public static final int ksad_page_loading_data_error_title = 0x7f110110;

  public static final int ksad_page_loading_error_retry = 0x7f110111;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f110112;

  public static final int ksad_page_loading_network_error_title = 0x7f110113;

  public static final int ksad_request_install_content = 0x7f110114;

  public static final int ksad_request_install_nagative = 0x7f110115;

  public static final int ksad_request_install_positive = 0x7f110116;

  public static final int ksad_request_install_title = 0x7f110117;

  public static final int ksad_reward_playable_load_error_toast = 0x7f110118;

  public static final int ksad_reward_success_tip = 0x7f110119;

  public static final int ksad_right_slide_to_return = 0x7f11011a;

  public static final int ksad_see_detail = 0x7f11011b;

  public static final int ksad_skip_text = 0x7f11011c;

  public static final int ksad_splash_preload_tips_text = 0x7f11011d;

  /**
   * Entries jump from 0x11d to 0x124 here, so IDs cannot be derived from their neighbours.
   */
  public static final int ksad_watch_continue = 0x7f110124;

  /**
   * Entries restart at 0x1f5 from here.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f1101f5;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1101f6;

  public static final int tt_appdownloader_button_start_now = 0x7f1101f7;

  public static final int tt_appdownloader_download_percent = 0x7f1101f8;

  public static final int tt_appdownloader_download_remaining = 0x7f1101f9;

  public static final int tt_appdownloader_download_unknown_title = 0x7f1101fa;

  public static final int tt_appdownloader_duration_hours = 0x7f1101fb;

  public static final int tt_appdownloader_duration_minutes = 0x7f1101fc;

  public static final int tt_appdownloader_duration_seconds = 0x7f1101fd;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f1101fe;

  public static final int tt_appdownloader_label_cancel = 0x7f1101ff;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f110200;

  public static final int tt_appdownloader_label_ok = 0x7f110201;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f110202;

  public static final int tt_appdownloader_notification_download = 0x7f110203;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f110204;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f110205;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f110206;

  public static final int tt_appdownloader_notification_download_continue = 0x7f110207;

  public static final int tt_appdownloader_notification_download_delete = 0x7f110208;

  public static final int tt_appdownloader_notification_download_failed = 0x7f110209;

  public static final int tt_appdownloader_notification_download_install = 0x7f11020a;

  public static final int tt_appdownloader_notification_download_open = 0x7f11020b;

  public static final int tt_appdownloader_notification_download_pause = 0x7f11020c;

  public static final int tt_appdownloader_notification_download_restart = 0x7f11020d;

  public static final int tt_appdownloader_notification_download_resume = 0x7f11020e;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f11020f;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f110210;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f110211;

  public static final int tt_appdownloader_notification_downloading = 0x7f110212;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f110213;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f110214;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f110215;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f110216;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f110217;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f110218;

  public static final int tt_appdownloader_notification_pausing = 0x7f110219;

  public static final int tt_appdownloader_notification_prepare = 0x7f11021a;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f11021b;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f11021c;

  public static final int tt_appdownloader_notification_request_message = 0x7f11021d;

  public static final int tt_appdownloader_notification_request_title = 0x7f11021e;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f11021f;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f110220;

  public static final int tt_appdownloader_tip = 0x7f110221;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f110222;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f110223;

  public static final int tt_appdownloader_wifi_required_body = 0x7f110224;

  public static final int tt_appdownloader_wifi_required_title = 0x7f110225;

  /**
   * Holds constants only and is never instantiated.
   */
  private string() {}
}
