/*
 * Maps a stat record's session id and count to and from a JSONObject. Missing or non-numeric
 * values parse as 0, and toJson leaves out any field that is 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.stat.report.model.StatInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.sdk.stat.report.model.StatInfo -> JSON_Adapter
 */
public final class StatInfoJsonAdapter implements JsonConverter {
  /**
   * JSON -> StatInfo
   */
  private static void parseStatInfo(StatInfo statInfo, JSONObject json) {
    // A null source leaves sessionId and count unchanged.
    if (json == null) {
      return;
    }
    // The session id is read as a long and the count as an int, and each defaults to 0.
    statInfo.sessionId = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 231));
    statInfo.count = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 148));
  }

  /**
   * StatInfo -> JSON
   */
  private static JSONObject buildStatInfoJson(StatInfo statInfo, JSONObject json) {
    // Adds to the caller's object when one is given and returns it; otherwise a new one is
    // created.
    if (json == null) {
      json = new JSONObject();
    }
    // A sessionId or count of 0 is treated as unset and produces no key in the output.
    if (statInfo.sessionId != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 174), statInfo.sessionId);
    }
    if (statInfo.count != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 205), statInfo.count);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseStatInfo((StatInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildStatInfoJson((StatInfo) jsonModel, json);
  }
}
