/*
 * Maps an AdLogExtra.AdLogExtraInfo to and from a JSONObject, with every key produced at run time
 * by a decoder call. The two public JsonConverter methods cast the generic model and hand it to
 * private static helpers. Parsing overwrites nine int fields and four string fields. Serialising
 * writes them back, skipping zeros and empty strings for every field except logLevel. The class
 * keeps no fields, so calls share no state.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLogInfoParser2
  implements JsonConverter
{
  /**
   * Assigns every listed field even when its key is absent, so a missing int becomes 0 and a
   * missing string becomes "", replacing what the model held before; only a null object leaves the
   * model untouched.
   */
  private static void parseFromJson(AdLogExtra.AdLogExtraInfo paramAdLogExtraInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramAdLogExtraInfo.actionType = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 21));
    // a JSON null comes back as the text "null"; keep it as empty
    paramAdLogExtraInfo.templateId = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 119));
    // The test compares text, so a real string value "null" is cleared to "" as well, not only a
    // JSON null.
    if (JSONObject.NULL.toString().equals(paramAdLogExtraInfo.templateId)) {
      paramAdLogExtraInfo.templateId = "";
    }
    paramAdLogExtraInfo.pageName = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 254));
    if (JSONObject.NULL.toString().equals(paramAdLogExtraInfo.pageName)) {
      paramAdLogExtraInfo.pageName = "";
    }
    paramAdLogExtraInfo.elementName = paramJSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 198));
    if (JSONObject.NULL.toString().equals(paramAdLogExtraInfo.elementName)) {
      paramAdLogExtraInfo.elementName = "";
    }
    paramAdLogExtraInfo.extraMessage = paramJSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 210));
    if (JSONObject.NULL.toString().equals(paramAdLogExtraInfo.extraMessage)) {
      paramAdLogExtraInfo.extraMessage = "";
    }
    // When the key is absent or not numeric, logLevel falls back to the decoded text parsed by
    // Integer's constructor; if that text is not a decimal int, a NumberFormatException stops
    // parsing before the counters below are read.
    paramAdLogExtraInfo.logLevel = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 109), new Integer(NativeStringDecoder.decodeString(new byte[0], 117)).intValue());
    // These counters use optInt's default of 0, so a missing value or a non-numeric one such as
    // "abc" reads as 0, while a numeric string such as "7" reads as 7.
    paramAdLogExtraInfo.clickCount = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 242));
    paramAdLogExtraInfo.showCount = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 94));
    paramAdLogExtraInfo.playCount = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 215));
    paramAdLogExtraInfo.playDuration = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 89));
    paramAdLogExtraInfo.errorCode = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 161));
    paramAdLogExtraInfo.retryCount = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 31));
    paramAdLogExtraInfo.resultCode = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 23));
  }
  
  /**
   * When the caller passes an object, the values are written into it, so keys already there stay
   * and matching keys are overwritten; with null a fresh object is built, and whichever object was
   * written to is returned.
   */
  private static JSONObject toJson(AdLogExtra.AdLogExtraInfo paramAdLogExtraInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero values are omitted, so a model whose counters are all 0 produces no counter keys, and
    // writing 0 cannot be told apart from leaving the field out.
    if (paramAdLogExtraInfo.actionType != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 99), paramAdLogExtraInfo.actionType);
    }
    String localString = paramAdLogExtraInfo.templateId;
    // A null string and "" both leave the key out, but a string of one space is still written.
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 177), paramAdLogExtraInfo.templateId);
    }
    localString = paramAdLogExtraInfo.pageName;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 97), paramAdLogExtraInfo.pageName);
    }
    localString = paramAdLogExtraInfo.elementName;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 247), paramAdLogExtraInfo.elementName);
    }
    localString = paramAdLogExtraInfo.extraMessage;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 42), paramAdLogExtraInfo.extraMessage);
    }
    // Written even when 0, unlike the counters; on the parse side an absent logLevel takes the
    // decoded fallback rather than 0.
    JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 70), paramAdLogExtraInfo.logLevel);
    if (paramAdLogExtraInfo.clickCount != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 16), paramAdLogExtraInfo.clickCount);
    }
    if (paramAdLogExtraInfo.showCount != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 50), paramAdLogExtraInfo.showCount);
    }
    if (paramAdLogExtraInfo.playCount != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 119), paramAdLogExtraInfo.playCount);
    }
    if (paramAdLogExtraInfo.playDuration != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 144), paramAdLogExtraInfo.playDuration);
    }
    if (paramAdLogExtraInfo.errorCode != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 251), paramAdLogExtraInfo.errorCode);
    }
    if (paramAdLogExtraInfo.retryCount != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 177), paramAdLogExtraInfo.retryCount);
    }
    if (paramAdLogExtraInfo.resultCode != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 77), paramAdLogExtraInfo.resultCode);
    }
    return localJSONObject;
  }
  
  /**
   * Any JsonModel that is not an AdLogExtraInfo makes this cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((AdLogExtra.AdLogExtraInfo)paramJsonModel, paramJSONObject);
  }
  
  /**
   * Returns the object the helper filled, which is the caller's own object when one was passed.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdLogExtra.AdLogExtraInfo)paramJsonModel, paramJSONObject);
  }
}
