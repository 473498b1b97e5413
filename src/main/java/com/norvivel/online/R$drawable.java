package com.norvivel.online;

/**
 * Drawable resource IDs, all with type byte 0x08. Example: 0x7f080101 is package 0x7f, type 0x08,
 * entry 0x0101 (257). The top byte 0x7f leaves the sign bit clear, so every value is a positive
 * int. The platform uses 0 to mean "no resource", and 0 never appears here.
 */
final class drawable {
  /**
   * The compiler inlines these values into callers, so a change here needs callers rebuilt too.
   */
  public static final int gdt_bnclose = 0x7f080101;

  public static final int gdt_ic_back = 0x7f080103;

  public static final int gdt_ic_browse = 0x7f080104;

  public static final int gdt_ic_download = 0x7f080105;

  public static final int gdt_ic_enter_fullscreen = 0x7f080106;

  public static final int gdt_ic_exit_fullscreen = 0x7f080107;

  public static final int gdt_ic_express_back_to_port = 0x7f080108;

  public static final int gdt_ic_express_close = 0x7f080109;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f08010a;

  public static final int gdt_ic_express_pause = 0x7f08010b;

  public static final int gdt_ic_express_play = 0x7f08010c;

  public static final int gdt_ic_express_volume_off = 0x7f08010d;

  public static final int gdt_ic_express_volume_on = 0x7f08010e;

  public static final int gdt_ic_gesture_arrow_down = 0x7f08010f;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080110;

  public static final int gdt_ic_gesture_hand = 0x7f080111;

  public static final int gdt_ic_native_back = 0x7f080112;

  public static final int gdt_ic_native_download = 0x7f080113;

  public static final int gdt_ic_native_volume_off = 0x7f080114;

  public static final int gdt_ic_native_volume_on = 0x7f080115;

  public static final int gdt_ic_pause = 0x7f080116;

  public static final int gdt_ic_play = 0x7f080117;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080118;

  public static final int gdt_ic_replay = 0x7f080119;

  public static final int gdt_ic_seekbar_background = 0x7f08011a;

  public static final int gdt_ic_seekbar_progress = 0x7f08011b;

  public static final int gdt_ic_video_detail_close = 0x7f08011c;

  public static final int gdt_ic_volume_off = 0x7f08011d;

  public static final int gdt_ic_volume_on = 0x7f08011e;

  /**
   * Entry indexes jump from 0x11e to 0x134 here. Never compute one drawable's ID from another's.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080134;

  public static final int ksad_ad_dislike_gray = 0x7f080135;

  public static final int ksad_ad_hand = 0x7f080136;

  public static final int ksad_ad_live_end = 0x7f080138;

  public static final int ksad_api_default_app_icon = 0x7f080139;

  public static final int ksad_arrow_left = 0x7f08013a;

  public static final int ksad_author_icon_bg = 0x7f08013b;

  public static final int ksad_click_wave_bg = 0x7f08013d;

  public static final int ksad_compliance_view_bg = 0x7f08013f;

  public static final int ksad_compliance_white_bg = 0x7f080140;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080141;

  /**
   * The view-ID class also has a field named ksad_coupon_dialog_bg, with value 0x7f090291. The two
   * are different resources, and this value will not find a view.
   */
  public static final int ksad_coupon_dialog_bg = 0x7f080142;

  public static final int ksad_default_app_icon = 0x7f080143;

  public static final int ksad_download_progress_mask_bg = 0x7f080144;

  public static final int ksad_draw_bottom_bg = 0x7f080145;

  public static final int ksad_draw_card_close = 0x7f080146;

  public static final int ksad_draw_card_white_bg = 0x7f080147;

  public static final int ksad_draw_concert_light_bg = 0x7f080148;

  public static final int ksad_draw_convert_light_press = 0x7f080149;

  public static final int ksad_draw_convert_light_unpress = 0x7f08014a;

  public static final int ksad_draw_convert_normal_bg = 0x7f08014b;

  public static final int ksad_draw_download_progress = 0x7f08014c;

  public static final int ksad_feed_app_download_before_bg = 0x7f080152;

  public static final int ksad_feed_download_progress = 0x7f080155;

  public static final int ksad_feed_immerse_image_bg = 0x7f080157;

  public static final int ksad_feed_immerse_video_bg = 0x7f080158;

  /**
   * The same name exists as a view ID, 0x7f0902c2. findViewById given this drawable value returns
   * null, and setting this value as a background works only with this one.
   */
  public static final int ksad_feed_shake_bg = 0x7f08015b;

