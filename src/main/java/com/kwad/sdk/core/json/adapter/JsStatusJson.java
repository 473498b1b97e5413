/*
 * Maps the int status of a JsStatus to and from a JSONObject, reading it with optInt so that a
 * missing key gives 0, and writing it only when it is nonzero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsStatusJson implements JsonConverter {
  private static void parseFromJson(JsStatus jsStatus, JSONObject json) {
    // A null object returns early and leaves the status unchanged instead of setting it to 0.
    if (json == null) {
      return;
    }
    jsStatus.status = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 76));
  }

  private static JSONObject buildJson(JsStatus jsStatus, JSONObject json) {
    if (json == null) {
      // Without a target object a new one is created, filled and returned to the caller.
      json = new JSONObject();
    }
    int i = jsStatus.status;
    if (i != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 177), i);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFromJson((JsStatus) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((JsStatus) jsonModel, json);
  }
}
