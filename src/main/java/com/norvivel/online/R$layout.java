package com.norvivel.online;

/**
 * Layout resource IDs, all with type byte 0x0c. Example: 0x7f0c0076 is package 0x7f, type 0x0c,
 * entry 0x76 (118). These go to an inflater or setContentView, not to findViewById. A layout and a
 * view can share a name but never a value.
 */
final class layout {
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