  public static final int ksad_feed_webview_bg = 0x7f08015c;

  public static final int ksad_ic_arrow_right = 0x7f08015d;

  public static final int ksad_ic_arrow_right_main_color = 0x7f08015e;

  public static final int ksad_ic_clock = 0x7f08015f;

  public static final int ksad_ic_clock_grey = 0x7f080160;

  public static final int ksad_ic_default_user_avatar = 0x7f080161;

  public static final int ksad_ic_fire = 0x7f080162;

  public static final int ksad_ic_reflux_recommend = 0x7f080163;

  public static final int ksad_ic_rotate_line = 0x7f080164;

  public static final int ksad_ic_rotate_phone = 0x7f080165;

  public static final int ksad_ic_shake_hand = 0x7f080167;

  public static final int ksad_ic_shake_phone = 0x7f080168;

  public static final int ksad_icon_auto_close = 0x7f080169;

  public static final int ksad_image_player_sweep1 = 0x7f08016a;

  public static final int ksad_image_player_sweep2 = 0x7f08016b;

  public static final int ksad_install_dialog_bg = 0x7f08016c;

  public static final int ksad_install_tips_bg = 0x7f08016d;

  public static final int ksad_install_tips_bottom_bg = 0x7f08016e;

  public static final int ksad_install_tips_btn_install_bg = 0x7f08016f;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080170;

  public static final int ksad_install_tips_ic_close = 0x7f080171;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080172;

  public static final int ksad_interstitial_btn_bg = 0x7f080173;

  public static final int ksad_interstitial_btn_voice = 0x7f080174;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080175;

  public static final int ksad_interstitial_close = 0x7f080176;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080177;

  public static final int ksad_interstitial_left_arrow = 0x7f080178;

  public static final int ksad_interstitial_left_slide_bg = 0x7f080179;

  /**
   * A view ID of the same name exists, 0x7f0902e8. Use this one only where a drawable is expected.
   */
  public static final int ksad_interstitial_mute = 0x7f08017a;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f08017b;

  public static final int ksad_interstitial_right_arrow = 0x7f08017c;

  public static final int ksad_interstitial_right_slide_bg = 0x7f08017d;

  public static final int ksad_interstitial_toast_bg = 0x7f08017e;

  public static final int ksad_interstitial_toast_logo = 0x7f08017f;

  public static final int ksad_interstitial_unmute = 0x7f080180;

  public static final int ksad_interstitial_video_play = 0x7f080181;

  public static final int ksad_jinniu_light_sweep = 0x7f080182;

