package com.norvivel.online;

/** Resource IDs of this package: one nested class a resource type. */
public final class R {
/**
 * Color resource IDs. Each value packs three fields as 0xPPTTEEEE: the package byte, the type byte
 * and a 16-bit entry index. For 0x7f06012d that is package 0x7f, type 0x06 and entry 0x012d, which
 * is 301. Every field here shares type 0x06.
 */
public static final class color {
  /**
   * These are compile-time constants, so the compiler copies the value into every caller. A
   * changed value takes effect only after those callers are recompiled as well.
   */
  public static final int ksad_88_white = 0x7f06012d;

  public static final int ksad_99_black = 0x7f06012e;

  public static final int ksad_99_white = 0x7f06012f;

  public static final int ksad_black_6c = 0x7f060130;

  public static final int ksad_black_alpha100 = 0x7f060131;

  public static final int ksad_black_alpha20 = 0x7f060132;

  public static final int ksad_black_alpha35 = 0x7f060133;

  public static final int ksad_black_alpha50 = 0x7f060134;

  public static final int ksad_default_dialog_bg_color = 0x7f060135;

  public static final int ksad_default_privacy_link_color = 0x7f060136;

  public static final int ksad_default_shake_btn_bg_color = 0x7f060137;

  /**
   * The entry index jumps from 0x137 to 0x139 here, so never derive an ID by adding to a
   * neighbour's value.
   */
  public static final int ksad_gray_9c = 0x7f060139;

  public static final int ksad_jinniu_end_origin_color = 0x7f06013a;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f06013b;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06013c;

  public static final int ksad_play_again_horizontal_bg = 0x7f06013d;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f06013e;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f06013f;

  public static final int ksad_reward_main_color = 0x7f060140;

  public static final int ksad_reward_original_price = 0x7f060141;

  public static final int ksad_reward_undone_color = 0x7f060142;

  public static final int ksad_secondary_btn_color = 0x7f060143;

  public static final int ksad_shake_icon_bg_start_color = 0x7f060144;

  public static final int ksad_splash_endcard_appdesc_color = 0x7f060145;

  public static final int ksad_splash_endcard_appversion_color = 0x7f060146;

  public static final int ksad_splash_endcard_bg_color = 0x7f060147;

  public static final int ksad_splash_endcard_developer_color = 0x7f060148;

  public static final int ksad_splash_endcard_name_color = 0x7f060149;

  public static final int ksad_splash_endcard_ompliance_color = 0x7f06014a;

  public static final int ksad_splash_endcard_title_color = 0x7f06014b;

  public static final int ksad_text_black_222 = 0x7f06014c;

  public static final int ksad_translucent = 0x7f06014d;

  public static final int ksad_white = 0x7f06014e;

  public static final int ksad_white_alpha_20 = 0x7f06014f;

  /**
   * From here the entries restart at 0x232. Treat every value as an opaque key and do not assume a
   * contiguous range per name prefix.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f060232;

  public static final int tt_appdownloader_notification_title_color = 0x7f060233;

  public static final int tt_appdownloader_s1 = 0x7f060234;

  public static final int tt_appdownloader_s13 = 0x7f060235;

  public static final int tt_appdownloader_s18 = 0x7f060236;

  public static final int tt_appdownloader_s4 = 0x7f060237;

  public static final int tt_appdownloader_s8 = 0x7f060238;

  /**
   * The class carries only constants and is never instantiated.
   */
  private color() {}
}

/**
 * Drawable resource IDs, all with type byte 0x08. Example: 0x7f080101 is package 0x7f, type 0x08,
 * entry 0x0101 (257). The top byte 0x7f leaves the sign bit clear, so every value is a positive
 * int. The platform uses 0 to mean "no resource", and 0 never appears here.
 */
public static final class drawable {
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

/**
 * View ID resources, all with type byte 0x09. Example: 0x7f090222 is package 0x7f, type 0x09,
 * entry 0x0222 (546). findViewById returns null when no view in the searched hierarchy carries the
 * given ID, so results need a null check.
 */
public static final class id {
  /**
   * Declaration order has no effect at run time; each field is resolved by name. The values happen
   * to ascend with the names.
   */
  public static final int ksad_activity_apk_info_area_native = 0x7f090222;

  public static final int ksad_ad_btn_sub_title = 0x7f090224;

  public static final int ksad_ad_btn_title = 0x7f090225;

  public static final int ksad_ad_cover = 0x7f090226;

  public static final int ksad_ad_desc = 0x7f090227;

  public static final int ksad_ad_desc_layout = 0x7f090228;

  public static final int ksad_ad_developer_text = 0x7f090229;

  public static final int ksad_ad_dislike = 0x7f09022a;

  public static final int ksad_ad_dislike_logo = 0x7f09022b;

  public static final int ksad_ad_download_container = 0x7f09022c;

  public static final int ksad_ad_endcard_appdesc = 0x7f09022d;

  public static final int ksad_ad_endcard_appname = 0x7f09022e;

  public static final int ksad_ad_endcard_appversion = 0x7f09022f;

  public static final int ksad_ad_endcard_close_root = 0x7f090230;

  public static final int ksad_ad_endcard_icon = 0x7f090231;

  public static final int ksad_ad_endcard_line = 0x7f090232;

  public static final int ksad_ad_endcard_logo = 0x7f090233;

  public static final int ksad_ad_endcard_second = 0x7f090234;

  public static final int ksad_ad_h5_container = 0x7f090236;

  public static final int ksad_ad_image = 0x7f090237;

  public static final int ksad_ad_image_left = 0x7f090238;

  public static final int ksad_ad_image_mid = 0x7f090239;

  public static final int ksad_ad_image_right = 0x7f09023a;

  public static final int ksad_ad_info = 0x7f09023b;

  public static final int ksad_ad_interstitial_logo = 0x7f09023c;

  public static final int ksad_ad_label_play_bar = 0x7f09023d;

  public static final int ksad_ad_land_page_native = 0x7f09023e;

  public static final int ksad_ad_light_convert_btn = 0x7f09023f;

  public static final int ksad_ad_normal_container = 0x7f090240;

  public static final int ksad_ad_normal_convert_btn = 0x7f090241;

  public static final int ksad_ad_normal_des = 0x7f090242;

  public static final int ksad_ad_normal_logo = 0x7f090243;

  public static final int ksad_ad_normal_title = 0x7f090244;

  public static final int ksad_ad_title = 0x7f090246;

  public static final int ksad_app_ad_desc = 0x7f090247;

  public static final int ksad_app_container = 0x7f090248;

  public static final int ksad_app_desc = 0x7f090249;

  public static final int ksad_app_download = 0x7f09024a;

  public static final int ksad_app_download_btn = 0x7f09024b;

  public static final int ksad_app_download_count = 0x7f09024c;

  public static final int ksad_app_icon = 0x7f09024d;

  public static final int ksad_app_introduce = 0x7f09024e;

  public static final int ksad_app_name = 0x7f09024f;

