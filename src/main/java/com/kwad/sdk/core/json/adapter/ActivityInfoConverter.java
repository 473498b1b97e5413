/*
 * Copies two integer fields of an ActivityInfo to and from a JSONObject. Both interface methods
 * cast the generic model and pass it to private static helpers. Reading fills the model in place.
 * Writing adds only non-zero fields, so a field left at 0 produces no key at all.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ActivityInfoConverter
  implements JsonConverter
{
  private static void fillFromJson(ActivityInfo info, JSONObject json)
  {
    // A null object returns at once, so both fields keep whatever the model already held rather
    // than being reset to 0.
    if (json == null) {
      return;
    }
    info.actTypeId = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 173));
    info.sceneTypeId = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 90));
  }
  
  private static JSONObject toJson(ActivityInfo info, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    if (info.actTypeId != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 211), info.actTypeId);
    }
    if (info.sceneTypeId != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 113), info.sceneTypeId);
    }
    return json;
  }
  
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json)
  {
    fillFromJson((ActivityInfo)jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
  {
    return toJson((ActivityInfo)jsonModel, json);
  }
}
