/*
 * Converts the install-activate reminder config's four int settings to and from a JSONObject.
 * Parsing takes each value from its key and falls back to a default parsed from decoded text when
 * the key is missing or not numeric. Writing puts all four values without any check, so zero
 * values are kept. parseJson and toJson cast the generic model to the config type before
 * delegating.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig -> JSON_Adapter
 */
public final class ReminderConfigJsonAdapter implements JsonConverter {
  /**
   * JSON -> ReminderConfig
   */
  private static void parseReminderConfig(InstallActivateReminderConfig reminderConfig, JSONObject json) {
    // With a null source, every setting keeps its current value rather than taking the defaults.
    if (json == null) {
      return;
    }
    // Each default is built with new Integer from decoded text before optInt is called. Text that
    // is not an integer therefore throws NumberFormatException even when the key exists.
    reminderConfig.noticeTotalCount = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 205), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 237)).intValue());
    reminderConfig.perAppNoticeCount = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 195), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 46)).intValue());
    reminderConfig.noticeAppearTime = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 160), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 158)).intValue());
    reminderConfig.noticeContinueTime = json.optInt(Base64DecryptKt.decryptBASE64(new byte[] {}, 113), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 51)).intValue());
  }

  /**
   * ReminderConfig -> JSON
   */
  private static JSONObject buildReminderConfigJson(InstallActivateReminderConfig reminderConfig, JSONObject json) {
    // A supplied object gets the four entries added and is returned; a null one is replaced by a
    // new JSONObject.
    if (json == null) {
      json = new JSONObject();
    }
    // There is no zero check here, so a setting of 0 still produces a key, unlike in the
    // zero-skipping adapters.
    JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 230), reminderConfig.noticeTotalCount);
    JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 114), reminderConfig.perAppNoticeCount);
    JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 156), reminderConfig.noticeAppearTime);
    JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 1), reminderConfig.noticeContinueTime);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseReminderConfig((InstallActivateReminderConfig) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildReminderConfigJson((InstallActivateReminderConfig) jsonModel, json);
  }
}