  /**
   * A layout with the same name exists, 0x7f0c008b. Inflate with that one and look up views with
   * this one.
   */
  public static final int ksad_app_score = 0x7f090250;

  public static final int ksad_app_title = 0x7f090251;

  /**
   * This field and ksad_author_animator2 are separate IDs, 0x252 and 0x253. Each selects a
   * different view.
   */
  public static final int ksad_author_animator = 0x7f090252;

  public static final int ksad_author_animator2 = 0x7f090253;

  public static final int ksad_author_arrow_down = 0x7f090254;

  public static final int ksad_author_btn_follow = 0x7f090255;

  /**
   * Also a layout name, 0x7f0c008c. Passing this view ID to an inflater, or the layout ID to
   * findViewById, does not work.
   */
  public static final int ksad_author_icon = 0x7f090256;

  public static final int ksad_author_icon_frame = 0x7f090257;

  public static final int ksad_author_icon_layout = 0x7f090258;

  public static final int ksad_author_icon_outer = 0x7f090259;

  public static final int ksad_author_name_txt = 0x7f09025a;

  /**
   * Entries jump from 0x25a to 0x25c here.
   */
  public static final int ksad_auto_close_btn = 0x7f09025c;

  public static final int ksad_auto_close_text = 0x7f09025d;

  public static final int ksad_back_icon = 0x7f09025e;

  /**
   * Entries jump from 0x25e to 0x26a here. Never compute an ID by offset from a neighbour.
   */
  public static final int ksad_blur_end_cover = 0x7f09026a;

  public static final int ksad_blur_video_cover = 0x7f09026b;

  public static final int ksad_card_ad_desc = 0x7f09026c;

  public static final int ksad_card_app_close = 0x7f09026d;

  public static final int ksad_card_app_container = 0x7f09026e;

  public static final int ksad_card_app_desc = 0x7f09026f;

  public static final int ksad_card_app_download_btn = 0x7f090270;

  public static final int ksad_card_app_download_count = 0x7f090271;

  public static final int ksad_card_app_icon = 0x7f090272;

  public static final int ksad_card_app_name = 0x7f090273;

  public static final int ksad_card_app_score = 0x7f090274;

  public static final int ksad_card_app_score_container = 0x7f090275;

  public static final int ksad_card_close = 0x7f090276;

  public static final int ksad_card_h5_container = 0x7f090277;

  public static final int ksad_card_h5_open_btn = 0x7f090278;

  public static final int ksad_card_logo = 0x7f090279;

  public static final int ksad_card_tips_root = 0x7f09027a;

  public static final int ksad_card_tips_title = 0x7f09027b;

  public static final int ksad_card_tips_view = 0x7f09027c;

  public static final int ksad_center = 0x7f09027d;

  public static final int ksad_click_mask = 0x7f09027e;

  public static final int ksad_close_btn = 0x7f09027f;

  public static final int ksad_common_app_action = 0x7f090280;

  public static final int ksad_common_app_card_land_stub = 0x7f090281;

  public static final int ksad_common_app_card_root = 0x7f090282;

  public static final int ksad_common_app_card_stub = 0x7f090283;

  public static final int ksad_common_app_desc = 0x7f090284;

  public static final int ksad_common_app_desc2 = 0x7f090285;

  public static final int ksad_common_app_icon = 0x7f090286;

  public static final int ksad_common_app_install_container = 0x7f090287;

  public static final int ksad_common_app_logo = 0x7f090288;

  public static final int ksad_common_app_name = 0x7f090289;

  public static final int ksad_common_app_tags = 0x7f09028a;

  public static final int ksad_compliance_left_view = 0x7f09028b;

  public static final int ksad_compliance_right_view = 0x7f09028c;

  public static final int ksad_compliance_view = 0x7f09028e;

  public static final int ksad_container = 0x7f09028f;

  public static final int ksad_continue_btn = 0x7f090290;

  /**
   * A drawable of the same name exists, 0x7f080142, distinct from this view ID.
   */
  public static final int ksad_coupon_dialog_bg = 0x7f090291;

  public static final int ksad_coupon_dialog_btn_action = 0x7f090292;

  public static final int ksad_coupon_dialog_card = 0x7f090293;

  public static final int ksad_coupon_dialog_content = 0x7f090294;

  public static final int ksad_coupon_dialog_desc = 0x7f090295;

  public static final int ksad_coupon_dialog_title = 0x7f090296;

  public static final int ksad_data_flow_container = 0x7f090297;

  public static final int ksad_data_flow_play_btn = 0x7f090298;

  public static final int ksad_data_flow_play_tip = 0x7f090299;

  public static final int ksad_detail_call_btn = 0x7f09029a;

  public static final int ksad_detail_close_btn = 0x7f09029b;

  public static final int ksad_detail_reward_deep_task_view = 0x7f09029c;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7f09029d;

  public static final int ksad_detail_reward_icon = 0x7f09029e;

  public static final int ksad_download_bar = 0x7f09029f;

  public static final int ksad_download_bar_cover = 0x7f0902a0;

  public static final int ksad_download_container = 0x7f0902a1;

  public static final int ksad_download_control_bg_image = 0x7f0902a2;

  public static final int ksad_download_control_btn = 0x7f0902a3;

  public static final int ksad_download_control_view = 0x7f0902a4;

  public static final int ksad_download_icon = 0x7f0902a5;

  public static final int ksad_download_install = 0x7f0902a6;

  public static final int ksad_download_name = 0x7f0902a7;

  public static final int ksad_download_percent_num = 0x7f0902a8;

  public static final int ksad_download_progress = 0x7f0902a9;

  public static final int ksad_download_progress_cover = 0x7f0902aa;

  public static final int ksad_download_size = 0x7f0902ab;

  public static final int ksad_download_status = 0x7f0902ac;

  public static final int ksad_download_tips_web_card_webView = 0x7f0902ad;

  public static final int ksad_download_title_view = 0x7f0902ae;

  public static final int ksad_draw_h5_logo = 0x7f0902af;

  public static final int ksad_draw_tailframe_logo = 0x7f0902b0;

  public static final int ksad_end_close_btn = 0x7f0902b1;

  public static final int ksad_end_left_call_btn = 0x7f0902b2;

  public static final int ksad_end_reward_icon = 0x7f0902b3;

  public static final int ksad_end_reward_icon_layout = 0x7f0902b4;

  public static final int ksad_end_right_call_btn = 0x7f0902b5;

  public static final int ksad_exit_intercept_content = 0x7f0902b6;

  public static final int ksad_exit_intercept_content_layout = 0x7f0902b7;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f0902b8;

  public static final int ksad_fans_count = 0x7f0902b9;

  public static final int ksad_fans_hot_icon = 0x7f0902ba;

  public static final int ksad_feed_ad_label = 0x7f0902bb;

  public static final int ksad_feed_logo = 0x7f0902bf;

  /**
   * A drawable of the same name exists, 0x7f08015b. Only this value finds the view.
   */
  public static final int ksad_feed_shake_bg = 0x7f0902c2;

