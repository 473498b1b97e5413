/*
 * Converts an AdInfo.CallBackStrategyInfo to and from a JSONObject: two millisecond ints that have
 * decoded fallback values, and two boolean switches. The public JsonConverter methods cast the
 * model and delegate to private static helpers that share no state.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CallBackStrategyParser
  implements JsonConverter
{
  /**
   * A missing switch reads as false through optBoolean, while a string "true" or "false" is
   * coerced; a null object returns before any field changes.
   */
  private static void parseFromJson(AdInfo.CallBackStrategyInfo paramCallBackStrategyInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The fallback used for an absent or non-numeric key is the decoded text parsed by Integer's
    // constructor, which throws NumberFormatException if the text is not a decimal int; the next
    // line does the same.
    paramCallBackStrategyInfo.impressionCheckMs = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 200), new Integer(NativeStringDecoder.decodeString(new byte[0], 142)).intValue());
    paramCallBackStrategyInfo.callBackAdvanceMs = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 104), new Integer(NativeStringDecoder.decodeString(new byte[0], 72)).intValue());
    paramCallBackStrategyInfo.serverCheckSwitch = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 124));
    paramCallBackStrategyInfo.rewardAdvanceSwitch = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 40));
  }
  
  private static JSONObject toJson(AdInfo.CallBackStrategyInfo paramCallBackStrategyInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Both millisecond values are written even when 0, because an absent key would read back as
    // the decoded fallback rather than 0.
    JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 212), paramCallBackStrategyInfo.impressionCheckMs);
    JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 186), paramCallBackStrategyInfo.callBackAdvanceMs);
    // Switches are written only when true; leaving one out reads back as false, so no value is
    // lost.
    if (paramCallBackStrategyInfo.serverCheckSwitch) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 138), paramCallBackStrategyInfo.serverCheckSwitch);
    }
    if (paramCallBackStrategyInfo.rewardAdvanceSwitch) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 223), paramCallBackStrategyInfo.rewardAdvanceSwitch);
    }
    return localJSONObject;
  }
  
  /**
   * A JsonModel of any other type makes this cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((AdInfo.CallBackStrategyInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdInfo.CallBackStrategyInfo)paramJsonModel, paramJSONObject);
  }
}
