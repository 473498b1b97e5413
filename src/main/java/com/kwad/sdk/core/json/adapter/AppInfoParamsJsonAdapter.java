/*
 * Converts an app-info model between its two string fields and a JSONObject, in both directions.
 * parseJson and toJson cast the generic model to AppInfoParams and delegate to the two private
 * helpers. Each key is produced at runtime by a decoder call rather than written as a literal.
 * Parsing fills fields in place on the given model, and writing adds to the given JSONObject or to
 * a new one.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfoParams -> JSON_Adapter
 */
public final class AppInfoParamsJsonAdapter implements JsonConverter {
  /**
   * JSON -> AppInfoParams
   */
  private static void parseAppInfoParams(AppInfoParams appInfoParams, JSONObject json) {
    // A null source returns early, so both fields keep their previous values instead of being
    // reset.
    if (json == null) {
      return;
    }
    appInfoParams.appName = json.optString(Base64DecryptKt.decryptBASE64(new byte[] {}, 222));
    // A value equal to the text of JSONObject.NULL, "null", becomes an empty string, so it ends up
    // like a missing key, for which optString gives "".
    if (JSONObject.NULL.toString().equals(appInfoParams.appName)) {
      appInfoParams.appName = "";
    }
    appInfoParams.packageName = json.optString(Base64DecryptKt.decryptBASE64(new byte[] {}, 190));
    if (JSONObject.NULL.toString().equals(appInfoParams.packageName)) {
      appInfoParams.packageName = "";
    }
  }

  /**
   * AppInfoParams -> JSON
   */
  private static JSONObject buildAppInfoParamsJson(AppInfoParams appInfoParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // A null or empty name is skipped, so the output has no key for it rather than an empty
    // string.
    if (appInfoParams.appName != null && !appInfoParams.appName.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 208), appInfoParams.appName);
    }
    if (appInfoParams.packageName != null && !appInfoParams.packageName.equals("")) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 27), appInfoParams.packageName);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseAppInfoParams((AppInfoParams) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildAppInfoParamsJson((AppInfoParams) jsonModel, json);
  }
}
