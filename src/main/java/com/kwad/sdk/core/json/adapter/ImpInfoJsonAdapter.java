/*
 * Converts an impression-request model between its fields and a JSONObject. Parsing reads the
 * scalar fields with optLong, optInt and optString, and turns the text "null" into an empty string
 * for each string field. It also builds a new URLPackage, which parses its own nested object.
 * Writing adds each number only when it is not zero and each string only when it is non-null and
 * non-empty, then passes the URLPackage to JsonUtils.putJsonModel without a guard. parseJson and
 * toJson cast the generic model to ImpInfo before delegating.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.components.core.request.model.ImpInfo -> JSON_Adapter
 */
public final class ImpInfoJsonAdapter implements JsonConverter {
  /**
   * JSON -> ImpInfo
   */
  private static void parseImpInfo(ImpInfo impInfo, JSONObject json) {
    // A null source returns early, so urlPackage and every other field keep their old values.
    if (json == null) {
      return;
    }
    // optLong and optInt give 0 when a key is absent or its value cannot be read as a number.
    impInfo.pageScene = json.optLong(Base64DecryptKt.decryptBASE64(new byte[] {}, 158));
    impInfo.subPageScene = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 139));
    impInfo.sdkExtraData = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 136));
    // The same "null"-to-empty mapping is repeated below for promoteId, comment, backUrl and
    // extraData.
    if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
      impInfo.sdkExtraData = "";
    }
    impInfo.posId = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 36));
    impInfo.entryScene = json.optLong(Base64DecryptKt.decryptBASE64(new byte[] {}, 191));
    impInfo.adNum = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 4));
    impInfo.action = json.optInt(Base64DecryptKt.decryptBASE64(new byte[] {}, 41));
    impInfo.width = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 120));
    impInfo.height = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 35));
    impInfo.cpmBidFloor = json.optLong(Base64DecryptKt.decryptBASE64(new byte[] {}, 92));
    impInfo.adStyle = json.optInt(Base64DecryptKt.decryptBASE64(new byte[] {}, 216));
    // Each parse replaces any existing URLPackage with a new one. That object receives the result
    // of optJSONObject, which is null when the key is missing or its value is not a JSON object.
    impInfo.urlPackage = new URLPackage();
    impInfo.urlPackage.parseJson(json.optJSONObject(Base64DecryptKt.decryptBASE64(new byte[] {}, 232)));
    impInfo.promoteId = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 200));
    if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
      impInfo.promoteId = "";
    }
    impInfo.comment = json.optString(Base64DecryptKt.decryptBASE64(new byte[] {}, 191));
    if (JSONObject.NULL.toString().equals(impInfo.comment)) {
      impInfo.comment = "";
    }
    impInfo.backUrl = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 100));
    if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
      impInfo.backUrl = "";
    }
    impInfo.userCommRateBuying = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 49));
    impInfo.userCommRateSharing = json.optLong(Base64DecryptKt.decryptBASE64(new byte[] {}, 6));
    impInfo.screenOrientation = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 24));
    impInfo.extraData = json.optString(Base64DecryptKt.decryptBASE64(new byte[] {}, 251));
    if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
      impInfo.extraData = "";
    }
  }

  /**
   * ImpInfo -> JSON
   */
  private static JSONObject buildImpInfoJson(ImpInfo impInfo, JSONObject json) {
    // When an object is passed in, this writes into it, so entries from earlier puts stay;
    // otherwise a new JSONObject is created and returned.
    if (json == null) {
      json = new JSONObject();
    }
    // Every numeric field uses 0 as its absent marker, so, for example, a posId of 0 or a width of
    // 0 produces no key.
    if (impInfo.pageScene != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 173), impInfo.pageScene);
    }
    if (impInfo.subPageScene != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 60), impInfo.subPageScene);
    }
    // Strings are written only when they are non-null and non-empty; an empty sdkExtraData is left
    // out entirely.
    if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 54), impInfo.sdkExtraData);
    }
    if (impInfo.posId != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 140), impInfo.posId);
    }
    if (impInfo.entryScene != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 170), impInfo.entryScene);
    }
    if (impInfo.adNum != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 2), impInfo.adNum);
    }
    if (impInfo.action != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 20), impInfo.action);
    }
    if (impInfo.width != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 136), impInfo.width);
    }
    if (impInfo.height != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 196), impInfo.height);
    }
    if (impInfo.cpmBidFloor != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 156), impInfo.cpmBidFloor);
    }
    if (impInfo.adStyle != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 178), impInfo.adStyle);
    }
    // Unlike the other fields, this put has no guard, so how a null urlPackage is handled depends
    // on JsonUtils.putJsonModel.
    JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 22), impInfo.urlPackage);
    if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 58), impInfo.promoteId);
    }
    if (impInfo.comment != null && !impInfo.comment.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 132), impInfo.comment);
    }
    if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 239), impInfo.backUrl);
    }
    if (impInfo.userCommRateBuying != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 86), impInfo.userCommRateBuying);
    }
    if (impInfo.userCommRateSharing != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 127), impInfo.userCommRateSharing);
    }
    if (impInfo.screenOrientation != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 185), impInfo.screenOrientation);
    }
    if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 203), impInfo.extraData);
    }
    return json;
  }

  /**
   * The cast throws ClassCastException when the model is not an ImpInfo.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseImpInfo((ImpInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildImpInfoJson((ImpInfo) jsonModel, json);
  }
}