  public static final int ksad_feed_shake_icon = 0x7f0902c3;

  public static final int ksad_feed_video_container = 0x7f0902c4;

  public static final int ksad_foreground_cover = 0x7f0902c5;

  public static final int ksad_h5_ad_desc = 0x7f0902c6;

  public static final int ksad_h5_container = 0x7f0902c7;

  public static final int ksad_h5_desc = 0x7f0902c8;

  public static final int ksad_h5_open = 0x7f0902c9;

  public static final int ksad_h5_open_btn = 0x7f0902ca;

  public static final int ksad_h5_open_cover = 0x7f0902cb;

  public static final int ksad_hand = 0x7f0902cc;

  public static final int ksad_hand_slide_hand = 0x7f0902cd;

  public static final int ksad_hand_slide_tail = 0x7f0902ce;

  public static final int ksad_image_container = 0x7f0902cf;

  public static final int ksad_info_container = 0x7f0902d0;

  public static final int ksad_inside_circle = 0x7f0902d1;

  public static final int ksad_install_cancel = 0x7f0902d2;

  public static final int ksad_install_tips_close = 0x7f0902d3;

  public static final int ksad_install_tips_content = 0x7f0902d4;

  public static final int ksad_install_tips_icon = 0x7f0902d5;

  public static final int ksad_install_tips_install = 0x7f0902d6;

  public static final int ksad_install_tv = 0x7f0902d7;

  public static final int ksad_interstitial_aggregate_convert = 0x7f0902d8;

  public static final int ksad_interstitial_aggregate_cut = 0x7f0902d9;

  public static final int ksad_interstitial_aggregate_refresh = 0x7f0902da;

  public static final int ksad_interstitial_auto_close = 0x7f0902db;

  public static final int ksad_interstitial_close_outer = 0x7f0902dc;

  public static final int ksad_interstitial_count_down = 0x7f0902dd;

  public static final int ksad_interstitial_desc = 0x7f0902de;

  public static final int ksad_interstitial_download_btn = 0x7f0902df;

  public static final int ksad_interstitial_full_bg = 0x7f0902e0;

  public static final int ksad_interstitial_intercept_app_icon = 0x7f0902e1;

  public static final int ksad_interstitial_intercept_app_title = 0x7f0902e2;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f0902e3;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f0902e4;

  public static final int ksad_interstitial_intercept_dialog_desc = 0x7f0902e5;

  public static final int ksad_interstitial_intercept_dialog_detail = 0x7f0902e6;

  public static final int ksad_interstitial_logo = 0x7f0902e7;

  /**
   * Distinct from the drawable of the same name, 0x7f08017a.
   */
  public static final int ksad_interstitial_mute = 0x7f0902e8;

  public static final int ksad_interstitial_name = 0x7f0902e9;

  public static final int ksad_interstitial_native = 0x7f0902ea;

  public static final int ksad_interstitial_native_container = 0x7f0902eb;

  public static final int ksad_interstitial_native_video_container = 0x7f0902ec;

  public static final int ksad_interstitial_play_end = 0x7f0902ed;

  public static final int ksad_interstitial_playable_timer = 0x7f0902ee;

  public static final int ksad_interstitial_playing = 0x7f0902ef;

  public static final int ksad_interstitial_tail_frame = 0x7f0902f0;

  public static final int ksad_interstitial_toast_container = 0x7f0902f1;

  public static final int ksad_interstitial_video_blur = 0x7f0902f2;

  public static final int ksad_js_container = 0x7f0902f3;

  public static final int ksad_js_full_card = 0x7f0902f4;

  public static final int ksad_js_interact = 0x7f0902f5;

  public static final int ksad_js_live_card = 0x7f0902f6;

  public static final int ksad_js_reward_card = 0x7f0902f7;

  public static final int ksad_js_reward_image_card = 0x7f0902f8;

  public static final int ksad_js_task = 0x7f0902f9;

  public static final int ksad_js_tk_back_dialog = 0x7f0902fa;

  public static final int ksad_js_topfloor = 0x7f0902fb;

  public static final int ksad_kwad_titlebar = 0x7f0902fc;

  public static final int ksad_kwad_titlebar_title = 0x7f0902fd;

  public static final int ksad_kwad_web_navi_back = 0x7f0902fe;

  public static final int ksad_kwad_web_navi_close = 0x7f0902ff;

  public static final int ksad_kwad_web_title_bar = 0x7f090300;

  public static final int ksad_land_page_logo = 0x7f090301;

  public static final int ksad_land_page_root = 0x7f090302;

  public static final int ksad_landing_page_container = 0x7f090303;

  public static final int ksad_landing_page_root = 0x7f090304;

  public static final int ksad_landing_page_webview = 0x7f090305;

  public static final int ksad_left_slide = 0x7f090306;

  public static final int ksad_live_actionbar_btn = 0x7f090307;

  public static final int ksad_live_author_icon = 0x7f090308;

  public static final int ksad_live_bg_img = 0x7f090309;

  public static final int ksad_live_container = 0x7f09030a;

  /**
   * From here the live-end entries step by 2 (0x30c, 0x30e, 0x310, and so on). The values between
   * them belong to no name here.
   */
  public static final int ksad_live_end_bg_mantle = 0x7f09030b;

  public static final int ksad_live_end_bottom_action_btn = 0x7f09030c;

  public static final int ksad_live_end_bottom_des_btn = 0x7f09030e;

  public static final int ksad_live_end_bottom_divider = 0x7f090310;

  public static final int ksad_live_end_bottom_title = 0x7f090312;

  public static final int ksad_live_end_detail_layout = 0x7f090314;

  public static final int ksad_live_end_detail_like_person_count = 0x7f090316;

  public static final int ksad_live_end_detail_watch_person_count = 0x7f090318;

  public static final int ksad_live_end_detail_watch_time = 0x7f09031a;

  public static final int ksad_live_end_page_author_icon = 0x7f09031c;

  public static final int ksad_live_end_page_bg = 0x7f09031e;

  public static final int ksad_live_end_page_close_btn = 0x7f090320;

  public static final int ksad_live_end_page_layout_root = 0x7f090321;

  public static final int ksad_live_end_text = 0x7f090323;

  public static final int ksad_live_end_top_divider = 0x7f090324;

  public static final int ksad_live_end_txt = 0x7f090326;

  public static final int ksad_live_subscribe_dialog_btn_close = 0x7f090328;

  public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f090329;

  public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f09032a;

  public static final int ksad_live_subscribe_dialog_content = 0x7f09032b;

  public static final int ksad_live_subscribe_dialog_content_txt = 0x7f09032c;

  public static final int ksad_live_subscribe_dialog_icon = 0x7f09032d;

  public static final int ksad_live_subscribe_dialog_title = 0x7f09032e;

  public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f09032f;

  public static final int ksad_live_subscribe_end_btn_close = 0x7f090330;

  public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f090331;