  /**
   * The doubled prefix is part of the resource name. A lookup by name must spell it exactly as
   * written or it resolves to 0.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080183;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080184;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080185;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f080186;

  public static final int ksad_live_top_back = 0x7f080187;

  public static final int ksad_logo_bg_big_radius = 0x7f080188;

  public static final int ksad_logo_gray = 0x7f080189;

  public static final int ksad_logo_white = 0x7f08018a;

  public static final int ksad_main_color_card_bg = 0x7f08018b;

  public static final int ksad_message_toast_2_bg = 0x7f08018c;

  public static final int ksad_message_toast_bg = 0x7f08018d;

  public static final int ksad_native_video_duration_bg = 0x7f08018e;

  public static final int ksad_navi_back_selector = 0x7f08018f;

  public static final int ksad_navi_close_selector = 0x7f080190;

  public static final int ksad_navigation_back = 0x7f080191;

  public static final int ksad_navigation_back_pressed = 0x7f080192;

  public static final int ksad_navigation_close = 0x7f080193;

  public static final int ksad_navigation_close_pressed = 0x7f080194;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080195;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080196;

  public static final int ksad_notification_default_icon = 0x7f080197;

  public static final int ksad_notification_install_bg = 0x7f080198;

  public static final int ksad_notification_progress = 0x7f080199;

  public static final int ksad_notification_small_icon = 0x7f08019a;

  public static final int ksad_page_close = 0x7f08019b;

  public static final int ksad_photo_video_play_icon_2 = 0x7f08019c;

  public static final int ksad_play_again_dialog_img = 0x7f08019d;

  public static final int ksad_play_again_dialog_img_bg = 0x7f08019e;

  public static final int ksad_playable_pre_tips_bg = 0x7f08019f;

  public static final int ksad_reward_apk_stars_divider = 0x7f0801a0;

  public static final int ksad_reward_apk_tags_divider = 0x7f0801a1;

  public static final int ksad_reward_call_bg = 0x7f0801a2;

  public static final int ksad_reward_card_bg = 0x7f0801a3;

  public static final int ksad_reward_card_close = 0x7f0801a4;

  public static final int ksad_reward_card_tag_bg = 0x7f0801a5;

  public static final int ksad_reward_card_tag_white_bg = 0x7f0801a6;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f0801a7;

  public static final int ksad_reward_deep_task_view_bg = 0x7f0801a8;

  public static final int ksad_reward_follow_add = 0x7f0801a9;

  public static final int ksad_reward_follow_arrow_down = 0x7f0801aa;

  public static final int ksad_reward_gift = 0x7f0801ab;

  public static final int ksad_reward_install_btn_bg = 0x7f0801ac;

  public static final int ksad_reward_jinniu_close = 0x7f0801ad;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f0801ae;

  public static final int ksad_reward_live_app_download_bg = 0x7f0801af;

  public static final int ksad_reward_live_download_progress = 0x7f0801b0;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f0801b1;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f0801b2;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f0801b3;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f0801b4;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f0801b5;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f0801b6;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f0801b7;

  public static final int ksad_reward_preview_bottom_bg = 0x7f0801b8;

  public static final int ksad_reward_preview_close = 0x7f0801b9;

  public static final int ksad_reward_preview_top_gift = 0x7f0801ba;

  public static final int ksad_reward_preview_topbar_progress = 0x7f0801bb;

  public static final int ksad_reward_red_right_arrow = 0x7f0801bc;

  public static final int ksad_reward_reflux_recommand = 0x7f0801bd;

  public static final int ksad_reward_reflux_title_close = 0x7f0801be;

  public static final int ksad_reward_step_big_icon_forground = 0x7f0801bf;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0801c0;

  public static final int ksad_reward_step_icon_checked = 0x7f0801c1;

  public static final int ksad_reward_task_dialog_bg = 0x7f0801c2;

  public static final int ksad_sdk_logo = 0x7f0801c3;

  public static final int ksad_seekbar_btn_slider = 0x7f0801c5;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f0801c6;

  public static final int ksad_shake_center_bg = 0x7f0801c7;

  public static final int ksad_shake_layout_bg = 0x7f0801c8;

  public static final int ksad_shake_tips_bg = 0x7f0801c9;

  public static final int ksad_shake_tips_icon_bg = 0x7f0801ca;

  public static final int ksad_skip_view_bg = 0x7f0801cb;

  public static final int ksad_slide_hand = 0x7f0801cc;

  public static final int ksad_slide_hand_bg = 0x7f0801cd;

  public static final int ksad_splash_actionbar_bg = 0x7f0801cf;

  public static final int ksad_splash_bg_slide = 0x7f0801d1;

  public static final int ksad_splash_default_bgimg = 0x7f0801d2;

  /**
   * A view ID with this name also exists, 0x7f090437. Drawable and view IDs are never
   * interchangeable even when the names match.
   */
  public static final int ksad_splash_default_icon = 0x7f0801d3;

  public static final int ksad_splash_endcard_btn_bg = 0x7f0801d5;

  public static final int ksad_splash_endcard_close = 0x7f0801d6;

  public static final int ksad_splash_endcard_close_bg = 0x7f0801d7;

  public static final int ksad_splash_endcard_giftbox = 0x7f0801d8;

  public static final int ksad_splash_endcard_title = 0x7f0801d9;

  public static final int ksad_splash_float_white_bg = 0x7f0801da;

  public static final int ksad_splash_hand = 0x7f0801db;

  public static final int ksad_splash_hand_lb = 0x7f0801dc;

  public static final int ksad_splash_hand_lt = 0x7f0801dd;

  public static final int ksad_splash_hand_rb = 0x7f0801de;

  public static final int ksad_splash_hand_rt = 0x7f0801df;

  public static final int ksad_splash_logo = 0x7f0801e1;

  public static final int ksad_splash_logo_bg = 0x7f0801e2;

  public static final int ksad_splash_mute = 0x7f0801e3;

  public static final int ksad_splash_mute_pressed = 0x7f0801e4;

  public static final int ksad_splash_side_bg = 0x7f0801ec;

  public static final int ksad_splash_sound_selector = 0x7f0801f2;

  public static final int ksad_splash_unmute = 0x7f0801f3;

  public static final int ksad_splash_unmute_pressed = 0x7f0801f4;

  public static final int ksad_splash_vplus_close = 0x7f0801f6;

