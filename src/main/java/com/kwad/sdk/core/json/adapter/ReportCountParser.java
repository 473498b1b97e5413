/*
 * Reads and writes the two int fields of ReportData.ElementInfo, elementIndex and elementCount,
 * against a JSONObject. The public methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ReportCountParser
  implements JsonConverter
{
  /**
   * optInt gives 0 for a missing key, converts a numeric string such as "3" to 3, and truncates a
   * double, so 2.9 becomes 2.
   */
  private static void parseFromJson(ReportData.ElementInfo paramElementInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramElementInfo.elementIndex = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 79));
    paramElementInfo.elementCount = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 227));
  }
  
  /**
   * Zero values are skipped, so an element with index 0 and count 5 produces only the count key,
   * and index 0 can't be told apart from a missing index.
   */
  private static JSONObject toJson(ReportData.ElementInfo paramElementInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramElementInfo.elementIndex != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 69), paramElementInfo.elementIndex);
    }
    if (paramElementInfo.elementCount != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 244), paramElementInfo.elementCount);
    }
    return localJSONObject;
  }
  
  /**
   * A JsonModel of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((ReportData.ElementInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((ReportData.ElementInfo)paramJsonModel, paramJSONObject);
  }
}