  public static final int ksad_live_subscribe_end_icon = 0x7f090332;

  public static final int ksad_live_subscribe_end_root = 0x7f090333;

  public static final int ksad_live_subscribe_end_start_time = 0x7f090334;

  public static final int ksad_live_subscribe_end_subscribe_count = 0x7f090335;

  public static final int ksad_live_subscribe_end_title = 0x7f090336;

  public static final int ksad_live_video_container = 0x7f090337;

  public static final int ksad_logo_container = 0x7f090338;

  public static final int ksad_logo_icon = 0x7f090339;

  public static final int ksad_logo_text = 0x7f09033a;

  public static final int ksad_manual_tips_view = 0x7f09033b;

  public static final int ksad_message_toast_txt = 0x7f09033c;

  public static final int ksad_middle_end_card = 0x7f09033d;

  public static final int ksad_middle_end_card_webview_container = 0x7f09033e;

  public static final int ksad_multi_ad_container = 0x7f09033f;

  public static final int ksad_multi_ad_indicator = 0x7f090340;

  public static final int ksad_native_container_stub = 0x7f090341;

  public static final int ksad_no_title_common_content_layout = 0x7f090342;

  public static final int ksad_no_title_common_content_text = 0x7f090343;

  public static final int ksad_no_title_common_dialog_layout = 0x7f090344;

  public static final int ksad_no_title_common_negative_btn = 0x7f090345;

  public static final int ksad_no_title_common_positive_btn = 0x7f090346;

  public static final int ksad_normal_text = 0x7f090347;

  public static final int ksad_origin_live_bottom_layout = 0x7f090348;

  public static final int ksad_origin_live_bottom_text = 0x7f090349;

  public static final int ksad_outside_circle = 0x7f09034a;

  public static final int ksad_play_detail_top_toolbar = 0x7f09034b;

  public static final int ksad_play_end_top_toolbar = 0x7f09034c;

  public static final int ksad_play_end_web_card_container = 0x7f09034d;

  public static final int ksad_play_right_area = 0x7f09034e;

  public static final int ksad_play_right_area_bg_img = 0x7f09034f;

  public static final int ksad_play_right_area_container = 0x7f090350;

  public static final int ksad_play_web_card_webView = 0x7f090351;

  public static final int ksad_playabale_end_blur_img = 0x7f090352;

  public static final int ksad_playabale_end_btn_action = 0x7f090353;

  public static final int ksad_playabale_end_btn_container = 0x7f090354;

  public static final int ksad_playabale_end_card = 0x7f090355;

  public static final int ksad_playabale_end_content = 0x7f090356;

  public static final int ksad_playabale_end_desc = 0x7f090357;

  public static final int ksad_playabale_end_icon = 0x7f090358;

  public static final int ksad_playabale_end_title = 0x7f090359;

  public static final int ksad_playabale_logo = 0x7f09035a;

  public static final int ksad_playabale_middle_divider = 0x7f09035b;

  public static final int ksad_playabale_try = 0x7f09035c;

  public static final int ksad_playabel_pre_tips_icon = 0x7f09035d;

  public static final int ksad_playabel_pre_tips_text = 0x7f09035e;

  public static final int ksad_playable_activity_root = 0x7f09035f;

  public static final int ksad_playable_end_stub = 0x7f090360;

  public static final int ksad_playable_end_tags = 0x7f090361;

  public static final int ksad_playable_pre_tips_root = 0x7f090362;

  public static final int ksad_playable_pre_tips_stub = 0x7f090363;

  public static final int ksad_playable_webview = 0x7f090364;

  public static final int ksad_playend_native_container = 0x7f090365;

  public static final int ksad_playend_native_jinniu = 0x7f090366;

  public static final int ksad_pre_form_card = 0x7f090367;

  public static final int ksad_preload_left_container = 0x7f090368;

  public static final int ksad_preload_right_container = 0x7f090369;

  public static final int ksad_preview_topbar_close = 0x7f09036a;

  public static final int ksad_preview_topbar_progress = 0x7f09036b;

  public static final int ksad_preview_topbar_reward_count = 0x7f09036c;

  public static final int ksad_preview_topbar_reward_gift_icon = 0x7f09036d;

  public static final int ksad_preview_topbar_reward_tips = 0x7f09036e;

  public static final int ksad_preview_webview_container = 0x7f09036f;

  public static final int ksad_product_price = 0x7f090370;

  public static final int ksad_progress_bar = 0x7f090371;

  public static final int ksad_progress_bg = 0x7f090372;

  public static final int ksad_push_ad_contaiber = 0x7f090373;

  public static final int ksad_recycler_container = 0x7f090374;

  public static final int ksad_recycler_view = 0x7f090375;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f090376;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f090377;

  public static final int ksad_reward_apk_info_card_root = 0x7f090378;

  public static final int ksad_reward_apk_info_desc = 0x7f090379;

  public static final int ksad_reward_apk_info_desc_2 = 0x7f09037a;

  public static final int ksad_reward_apk_info_icon = 0x7f09037b;

  public static final int ksad_reward_apk_info_install_action = 0x7f09037c;

  public static final int ksad_reward_apk_info_install_container = 0x7f09037d;

  public static final int ksad_reward_apk_info_install_start = 0x7f09037e;

  public static final int ksad_reward_apk_info_name = 0x7f09037f;

  public static final int ksad_reward_apk_info_score = 0x7f090380;

  public static final int ksad_reward_apk_info_stub = 0x7f090381;

  public static final int ksad_reward_apk_info_tags = 0x7f090382;

  public static final int ksad_reward_app_download_btn = 0x7f090383;

  public static final int ksad_reward_btn_for_live_cover = 0x7f090384;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f090385;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f090386;

  public static final int ksad_reward_close_extend_dialog_gift = 0x7f090387;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f090388;

  public static final int ksad_reward_deep_task_count_down = 0x7f090389;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7f09038a;

  public static final int ksad_reward_deep_task_sound_switch = 0x7f09038b;

  public static final int ksad_reward_jinniu_btn_buy = 0x7f09038c;

  public static final int ksad_reward_jinniu_card = 0x7f09038d;

  public static final int ksad_reward_jinniu_coupon = 0x7f09038e;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7f09038f;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7f090390;

  public static final int ksad_reward_jinniu_desc = 0x7f090391;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f090392;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f090393;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f090394;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7f090395;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7f090396;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7f090397;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f090398;

  public static final int ksad_reward_jinniu_dialog_title = 0x7f090399;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7f09039a;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f09039b;

  public static final int ksad_reward_jinniu_end_card = 0x7f09039c;

  public static final int ksad_reward_jinniu_end_card_root = 0x7f09039d;

  public static final int ksad_reward_jinniu_end_desc = 0x7f09039e;

  public static final int ksad_reward_jinniu_end_icon = 0x7f09039f;

  public static final int ksad_reward_jinniu_end_price = 0x7f0903a0;

  public static final int ksad_reward_jinniu_end_title = 0x7f0903a1;

