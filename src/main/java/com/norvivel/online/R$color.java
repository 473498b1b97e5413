package com.norvivel.online;

/**
 * Color resource IDs. Each value packs three fields as 0xPPTTEEEE: the package byte, the type byte
 * and a 16-bit entry index. For 0x7f06012d that is package 0x7f, type 0x06 and entry 0x012d, which
 * is 301. Every field here shares type 0x06.
 */
final class color {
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
