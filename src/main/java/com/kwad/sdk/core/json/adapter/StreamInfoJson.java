/*
 * Converts the four int fields of a StreamInfo, the stream type and three values, to and from a
 * JSONObject. Parsing reads each one with optInt, so a missing or non-numeric entry gives 0.
 * Building writes each field only when it is nonzero and checks the four fields independently.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.request.model.stream.StreamInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class StreamInfoJson implements JsonConverter {
  private static void parseFromJson(StreamInfo streamInfo, JSONObject json) {
    // A null object returns early and leaves all four fields untouched.
    if (json == null) {
      return;
    }
    streamInfo.streamType = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 244));
    streamInfo.firstValue = json.optInt(NativeStringDecoder.decode(new byte[]{}, 184));
    streamInfo.secondValue = json.optInt(NativeStringDecoder.decode(new byte[]{}, 65));
    streamInfo.thirdValue = json.optInt(NativeStringDecoder.decode(new byte[]{}, 26));
  }

  private static JSONObject buildJson(StreamInfo streamInfo, JSONObject json) {
    if (json == null) {
      // A new object is made only when none is passed; otherwise the caller's object is filled and
      // returned.
      json = new JSONObject();
    }
    // Each field is tested on its own, so a streamType of 2 with the three values at 0 produces an
    // object holding a single entry.
    int streamType = streamInfo.streamType;
    if (streamType != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 204), streamType);
    }
    int firstValue = streamInfo.firstValue;
    if (firstValue != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 57), firstValue);
    }
    int secondValue = streamInfo.secondValue;
    if (secondValue != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 215), secondValue);
    }
    int thirdValue = streamInfo.thirdValue;
    if (thirdValue != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 30), thirdValue);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFromJson((StreamInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((StreamInfo) jsonModel, json);
  }
}