  public static final int ksad_reward_jinniu_icon = 0x7f0903a2;

  public static final int ksad_reward_jinniu_light_sweep = 0x7f0903a3;

  public static final int ksad_reward_jinniu_price = 0x7f0903a4;

  public static final int ksad_reward_jinniu_price_layout = 0x7f0903a5;

  public static final int ksad_reward_jinniu_right_label = 0x7f0903a6;

  public static final int ksad_reward_jinniu_root = 0x7f0903a7;

  public static final int ksad_reward_jinniu_text_area = 0x7f0903a8;

  public static final int ksad_reward_jinniu_title = 0x7f0903a9;

  public static final int ksad_reward_land_page_open_colon = 0x7f0903aa;

  public static final int ksad_reward_land_page_open_desc = 0x7f0903ab;

  public static final int ksad_reward_land_page_open_minute = 0x7f0903ac;

  public static final int ksad_reward_land_page_open_second = 0x7f0903ad;

  public static final int ksad_reward_land_page_open_tip = 0x7f0903ae;

  public static final int ksad_reward_live_kwai_logo = 0x7f0903af;

  public static final int ksad_reward_live_subscribe_badge = 0x7f0903b0;

  public static final int ksad_reward_live_subscribe_btn_follow = 0x7f0903b1;

  public static final int ksad_reward_live_subscribe_count = 0x7f0903b2;

  public static final int ksad_reward_live_subscribe_desc = 0x7f0903b3;

  public static final int ksad_reward_live_subscribe_follower_area = 0x7f0903b4;

  public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f0903b5;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f0903b6;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f0903b7;

  public static final int ksad_reward_live_subscribe_icon = 0x7f0903b8;

  public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0903b9;

  public static final int ksad_reward_live_subscribe_name = 0x7f0903ba;

  public static final int ksad_reward_live_subscribe_right = 0x7f0903bb;

  public static final int ksad_reward_live_subscribe_root = 0x7f0903bc;

  public static final int ksad_reward_live_subscribe_stub = 0x7f0903bd;

  public static final int ksad_reward_order_btn_buy = 0x7f0903be;

  public static final int ksad_reward_order_card = 0x7f0903bf;

  public static final int ksad_reward_order_coupon = 0x7f0903c0;

  public static final int ksad_reward_order_coupon_list = 0x7f0903c1;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f0903c2;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f0903c3;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f0903c4;

  public static final int ksad_reward_order_dialog_desc = 0x7f0903c5;

  public static final int ksad_reward_order_dialog_icon = 0x7f0903c6;

  public static final int ksad_reward_order_end_btn_buy = 0x7f0903c7;

  public static final int ksad_reward_order_end_btn_close = 0x7f0903c8;

  public static final int ksad_reward_order_end_card = 0x7f0903c9;

  public static final int ksad_reward_order_end_card_root = 0x7f0903ca;

  public static final int ksad_reward_order_end_desc = 0x7f0903cb;

  public static final int ksad_reward_order_end_icon = 0x7f0903cc;

  public static final int ksad_reward_order_end_price = 0x7f0903cd;

  public static final int ksad_reward_order_end_title = 0x7f0903ce;

  public static final int ksad_reward_order_icon = 0x7f0903cf;

  public static final int ksad_reward_order_kwai_logo = 0x7f0903d0;

  public static final int ksad_reward_order_price = 0x7f0903d1;

  public static final int ksad_reward_order_root = 0x7f0903d2;

  public static final int ksad_reward_order_text_area = 0x7f0903d3;

  public static final int ksad_reward_order_title = 0x7f0903d4;

  public static final int ksad_reward_origin_live_base1 = 0x7f0903d5;

  public static final int ksad_reward_origin_live_base_stub = 0x7f0903d6;

  public static final int ksad_reward_origin_live_end_page_stub = 0x7f0903d7;

  public static final int ksad_reward_origin_live_relative = 0x7f0903d9;

  public static final int ksad_reward_origin_live_root = 0x7f0903da;

  public static final int ksad_reward_origin_live_shop_stub = 0x7f0903db;

  public static final int ksad_reward_play_layout = 0x7f0903dc;

  public static final int ksad_reward_preview_hand_slide = 0x7f0903dd;

  public static final int ksad_reward_preview_hand_slide_container = 0x7f0903de;

  public static final int ksad_reward_preview_logo = 0x7f0903df;

  public static final int ksad_reward_preview_topbar = 0x7f0903e0;

  public static final int ksad_reward_right_arrow = 0x7f0903e1;

  public static final int ksad_reward_task_dialog_abandon = 0x7f0903e2;

  public static final int ksad_reward_task_dialog_continue = 0x7f0903e3;

  public static final int ksad_reward_task_dialog_icon = 0x7f0903e4;

  public static final int ksad_reward_task_dialog_steps = 0x7f0903e5;

  public static final int ksad_reward_task_dialog_title = 0x7f0903e6;

  public static final int ksad_reward_task_step_item_icon = 0x7f0903e7;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f0903e8;

  public static final int ksad_reward_task_step_item_text = 0x7f0903e9;

  public static final int ksad_reward_text_aera = 0x7f0903ea;

  public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f0903eb;

  public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f0903ec;

  public static final int ksad_reward_time_close_dialog_desc = 0x7f0903ed;

  public static final int ksad_reward_time_close_dialog_detail = 0x7f0903ee;

  public static final int ksad_reward_time_close_dialog_icon = 0x7f0903ef;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f0903f0;

  public static final int ksad_reward_time_close_dialog_title = 0x7f0903f1;

  public static final int ksad_right_area_webview = 0x7f0903f2;

  public static final int ksad_right_area_webview_container = 0x7f0903f3;

  public static final int ksad_right_close = 0x7f0903f4;

  public static final int ksad_right_slide = 0x7f0903f5;

  public static final int ksad_root_container = 0x7f0903f6;

  public static final int ksad_rotate_action = 0x7f0903f7;

  /**
   * Entries jump from 0x3f7 to 0x400.
   */
  public static final int ksad_rotate_layout = 0x7f090400;

  public static final int ksad_rotate_root = 0x7f090401;

  public static final int ksad_rotate_text = 0x7f090402;

  public static final int ksad_rotate_view = 0x7f090403;

  public static final int ksad_score_fifth = 0x7f090404;

  public static final int ksad_score_fourth = 0x7f090405;

  /**
   * Entries jump from 0x405 to 0x40a.
   */
  public static final int ksad_shake_action = 0x7f09040a;

  public static final int ksad_shake_center_circle_area = 0x7f09040b;

  public static final int ksad_shake_center_circle_area_bg = 0x7f09040c;

  public static final int ksad_shake_center_icon = 0x7f09040d;

  public static final int ksad_shake_center_root = 0x7f09040e;

  public static final int ksad_shake_center_sub_title = 0x7f09040f;

  public static final int ksad_shake_center_title = 0x7f090410;

