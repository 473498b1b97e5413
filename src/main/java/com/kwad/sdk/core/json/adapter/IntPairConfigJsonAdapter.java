/*
 * Reads and writes the two int values of a pair config as a JSONObject. When a key is missing or
 * not numeric, parsing falls back to a default that is parsed from decoded text. Unlike the
 * adapters that skip zeros, toJson always writes both values, including 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.config.item.SimpleConfigItem.IntPairConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.sdk.core.config.item.SimpleConfigItem.IntPairConfig -> JSON_Adapter
 */
public final class IntPairConfigJsonAdapter implements JsonConverter {
  /**
   * JSON -> IntPairConfig
   */
  private static void parseIntPairConfig(IntPairConfig intPairConfig, JSONObject json) {
    if (json == null) {
      return;
    }
    // The fallback is the decoded string parsed with new Integer, and it is evaluated on every
    // call even when the key is present. If that text is not a valid integer,
    // NumberFormatException is thrown before optInt runs.
    intPairConfig.firstValue = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 213), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 203)).intValue());
    intPairConfig.secondValue = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 220), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 95)).intValue());
  }

  /**
   * IntPairConfig -> JSON
   */
  private static JSONObject buildIntPairConfigJson(IntPairConfig intPairConfig, JSONObject json) {
    // A supplied object is reused and returned; a null one is replaced by a new JSONObject.
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 85), intPairConfig.firstValue);
    JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 126), intPairConfig.secondValue);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseIntPairConfig((IntPairConfig) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildIntPairConfigJson((IntPairConfig) jsonModel, json);
  }
}