  public static final int ksad_split_mini_video_close_btn = 0x7f0801f7;

  public static final int ksad_star_checked = 0x7f0801f8;

  public static final int ksad_star_half = 0x7f0801f9;

  public static final int ksad_star_unchecked = 0x7f0801fa;

  public static final int ksad_tips_card_bg = 0x7f0801fb;

  public static final int ksad_toast_corner_bg = 0x7f0801fc;

  public static final int ksad_toast_text = 0x7f0801fd;

  public static final int ksad_video_actionbar_app_progress = 0x7f0801fe;

  public static final int ksad_video_actionbar_cover_bg = 0x7f0801ff;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080200;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080201;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080202;

  public static final int ksad_video_app_12_bg = 0x7f080203;

  public static final int ksad_video_app_16_bg = 0x7f080204;

  public static final int ksad_video_app_20_bg = 0x7f080205;

  public static final int ksad_video_btn_bg = 0x7f080206;

  public static final int ksad_video_closedialog_bg = 0x7f080207;

  public static final int ksad_video_install_bg = 0x7f080208;

  public static final int ksad_video_play_165 = 0x7f080209;

  public static final int ksad_video_play_176 = 0x7f08020a;

  public static final int ksad_video_player_back_btn = 0x7f08020b;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08020c;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08020d;

  public static final int ksad_video_player_pause_btn = 0x7f08020e;

  public static final int ksad_video_player_pause_center = 0x7f08020f;

  public static final int ksad_video_player_play_btn = 0x7f080210;

  /**
   * A view ID with this name also exists, 0x7f090484, distinct from this drawable value.
   */
  public static final int ksad_video_progress = 0x7f080211;

  public static final int ksad_video_progress_normal = 0x7f080212;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080213;

  public static final int ksad_video_reward_icon = 0x7f080214;

  public static final int ksad_video_skip_icon = 0x7f080215;

  public static final int ksad_video_sound_close = 0x7f080216;

  public static final int ksad_video_sound_open = 0x7f080217;

  public static final int ksad_video_sound_selector = 0x7f080218;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080219;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08021a;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08021b;

  public static final int ksad_web_reward_task_img = 0x7f08021c;

  public static final int ksad_web_reward_task_text_bg = 0x7f08021d;

  public static final int ksad_web_tip_bar_close_button = 0x7f08021e;

  /**
   * Entries jump from 0x21e to 0x25d here, so neighbouring names do not imply neighbouring values.
   */
  public static final int native_border = 0x7f08025d;

  public static final int native_close = 0x7f08025e;

  public static final int native_msg_background = 0x7f08025f;

  public static final int native_msg_button = 0x7f080260;

  public static final int native_msg_empty_button = 0x7f080261;

  public static final int native_msg_full_screen_btn_background = 0x7f080262;

  public static final int native_msg_full_screen_icon_background = 0x7f080263;

  public static final int native_msg_gif_bg = 0x7f080264;

  public static final int native_msg_gif_border = 0x7f080265;

  public static final int native_plaque_background11 = 0x7f080266;

  public static final int native_plaque_background1239 = 0x7f080267;

  public static final int native_plaque_background456 = 0x7f080268;

  public static final int native_plaque_background456_2 = 0x7f080269;

  public static final int native_plaque_background456_3 = 0x7f08026a;

  public static final int native_plaque_background8 = 0x7f08026b;

  public static final int native_plaque_text_bg456 = 0x7f08026c;

  public static final int native_plaque_text_bg7 = 0x7f08026d;

  public static final int native_plaque_text_bg9 = 0x7f08026e;

  public static final int native_plaque_title9 = 0x7f08026f;

  public static final int native_skip_bg = 0x7f080270;

  /**
   * Entries restart at 0x302 from here.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080302;

  public static final int tt_appdownloader_action_new_bg = 0x7f080303;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080304;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080305;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080306;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080307;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080308;

  /**
   * Entry 0x30d follows 0x308 directly, and the values in between do not belong to any name here.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f08030d;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08030e;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08030f;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080310;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080311;

  public static final int ttdownloader_bg_transparent = 0x7f080312;

  public static final int ttdownloader_bg_white_corner = 0x7f080313;

  public static final int ttdownloader_dash_line = 0x7f080314;

  public static final int ttdownloader_icon_back_arrow = 0x7f080315;

  public static final int ttdownloader_icon_download = 0x7f080316;

  public static final int ttdownloader_icon_yes = 0x7f080317;

  /**
   * Holds constants only and is never instantiated.
   */
  private drawable() {}
}