  /**
   * Entries jump from 0x410 to 0x41c.
   */
  public static final int ksad_shake_layout = 0x7f09041c;

  public static final int ksad_shake_root = 0x7f09041d;

  public static final int ksad_shake_text = 0x7f09041e;

  public static final int ksad_shake_tips_label = 0x7f09041f;

  public static final int ksad_shake_view = 0x7f090420;

  public static final int ksad_skip_icon = 0x7f090421;

  public static final int ksad_skip_view_area = 0x7f090422;

  public static final int ksad_skip_view_divider = 0x7f090423;

  public static final int ksad_skip_view_skip = 0x7f090424;

  public static final int ksad_skip_view_timer = 0x7f090425;

  /**
   * Entries jump from 0x425 to 0x42c.
   */
  public static final int ksad_slide_layout = 0x7f09042c;

  public static final int ksad_space = 0x7f09042d;

  public static final int ksad_splash_actionbar_full_screen = 0x7f09042e;

  public static final int ksad_splash_actionbar_native = 0x7f09042f;

  public static final int ksad_splash_actionbar_native_root = 0x7f090430;

  public static final int ksad_splash_actionbar_native_stub = 0x7f090431;

  public static final int ksad_splash_actionbar_text = 0x7f090432;

  public static final int ksad_splash_background = 0x7f090433;

  public static final int ksad_splash_circle_skip_left_view = 0x7f090434;

  public static final int ksad_splash_circle_skip_right_view = 0x7f090435;

  public static final int ksad_splash_default_desc = 0x7f090436;

  /**
   * Distinct from the drawable of the same name, 0x7f0801d3.
   */
  public static final int ksad_splash_default_icon = 0x7f090437;

  public static final int ksad_splash_default_image_view = 0x7f090438;

  public static final int ksad_splash_default_title = 0x7f09043c;

  public static final int ksad_splash_end_card_giftbox_view = 0x7f09043d;

  public static final int ksad_splash_end_card_native_bg = 0x7f09043e;

  public static final int ksad_splash_end_card_native_dialog_root = 0x7f09043f;

  public static final int ksad_splash_end_card_native_root = 0x7f090440;

  public static final int ksad_splash_end_card_native_view = 0x7f090441;

  public static final int ksad_splash_endcard_actionbar = 0x7f090442;

  public static final int ksad_splash_endcard_close_img = 0x7f090443;

  public static final int ksad_splash_endcard_view_stub = 0x7f090444;

  public static final int ksad_splash_foreground = 0x7f090445;

  public static final int ksad_splash_left_top_root = 0x7f090446;

  public static final int ksad_splash_logo_container = 0x7f090447;

  public static final int ksad_splash_preload_left_tips = 0x7f090448;

  public static final int ksad_splash_preload_right_tips = 0x7f090449;

  public static final int ksad_splash_right_top_root = 0x7f09044a;

  public static final int ksad_splash_root_container = 0x7f09044b;

  public static final int ksad_splash_skip_left_view = 0x7f09044c;

  public static final int ksad_splash_skip_right_view = 0x7f09044d;

  public static final int ksad_splash_slideTouchView = 0x7f09044e;

  public static final int ksad_splash_slideView = 0x7f09044f;

  public static final int ksad_splash_slide_actiontext = 0x7f090450;

  public static final int ksad_splash_slide_title = 0x7f090451;

  public static final int ksad_splash_sound = 0x7f090453;

  public static final int ksad_splash_video_player = 0x7f090454;

  public static final int ksad_splash_webview_container = 0x7f090455;

  public static final int ksad_split_land_ad_feed_video = 0x7f090456;

  public static final int ksad_split_mini_close_btn = 0x7f090457;

  public static final int ksad_split_texture = 0x7f090458;

  public static final int ksad_status_tv = 0x7f090459;

  public static final int ksad_tf_h5_ad_desc = 0x7f09045a;

  public static final int ksad_tf_h5_open_btn = 0x7f09045b;

  public static final int ksad_title = 0x7f09045c;

  public static final int ksad_tk_dialog_container = 0x7f09045d;

  public static final int ksad_tk_root_container = 0x7f09045e;

  public static final int ksad_tk_view = 0x7f09045f;

  public static final int ksad_toast_view = 0x7f090460;

  public static final int ksad_top_flag_layout = 0x7f090461;

  public static final int ksad_top_layout = 0x7f090462;

  public static final int ksad_top_left = 0x7f090463;

  public static final int ksad_top_toolbar_close_tip = 0x7f090464;

  public static final int ksad_total_count_down_text = 0x7f090465;

  public static final int ksad_video_app_tail_frame = 0x7f090466;

  public static final int ksad_video_blur_bg = 0x7f090467;

  public static final int ksad_video_complete_app_container = 0x7f090468;

  public static final int ksad_video_complete_app_icon = 0x7f090469;

  public static final int ksad_video_complete_h5_container = 0x7f09046a;

  public static final int ksad_video_container = 0x7f09046b;

  public static final int ksad_video_control_button = 0x7f09046c;

  public static final int ksad_video_control_container = 0x7f09046d;

  public static final int ksad_video_control_fullscreen = 0x7f09046e;

  public static final int ksad_video_control_fullscreen_container = 0x7f09046f;

  public static final int ksad_video_control_fullscreen_title = 0x7f090470;

  public static final int ksad_video_control_play_button = 0x7f090471;

  public static final int ksad_video_control_play_duration = 0x7f090472;

  public static final int ksad_video_control_play_status = 0x7f090473;

  public static final int ksad_video_control_play_total = 0x7f090474;

  public static final int ksad_video_count_down = 0x7f090475;

  public static final int ksad_video_cover = 0x7f090476;

  public static final int ksad_video_cover_image = 0x7f090477;

  public static final int ksad_video_error_container = 0x7f090478;

  public static final int ksad_video_fail_tip = 0x7f090479;

  public static final int ksad_video_first_frame = 0x7f09047a;

  public static final int ksad_video_first_frame_container = 0x7f09047b;

  public static final int ksad_video_h5_tail_frame = 0x7f09047c;

  public static final int ksad_video_immerse_text = 0x7f09047d;

  public static final int ksad_video_immerse_text_container = 0x7f09047e;

  public static final int ksad_video_network_unavailable = 0x7f09047f;

  public static final int ksad_video_play_bar_app_landscape = 0x7f090480;

  public static final int ksad_video_play_bar_app_portrait = 0x7f090481;

  public static final int ksad_video_play_bar_h5 = 0x7f090482;

  public static final int ksad_video_player = 0x7f090483;

  /**
   * Distinct from the drawable of the same name, 0x7f080211.
   */
  public static final int ksad_video_progress = 0x7f090484;

  public static final int ksad_video_root_container = 0x7f090485;

  public static final int ksad_video_sound_switch = 0x7f090486;

  public static final int ksad_video_tail_frame = 0x7f090487;

  public static final int ksad_video_tail_frame_container = 0x7f090488;

  public static final int ksad_video_text_below = 0x7f090489;

