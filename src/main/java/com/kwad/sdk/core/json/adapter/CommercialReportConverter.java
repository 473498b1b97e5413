package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.errordetail.CommercialReport;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialReportConverter
  implements JsonConverter
{
  private static void fillFromJson(CommercialReport report, JSONObject json)
  {
    if (json == null) {
      return;
    }
    report.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 189));
    report.resultCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
    report.url = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
    // A JSON null reads back as the text of JSONObject.NULL, which is replaced with "". After
    // parsing, url, errorMessage and extra never hold that text.
    if (JSONObject.NULL.toString().equals(report.url)) {
      report.url = "";
    }
    report.errorMessage = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 223));
    if (JSONObject.NULL.toString().equals(report.errorMessage)) {
      report.errorMessage = "";
    }
    report.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
    if (JSONObject.NULL.toString().equals(report.extra)) {
      report.extra = "";
    }
  }
  
  private static JSONObject toJson(CommercialReport report, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    // A status or resultCode of 0 is omitted, so a reader gets 0 from optInt whether the value was
    // 0 or never set.
    if (report.status != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 125), report.status);
    }
    if (report.resultCode != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 159), report.resultCode);
    }
    // Empty and null strings both produce no key, so an empty errorMessage is indistinguishable
    // from a missing one once serialized.
    if ((report.url != null) && (!report.url.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 204), report.url);
    }
    if ((report.errorMessage != null) && (!report.errorMessage.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 236), report.errorMessage);
    }
    if ((report.extra != null) && (!report.extra.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 7), report.extra);
    }
    return json;
  }
  
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json)
  {
    // The cast throws ClassCastException for any model that is not a CommercialReport.
    fillFromJson((CommercialReport)jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
  {
    return toJson((CommercialReport)jsonModel, json);
  }
}
