package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.jsbridge.WebViewModels.AdWebViewInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdWebViewInfoConverter
  implements JsonConverter
{
  private static void fillFromJson(AdWebViewInfo info, JSONObject json)
  {
    // Returns before touching any field, so a null object leaves the model exactly as it was
    // instead of clearing it.
    if (json == null) {
      return;
    }
    // optString gives an empty string for a missing key, but a key holding JSON null comes back as
    // the text of JSONObject.NULL. Each string read is therefore followed by a check that turns
    // that text into an empty string. A JSON null becomes "", and so does a real string value
    // spelled the same way.
    info.packageName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 172));
    if (JSONObject.NULL.toString().equals(info.packageName)) {
      info.packageName = "";
    }
    // Integer reads give 0 when the key is missing or its value cannot be read as a number. toJson
    // treats the same 0 as absent.
    info.installType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 142));
    info.imei = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 228));
    if (JSONObject.NULL.toString().equals(info.imei)) {
      info.imei = "";
    }
    info.oaid = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 206));
    if (JSONObject.NULL.toString().equals(info.oaid)) {
      info.oaid = "";
    }
    // osType and sdkType take the value as read, with no range check, so any int, including a
    // negative one, is kept.
    info.osType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 47));
    info.sdkType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 21));
    info.appVersion = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 194));
    if (JSONObject.NULL.toString().equals(info.appVersion)) {
      info.appVersion = "";
    }
    info.appName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 99));
    if (JSONObject.NULL.toString().equals(info.appName)) {
      info.appName = "";
    }
    info.appId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 217));
    if (JSONObject.NULL.toString().equals(info.appId)) {
      info.appId = "";
    }
    info.appKey = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
    if (JSONObject.NULL.toString().equals(info.appKey)) {
      info.appKey = "";
    }
    info.title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 61));
    if (JSONObject.NULL.toString().equals(info.title)) {
      info.title = "";
    }
    info.subtitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 169));
    if (JSONObject.NULL.toString().equals(info.subtitle)) {
      info.subtitle = "";
    }
    info.iconUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 226));
    if (JSONObject.NULL.toString().equals(info.iconUrl)) {
      info.iconUrl = "";
    }
    info.description = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 181));
    if (JSONObject.NULL.toString().equals(info.description)) {
      info.description = "";
    }
    info.model = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 38));
    if (JSONObject.NULL.toString().equals(info.model)) {
      info.model = "";
    }
    info.manufacturer = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 198));
    if (JSONObject.NULL.toString().equals(info.manufacturer)) {
      info.manufacturer = "";
    }
    // screenWidth, screenHeight, density, dpi, orientation and ratio are read as int, so a
    // fractional number is cut to its whole part. For example, a density of 2.75 is stored as 2,
    // and a ratio of 0.5 becomes 0, which toJson then leaves out.
    info.screenWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 17));
    info.brand = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 140));
    if (JSONObject.NULL.toString().equals(info.brand)) {
      info.brand = "";
    }
    info.screenHeight = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 198));
    info.osVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 39));
    if (JSONObject.NULL.toString().equals(info.osVersion)) {
      info.osVersion = "";
    }
    info.networkType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 162));
    if (JSONObject.NULL.toString().equals(info.networkType)) {
      info.networkType = "";
    }
    info.ipAddress = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 129));
    if (JSONObject.NULL.toString().equals(info.ipAddress)) {
      info.ipAddress = "";
    }
    // optBoolean gives false when the key is missing or cannot be read as a boolean. That matches
    // toJson, which writes this flag only when true.
    info.isDarkMode = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 226));
    info.density = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 43));
    info.dpi = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 127));
    info.language = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 92));
    if (JSONObject.NULL.toString().equals(info.language)) {
      info.language = "";
    }
    info.country = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 45));
    if (JSONObject.NULL.toString().equals(info.country)) {
      info.country = "";
    }
    info.timezone = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 181));
    if (JSONObject.NULL.toString().equals(info.timezone)) {
      info.timezone = "";
    }
    info.userAgent = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 247));
    if (JSONObject.NULL.toString().equals(info.userAgent)) {
      info.userAgent = "";
    }
    info.orientation = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 87));
    info.ratio = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 133));
    // sessionId is the last field read. Fields are assigned in this fixed order, and none depends
    // on another, so the order only matters for keeping this list and the toJson list easy to
    // compare.
    info.sessionId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 248));
    if (JSONObject.NULL.toString().equals(info.sessionId)) {
      info.sessionId = "";
    }
  }
  
  /**
   * Writes into the object passed in when there is one, so a caller can add these keys to an
   * object that already holds others. A null argument gets a fresh JSONObject. In both cases the
   * same instance that received the keys is returned.
   */
  private static JSONObject toJson(AdWebViewInfo info, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    // Strings are written only when they are non-null and non-empty. A field set to "" therefore
    // gives the same result as a null field: no key.
    if ((info.packageName != null) && (!info.packageName.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 118), info.packageName);
    }
    // Integers are written only when non-zero, so a genuine 0 cannot be told apart from an unset
    // field once serialized. For example, installType 0 yields no key and is read back as 0 by
    // fillFromJson.
    if (info.installType != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 155), info.installType);
    }
    if ((info.imei != null) && (!info.imei.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 48), info.imei);
    }
    if ((info.oaid != null) && (!info.oaid.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 148), info.oaid);
    }
    if (info.osType != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 216), info.osType);
    }
    if (info.sdkType != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 37), info.sdkType);
    }
    if ((info.appVersion != null) && (!info.appVersion.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 125), info.appVersion);
    }
    if ((info.appName != null) && (!info.appName.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 180), info.appName);
    }
    if ((info.appId != null) && (!info.appId.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 82), info.appId);
    }
    if ((info.appKey != null) && (!info.appKey.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 184), info.appKey);
    }
    if ((info.title != null) && (!info.title.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 170), info.title);
    }
    if ((info.subtitle != null) && (!info.subtitle.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 134), info.subtitle);
    }
    if ((info.iconUrl != null) && (!info.iconUrl.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 34), info.iconUrl);
    }
    if ((info.description != null) && (!info.description.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 222), info.description);
    }
    if ((info.model != null) && (!info.model.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 107), info.model);
    }
    if ((info.manufacturer != null) && (!info.manufacturer.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 236), info.manufacturer);
    }
    // screenWidth and screenHeight follow the same non-zero rule. A width of 1080 is written as
    // 1080, while a width of 0 is dropped.
    if (info.screenWidth != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 161), info.screenWidth);
    }
    if ((info.brand != null) && (!info.brand.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 169), info.brand);
    }
    if (info.screenHeight != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 109), info.screenHeight);
    }
    if ((info.osVersion != null) && (!info.osVersion.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 15), info.osVersion);
    }
    if ((info.networkType != null) && (!info.networkType.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 140), info.networkType);
    }
    if ((info.ipAddress != null) && (!info.ipAddress.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), info.ipAddress);
    }
    // isDarkMode is written only when true, so false is expressed by the key being absent, which
    // optBoolean reads back as false.
    if (info.isDarkMode) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 215), info.isDarkMode);
    }
    if (info.density != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 9), info.density);
    }
    if (info.dpi != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 242), info.dpi);
    }
    if ((info.language != null) && (!info.language.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 69), info.language);
    }
    if ((info.country != null) && (!info.country.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 90), info.country);
    }
    if ((info.timezone != null) && (!info.timezone.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 195), info.timezone);
    }
    if ((info.userAgent != null) && (!info.userAgent.equals(""))) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 127), info.userAgent);
    }
    // orientation and ratio are skipped at 0 like every other integer field. A model that lost a
    // fractional ratio during parsing, such as 0.5 truncated to 0, writes no ratio key here.
    if (info.orientation != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 100), info.orientation);
    }
    if (info.ratio != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 134), info.ratio);
    }
    if ((info.sessionId != null) && (!info.sessionId.equals(""))) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 172), info.sessionId);
    }
    // Returns the same object that received the keys, whether the caller supplied it or it was
    // created above.
    return json;
  }
  
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json)
  {
    // The cast throws ClassCastException if the model is not an AdWebViewInfo, since no type check
    // is made first. A null json is passed through and handled by fillFromJson's early return.
    fillFromJson((AdWebViewInfo)jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
  {
    // Casts the generic model the same way and returns whatever the private overload builds,
    // including a new object when json is null.
    return toJson((AdWebViewInfo)jsonModel, json);
  }
}