  public static final int ksad_video_text_below_action_bar = 0x7f09048a;

  public static final int ksad_video_text_below_action_icon = 0x7f09048b;

  public static final int ksad_video_text_below_action_icon_layout = 0x7f09048c;

  public static final int ksad_video_text_below_action_title = 0x7f09048d;

  public static final int ksad_video_tf_logo = 0x7f09048e;

  public static final int ksad_video_thumb_container = 0x7f09048f;

  public static final int ksad_video_thumb_image = 0x7f090490;

  public static final int ksad_video_thumb_img = 0x7f090491;

  public static final int ksad_video_thumb_left = 0x7f090492;

  public static final int ksad_video_thumb_mid = 0x7f090493;

  public static final int ksad_video_thumb_right = 0x7f090494;

  /**
   * This name and ksad_video_webview below differ only in letter case, yet they are two IDs, 0x495
   * and 0x496. Picking the wrong spelling finds a different view or null.
   */
  public static final int ksad_video_webView = 0x7f090495;

  /**
   * See ksad_video_webView above. Resource names are case-sensitive.
   */
  public static final int ksad_video_webview = 0x7f090496;

  public static final int ksad_web_bottom_card_webView = 0x7f090497;

  public static final int ksad_web_card_container = 0x7f090498;

  public static final int ksad_web_card_frame = 0x7f090499;

  /**
   * Note the capital V. A lookup by name with a lower-case spelling will not resolve to this
   * field.
   */
  public static final int ksad_web_card_webView = 0x7f09049a;

  public static final int ksad_web_default_bottom_card_webView = 0x7f09049b;

  public static final int ksad_web_download_container = 0x7f09049c;

  public static final int ksad_web_download_progress = 0x7f09049d;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f09049e;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f09049f;

  public static final int ksad_web_reward_task_layout = 0x7f0904a0;

  public static final int ksad_web_reward_task_text = 0x7f0904a1;

  public static final int ksad_web_tip_bar = 0x7f0904a2;

  public static final int ksad_web_tip_bar_textview = 0x7f0904a3;

  public static final int ksad_web_tip_close_btn = 0x7f0904a4;

  public static final int ksad_web_video_seek_bar = 0x7f0904a5;

  /**
   * Entries restart at 0x673 from here.
   */
  public static final int tt_appdownloader_action = 0x7f090673;

  public static final int tt_appdownloader_desc = 0x7f090674;

  public static final int tt_appdownloader_download_progress = 0x7f090675;

  public static final int tt_appdownloader_download_progress_new = 0x7f090676;

  public static final int tt_appdownloader_download_size = 0x7f090677;

  public static final int tt_appdownloader_download_status = 0x7f090678;

  public static final int tt_appdownloader_download_success = 0x7f090679;

  public static final int tt_appdownloader_download_success_size = 0x7f09067a;

  /**
   * Separate from tt_appdownloader_download_status, 0x678. The two select different views.
   */
  public static final int tt_appdownloader_download_success_status = 0x7f09067b;

  public static final int tt_appdownloader_download_text = 0x7f09067c;

  public static final int tt_appdownloader_icon = 0x7f09067d;

  public static final int tt_appdownloader_root = 0x7f09067e;

  /**
   * Holds constants only and is never instantiated.
   */
  private id() {}
}

/**
 * Layout resource IDs, all with type byte 0x0c. Example: 0x7f0c0076 is package 0x7f, type 0x0c,
 * entry 0x76 (118). These go to an inflater or setContentView, not to findViewById. A layout and a
 * view can share a name but never a value.
 */
public static final class layout {
  /**
   * The values are compile-time constants inlined into callers, which must be recompiled after any
   * change.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0c0076;

  public static final int ksad_activity_ad_video_webview = 0x7f0c0077;

  public static final int ksad_activity_ad_webview = 0x7f0c0078;

  public static final int ksad_activity_apk_info_landscape = 0x7f0c0079;

  public static final int ksad_activity_feed_download = 0x7f0c007a;

  public static final int ksad_activity_fullscreen_native = 0x7f0c007b;

  public static final int ksad_activity_fullscreen_tk = 0x7f0c007c;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0c007d;

  public static final int ksad_activity_land_page_horizontal = 0x7f0c007e;

  public static final int ksad_activity_landpage = 0x7f0c007f;

  public static final int ksad_activity_playable = 0x7f0c0080;

  public static final int ksad_activity_preview_topbar = 0x7f0c0081;

  public static final int ksad_activity_reward_neo = 0x7f0c0082;

  public static final int ksad_activity_reward_neo_native = 0x7f0c0083;

  public static final int ksad_activity_reward_preview = 0x7f0c0084;

  public static final int ksad_activity_reward_video_legacy = 0x7f0c0085;

  public static final int ksad_activity_simple_ad_webview = 0x7f0c0086;

  public static final int ksad_activity_title_bar = 0x7f0c0087;

  public static final int ksad_ad_land_page_native = 0x7f0c0088;

  public static final int ksad_ad_landingpage_layout = 0x7f0c0089;

  public static final int ksad_ad_web_card_layout = 0x7f0c008a;

  /**
   * A view ID of the same name exists, 0x7f090250. This value selects the layout file, and that
   * one selects a view inside it.
   */
  public static final int ksad_app_score = 0x7f0c008b;

  /**
   * A view ID of the same name exists, 0x7f090256.
   */
  public static final int ksad_author_icon = 0x7f0c008c;

  public static final int ksad_auto_close = 0x7f0c008d;

  /**
   * Entries jump from 0x8d to 0x91 here.
   */
  public static final int ksad_card_tips = 0x7f0c0091;

  public static final int ksad_common_app_card = 0x7f0c0092;

  public static final int ksad_common_app_card_land = 0x7f0c0093;

  public static final int ksad_content_alliance_toast = 0x7f0c0094;

  public static final int ksad_content_alliance_toast_2 = 0x7f0c0095;

  public static final int ksad_content_alliance_toast_light = 0x7f0c0096;

  public static final int ksad_datail_webview_container = 0x7f0c0097;

  public static final int ksad_detail_webview = 0x7f0c0098;

  public static final int ksad_download_dialog_layout = 0x7f0c0099;

  public static final int ksad_download_progress_bar = 0x7f0c009a;

  /**
   * Entries skip 0x9b between this field and ksad_download_progress_bar.
   */
  public static final int ksad_download_progress_layout = 0x7f0c009c;

  public static final int ksad_draw_card_app = 0x7f0c009e;

  public static final int ksad_draw_card_h5 = 0x7f0c009f;

  public static final int ksad_draw_download_bar = 0x7f0c00a0;

  public static final int ksad_draw_layout = 0x7f0c00a1;

  public static final int ksad_draw_video_tailframe = 0x7f0c00a2;

  public static final int ksad_endcard_close_view = 0x7f0c00a3;

  public static final int ksad_feed_app_download = 0x7f0c00a4;

  public static final int ksad_feed_label_dislike = 0x7f0c00a8;

