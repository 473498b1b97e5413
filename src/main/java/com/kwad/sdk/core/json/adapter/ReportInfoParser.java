/*
 * Converts a ReportInfo to and from a JSONObject: two long ids, two ints and one string. Parsing
 * overwrites all five fields, and a missing key resets a field to 0 or "". Serialising leaves out
 * zeros and empty strings. The public methods cast the model and hand it to private static
 * helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ReportInfoParser
  implements JsonConverter
{
  /**
   * A null object returns at once and keeps the earlier values; otherwise each of the five fields
   * is assigned.
   */
  private static void parseFromJson(ReportInfo paramReportInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optLong keeps the full 64-bit range, so ids larger than an int survive, and a string of
    // digits is converted too.
    paramReportInfo.llsid = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 60));
    paramReportInfo.creativeId = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 215));
    paramReportInfo.score = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 72));
    paramReportInfo.rank = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 243));
    paramReportInfo.source = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 164));
    // a JSON null comes back as the text "null"; keep it as empty
    if (JSONObject.NULL.toString().equals(paramReportInfo.source)) {
      paramReportInfo.source = "";
    }
  }
  
  /**
   * Fills the caller's object when one is given and keeps its other keys; with null it builds a
   * new object.
   */
  private static JSONObject toJson(ReportInfo paramReportInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Both ids are skipped at 0L, so in the output an id of 0 looks the same as one that was never
    // set.
    if (paramReportInfo.llsid != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 112), paramReportInfo.llsid);
    }
    if (paramReportInfo.creativeId != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 230), paramReportInfo.creativeId);
    }
    if (paramReportInfo.score != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 108), paramReportInfo.score);
    }
    if (paramReportInfo.rank != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 239), paramReportInfo.rank);
    }
    // A null source and an empty source both leave the key out.
    String localString = paramReportInfo.source;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 67), paramReportInfo.source);
    }
    return localJSONObject;
  }
  
  /**
   * Any JsonModel that is not a ReportInfo makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((ReportInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((ReportInfo)paramJsonModel, paramJSONObject);
  }
}
