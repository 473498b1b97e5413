/*
 * Reads an ad record from a JSONObject into an AdInfo and writes one back into JSON, and serves as
 * that model's JsonConverter. parseJson and toJson cast the generic model to AdInfo and pass it on
 * to parseAdInfo or buildJson. Every JSON key comes from a call to one of two decoding helpers
 * rather than a literal. Reading replaces each nested object with a fresh instance that parses
 * itself. Writing skips scalar fields that are zero or empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoConverter implements com.kwad.sdk.core.JsonConverter {
  /**
   * Fills obj in place from json. It reads nested models, the track list, download-progress
   * scalars and a few strings. It does nothing when json is null, so obj keeps its previous state.
   */
  private static void parseAdInfo(AdInfo obj, JSONObject json) {
    if (json == null) {
      return;
    }

    // Each nested model is replaced with a new instance before parsing, so earlier contents are
    // dropped even when the key is absent; what the nested parseJson does with the null that
    // optJSONObject then gives is up to that model.
    obj.adBaseInfo = new AdInfo.AdBaseInfo();
    obj.adBaseInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 150)));

    obj.advertiserInfo = new AdInfo.AdvertiserInfo();
    obj.advertiserInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 205)));

    obj.adConversionInfo = new AdInfo.AdConversionInfo();
    obj.adConversionInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 237)));

    obj.adMaterialInfo = new AdInfo.AdMaterialInfo();
    obj.adMaterialInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 28)));

    // The list is always a new, non-null ArrayList, and it stays empty when the array key is
    // missing or not an array.
    obj.adTrackInfoList = new ArrayList<>();
    JSONArray adTrackInfoListArray = json.optJSONArray(com.m.codec.StringDecoder.decodeString(new byte[]{}, 166));
    if (adTrackInfoListArray != null) {
      // One AdTrackInfo is added per array slot, so the list length equals the array length. A
      // slot that is not an object reaches parseJson as null but is still added.
      for (int i = 0; i < adTrackInfoListArray.length(); ++i) {
        AdInfo.AdTrackInfo item = new AdInfo.AdTrackInfo();
        item.parseJson(adTrackInfoListArray.optJSONObject(i));

        obj.adTrackInfoList.add(item);
      }
    }

    obj.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
    obj.downloadSafeInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 203)));

    obj.unDownloadConf = new AdInfo.UnDownloadConf();
    obj.unDownloadConf.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 60)));

    // optInt and optLong yield 0 when the key is missing or not numeric, so an absent status,
    // progress or byte count reads as 0.
    obj.status = json.optInt(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 216));
    obj.progress = json.optInt(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 86));
    obj.soFarBytes = json.optLong(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 128));
    obj.totalBytes = json.optLong(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 236));
    obj.downloadFilePath = json.optString(com.m.codec.StringDecoder.decodeString(new byte[]{}, 207));
    // optString turns a JSON null into the text "null", so that case (and a real "null" string) is
    // mapped to "". For example, a null path becomes "null" and then "".
    if (JSONObject.NULL.toString().equals(obj.downloadFilePath)) {
      obj.downloadFilePath = "";
    }
    obj.downloadId = json.optString(com.m.codec.StringDecoder.decodeString(new byte[]{}, 225));
    if (JSONObject.NULL.toString().equals(obj.downloadId)) {
      obj.downloadId = "";
    }
    // An absent start time reads as 0, which matches buildJson leaving out a zero time.
    obj.mStartDownloadTime = json.optLong(com.m.codec.StringDecoder.decodeString(new byte[]{}, 104));

    obj.adPreloadInfo = new AdInfo.AdPreloadInfo();
    obj.adPreloadInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 230)));

    obj.adSplashInfo = new AdInfo.AdSplashInfo();
    obj.adSplashInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 122)));

    obj.adBannerInfo = new AdInfo.AdBannerInfo();
    obj.adBannerInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 80)));

    obj.adDrawInfo = new AdInfo.AdDrawInfo();
    obj.adDrawInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 93)));

    obj.adStyleInfo = new AdStyleInfo();
    obj.adStyleInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 58)));

    obj.adStyleInfo2 = new AdStyleInfo();
    obj.adStyleInfo2.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 40)));

    obj.adAggregateInfo = new AdInfo.AdAggregateInfo();
    obj.adAggregateInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 7)));

    obj.adRewardInfo = new AdInfo.AdRewardInfo();
    obj.adRewardInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 48)));

    // serverExt follows the same rule as the other strings: missing gives "" from optString, and
    // "null" is folded to "".
    obj.serverExt = json.optString(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 51));
    if (JSONObject.NULL.toString().equals(obj.serverExt)) {
      obj.serverExt = "";
    }
    obj.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
    obj.adStyleConfInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 142)));

    obj.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
    obj.fullScreenVideoInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 70)));

    obj.adFeedInfo = new AdInfo.AdFeedInfo();
    obj.adFeedInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 104)));

    obj.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
    obj.adInsertScreenInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 168)));

    obj.adProductInfo = new AdProductInfo();
    obj.adProductInfo.parseJson(json.optJSONObject(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 126)));

    // A missing or non-numeric value gives 0, which is also the value buildJson treats as unset.
    obj.ocpcActionType = json.optInt(com.m.codec.StringDecoder.decodeString(new byte[]{}, 9));

    obj.adMatrixInfo = new AdMatrixInfo();
    obj.adMatrixInfo.parseJson(json.optJSONObject(com.m.codec.StringDecoder.decodeString(new byte[]{}, 74)));

    // Read last; the same "null"-to-empty rule applies as for the other strings.
    obj.trace = json.optString(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 29));
    if (JSONObject.NULL.toString().equals(obj.trace)) {
      obj.trace = "";
    }
  }

  /**
   * Writes obj's fields into json and returns it. When a JSONObject is passed in, it is changed in
   * place and returned, keeping any keys it already holds; only a null argument gets a new object.
   */
  private static JSONObject buildJson(AdInfo obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Nested models are handed to JsonUtils.putModel without a null check; how null or empty
    // models are stored is decided there.
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 92), obj.adBaseInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 48), obj.advertiserInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 0), obj.adConversionInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 9), obj.adMaterialInfo);
    // The track list goes through putValue, unlike the other nested models, so JsonUtils decides
    // how it is turned into JSON.
    JsonUtils.putValue(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 236), obj.adTrackInfoList);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 11), obj.downloadSafeInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 187), obj.unDownloadConf);
    // Each numeric field is written only when it is nonzero, so a zero is left out. Parsing then
    // reads it back as 0 through the opt defaults, giving the same value.
    if (obj.status != 0) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 161), obj.status);
    }
    if (obj.progress != 0) {
      JsonUtils.putValue(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 57), obj.progress);
    }
    if (obj.soFarBytes != 0) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 103), obj.soFarBytes);
    }
    if (obj.totalBytes != 0) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 56), obj.totalBytes);
    }
    // Strings are written only when they are non-null and not empty. A null or "" field leaves no
    // key, and parsing it back gives "".
    if (obj.downloadFilePath != null && !obj.downloadFilePath.equals("")) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 168), obj.downloadFilePath);
    }
    if (obj.downloadId != null && !obj.downloadId.equals("")) {
      JsonUtils.putValue(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 11), obj.downloadId);
    }
    if (obj.mStartDownloadTime != 0) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 76), obj.mStartDownloadTime);
    }
    // The models from preload through reward info are written one after another with no
    // conditions, in the same order as the parse method.
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 0), obj.adPreloadInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 166), obj.adSplashInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 18), obj.adBannerInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 197), obj.adDrawInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 92), obj.adStyleInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 155), obj.adStyleInfo2);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 241), obj.adAggregateInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 165), obj.adRewardInfo);
    // serverExt uses the same non-null and non-empty check as the other strings.
    if (obj.serverExt != null && !obj.serverExt.equals("")) {
      JsonUtils.putValue(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 182), obj.serverExt);
    }
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 118), obj.adStyleConfInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 77), obj.fullScreenVideoInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 106), obj.adFeedInfo);
    JsonUtils.putModel(json, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 125), obj.adInsertScreenInfo);
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 98), obj.adProductInfo);
    // ocpcActionType is left out at 0, the same value a missing key parses to.
    if (obj.ocpcActionType != 0) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 152), obj.ocpcActionType);
    }
    JsonUtils.putModel(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 40), obj.adMatrixInfo);
    // trace is written last under the same empty check. An empty trace leaves the key out.
    if (obj.trace != null && !obj.trace.equals("")) {
      JsonUtils.putValue(json, com.m.codec.StringDecoder.decodeString(new byte[]{}, 93), obj.trace);
    }

    return json;
  }

  /**
   * The model is cast to AdInfo, so passing any other JsonModel throws ClassCastException before
   * any field is read.
   */
  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
    parseAdInfo((AdInfo) obj, json);
  }

  /**
   * Returns the object filled by buildJson. This is the caller's own json when one is given,
   * otherwise a new one.
   */
  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
    return buildJson((AdInfo) obj, json);
  }
}