  public static final int ksad_feed_open_h5 = 0x7f0c00ac;

  public static final int ksad_feed_shake = 0x7f0c00ad;

  public static final int ksad_feed_text_above_group_image = 0x7f0c00ae;

  public static final int ksad_feed_text_above_image = 0x7f0c00af;

  public static final int ksad_feed_text_above_video = 0x7f0c00b0;

  public static final int ksad_feed_text_below_image = 0x7f0c00b1;

  public static final int ksad_feed_text_below_video = 0x7f0c00b2;

  public static final int ksad_feed_text_immerse_image = 0x7f0c00b3;

  public static final int ksad_feed_text_left_image = 0x7f0c00b4;

  public static final int ksad_feed_text_right_image = 0x7f0c00b5;

  public static final int ksad_feed_tkview = 0x7f0c00b6;

  public static final int ksad_feed_video = 0x7f0c00b7;

  public static final int ksad_feed_video_palyer_controller = 0x7f0c00b8;

  public static final int ksad_feed_webview = 0x7f0c00b9;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0c00ba;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0c00bb;

  public static final int ksad_hand_slide = 0x7f0c00bc;

  public static final int ksad_image_player_sweep = 0x7f0c00bd;

  public static final int ksad_install_dialog = 0x7f0c00be;

  /**
   * A string of the same name exists, 0x7f110106. The two are not interchangeable.
   */
  public static final int ksad_install_tips = 0x7f0c00bf;

  public static final int ksad_install_tips_bottom = 0x7f0c00c0;

  public static final int ksad_interstitial = 0x7f0c00c1;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0c00c2;

  public static final int ksad_interstitial_download = 0x7f0c00c3;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0c00c4;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0c00c5;

  public static final int ksad_interstitial_multi_ad = 0x7f0c00c6;

  public static final int ksad_interstitial_native = 0x7f0c00c7;

  public static final int ksad_interstitial_native_above = 0x7f0c00c8;

  public static final int ksad_interstitial_native_element = 0x7f0c00c9;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0c00ca;

  public static final int ksad_interstitial_toast_layout = 0x7f0c00cb;

  public static final int ksad_layout_splash_slideview = 0x7f0c00cc;

  public static final int ksad_live_origin_dialog = 0x7f0c00cd;

  public static final int ksad_live_subscribe_card = 0x7f0c00ce;

  public static final int ksad_live_subscribe_dialog = 0x7f0c00cf;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0c00d0;

  public static final int ksad_logo_layout = 0x7f0c00d1;

  public static final int ksad_native_live_layout = 0x7f0c00d2;

  public static final int ksad_native_video_layout = 0x7f0c00d3;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0c00d4;

  public static final int ksad_notification_download_completed = 0x7f0c00d5;

  public static final int ksad_notification_download_progress_with_control = 0x7f0c00d6;

  public static final int ksad_notification_download_progress_without_control = 0x7f0c00d7;

  public static final int ksad_playable_end_info = 0x7f0c00d9;

  public static final int ksad_playable_pre_tips = 0x7f0c00da;

  public static final int ksad_promote_ad_click = 0x7f0c00db;

  public static final int ksad_push_ad_container = 0x7f0c00dc;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0c00dd;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0c00de;

  public static final int ksad_reward_apk_info_card = 0x7f0c00df;

  public static final int ksad_reward_apk_info_card_native = 0x7f0c00e0;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0c00e1;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0c00e2;

  public static final int ksad_reward_coupon_dialog = 0x7f0c00e3;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0c00e4;

  public static final int ksad_reward_end_top_toolbar = 0x7f0c00e5;

  public static final int ksad_reward_jinniu_dialog = 0x7f0c00e6;

  public static final int ksad_reward_jinniu_end = 0x7f0c00e7;

  public static final int ksad_reward_live_end_page = 0x7f0c00e8;

  public static final int ksad_reward_order_card = 0x7f0c00ea;

  public static final int ksad_reward_order_card_coupon = 0x7f0c00eb;

  public static final int ksad_reward_order_dialog = 0x7f0c00ec;

  public static final int ksad_reward_order_end_dialog = 0x7f0c00ed;

  public static final int ksad_reward_order_jinniu = 0x7f0c00ee;

  public static final int ksad_reward_playend_native = 0x7f0c00ef;

  public static final int ksad_reward_task_dialog_dash = 0x7f0c00f0;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0c00f1;

  public static final int ksad_reward_task_step_item_checked = 0x7f0c00f2;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0c00f3;

  public static final int ksad_reward_time_close_dialog = 0x7f0c00f4;

  public static final int ksad_reward_video_area = 0x7f0c00f5;

  public static final int ksad_shake_center = 0x7f0c00f7;

  public static final int ksad_shake_tips_title = 0x7f0c00f8;

  public static final int ksad_skip_view = 0x7f0c00f9;

  public static final int ksad_splash_action_native = 0x7f0c00fa;

  public static final int ksad_splash_bottom_view = 0x7f0c00fb;

  public static final int ksad_splash_end_card_native = 0x7f0c00fe;

  public static final int ksad_splash_rotate_layout = 0x7f0c0100;

  public static final int ksad_splash_screen_layout = 0x7f0c0101;

  public static final int ksad_splash_shake_layout = 0x7f0c0103;

  public static final int ksad_splash_slidelayout = 0x7f0c0105;

  public static final int ksad_split_land_page = 0x7f0c0106;

  public static final int ksad_split_mini_video = 0x7f0c0107;

  public static final int ksad_tk_page = 0x7f0c0108;

  public static final int ksad_toast_corner = 0x7f0c0109;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0c010a;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0c010b;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0c010c;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0c010d;

  public static final int ksad_video_actionbar_h5 = 0x7f0c010e;

  public static final int ksad_video_close_dialog = 0x7f0c010f;

  public static final int ksad_video_close_extend_dialog = 0x7f0c0110;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0c0111;

  public static final int ksad_video_tf_bar_app_landscape = 0x7f0c0112;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0c0113;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0c0114;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0c0115;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0c0116;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0c0117;

  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0c0118;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0c0119;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0c011a;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0c011b;

  public static final int ksad_video_tk_dialog_layout = 0x7f0c011c;

  public static final int ksad_web_exit_intercept_content_layout = 0x7f0c011d;

  /**
   * Entries restart at 0x1fb from here.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c01fb;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0c0200;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c0201;

  public static final int ttdownloader_dialog_appinfo = 0x7f0c0202;

  public static final int ttdownloader_dialog_select_operation = 0x7f0c0203;

  public static final int ttdownloader_item_permission = 0x7f0c0204;

  /**
   * Holds constants only and is never instantiated.
   */
  private layout() {}
}

/**
 * String resource IDs, all with type byte 0x11. Example: 0x7f1100fd is package 0x7f, type 0x11,
 * entry 0xfd (253). The field holds the ID, not the text. Joining it into a String with + yields
 * the number, so resolve it with getString first.
 */
public static final class string {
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
}
