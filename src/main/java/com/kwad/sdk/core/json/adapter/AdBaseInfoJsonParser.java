/*
 * Converts an ad's base-info model to and from an org.json object, copying each field under a key
 * produced at run time by one of two string-decoding helpers. The public parseJson and toJson
 * entry points cast the generic model to AdInfo.AdBaseInfo and hand off to two static helpers, one
 * that fills the model from JSON and one that writes it out. Reading fills absent keys with
 * defaults, while writing omits most zero, false or empty fields, so a default value round-trips
 * as an absent key. The class holds no state, so one instance can serve any number of models.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless converter registered through the JsonConverter interface; both directions work on a
 * caller-owned model and, for output, an optional caller-supplied JSONObject.
 */
public final class AdBaseInfoJsonParser implements JsonConverter {

    /**
     * Overwrites fields of adBaseInfo in place from json, one key at a time, with the opt-style
     * getters so a missing or mistyped key yields a default instead of an exception: 0 for optInt
     * and optLong, false for optBoolean and the empty string for optString.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        // A null source leaves every field of the model exactly as it was, including lists and
        // nested objects, rather than resetting them.
        if (json == null) {
            return;
        }
        
        adBaseInfo.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{},134));
        adBaseInfo.adSourceType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},193));
        adBaseInfo.liveStreamId = json.optString(StringDecoder.decodeString(new byte[]{},48));
        // optString turns an explicit JSON null into the text "null", so {"key": null} would
        // otherwise be stored as that four-letter word; the check maps it to "" to match a missing
        // key, and the same pattern follows every string field below.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = json.optInt(StringDecoder.decodeString(new byte[]{},70));
        adBaseInfo.liveDisplayWatchingCount = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{},158));
        adBaseInfo.universeLiveType = json.optInt(StringDecoder.decodeString(new byte[]{},47));
        adBaseInfo.viewCount = json.optLong(StringDecoder.decodeString(new byte[]{},109));
        adBaseInfo.sdkExtraData = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},203));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},17));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(StringDecoder.decodeString(new byte[]{},147));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},232));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},100));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecoder.decodeString(new byte[]{},78));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},152));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},45));
        adBaseInfo.adActionDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},181));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},101));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = json.optInt(StringDecoder.decodeString(new byte[]{},78));
        adBaseInfo.appName = json.optString(StringDecoder.decodeString(new byte[]{},137));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = json.optString(StringDecoder.decodeString(new byte[]{},251));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.decodeString(new byte[]{},109));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(StringDecoder.decodeString(new byte[]{},140));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = json.optInt(StringDecoder.decodeString(new byte[]{},113));
        adBaseInfo.appDownloadCountDesc = json.optString(StringDecoder.decodeString(new byte[]{},157));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(StringDecoder.decodeString(new byte[]{},48));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},154));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},152));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{},213));
        // A fresh list replaces any earlier one, so parsing twice into the same model does not
        // append duplicates; when the array is absent the list stays empty rather than null.
        adBaseInfo.appImageUrl = new ArrayList<String>();
        JSONArray appImageUrlJSONArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{},164));
        if (appImageUrlJSONArray != null) {
            for (int i = 0; i < appImageUrlJSONArray.length(); i++) {
                // Elements are taken with opt(i) and cast, so a JSON null element becomes a null
                // entry in the list.
                adBaseInfo.appImageUrl.add((String) appImageUrlJSONArray.opt(i));
            }
        }
        
        // The nested size object is always created before parsing, so the field is non-null
        // afterwards even when the nested key is missing and optJSONObject returns null.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{},216)));
        adBaseInfo.appDescription = json.optString(StringDecoder.decodeString(new byte[]{},32));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = json.optInt(StringDecoder.decodeString(new byte[]{},189));
        // Unlike most numeric fields, the cache settings fall back to a value obtained by parsing
        // a decoded string, not to 0, so a missing key yields that configured default; the
        // fallback string is parsed on every call even when the key is present.
        adBaseInfo.adCacheSwitch = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},93),
                Integer.valueOf(StringDecoder.decodeString(new byte[]{},118)));
        adBaseInfo.adCacheSecond = json.optLong(StringDecoder.decodeString(new byte[]{},157),
                Long.valueOf(Base64DecryptKt.decryptBase64(new byte[]{},25)));
        adBaseInfo.adCacheStrategy = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},218),
                Integer.valueOf(StringDecoder.decodeString(new byte[]{},54)));

        adBaseInfo.adCacheSize = json.optInt(StringDecoder.decodeString(new byte[]{},243),
                Integer.valueOf(Base64DecryptKt.decryptBase64(new byte[]{},192)));
        adBaseInfo.adRolloutSize = json.optInt(StringDecoder.decodeString(new byte[]{},201));
        adBaseInfo.skipSecond = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},44));
        adBaseInfo.ecpm = json.optInt(StringDecoder.decodeString(new byte[]{},29));
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.decodeString(new byte[]{},44));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},17));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},239));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // A new ABParams replaces the old one before parsing, so a failed parse below still leaves
        // a non-null default object that buildAdBaseInfoJson can serialise.
        adBaseInfo.mABParams = new ABParams();
        try {
            // The AB parameters are stored as a string that itself holds JSON, so the text is read
            // with optString and parsed again; a missing key gives "" and new JSONObject("")
            // throws a JSONException, which the catch absorbs.
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(Base64DecryptKt.decryptBase64(new byte[]{},73))));
        } catch (Exception ee) {
            // keep the default AB params when the stored value is not valid JSON
        }
        adBaseInfo.showUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},58));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(StringDecoder.decodeString(new byte[]{},189));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(StringDecoder.decodeString(new byte[]{},157));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(StringDecoder.decodeString(new byte[]{},220));
        // As with the image size, the nested H5Config is always allocated and then asked to parse
        // whatever optJSONObject returned, which may be null.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{},248)));
        adBaseInfo.taskType = json.optInt(StringDecoder.decodeString(new byte[]{},70));
        adBaseInfo.campaignType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},157));
        adBaseInfo.itemType = json.optInt(StringDecoder.decodeString(new byte[]{},196));
        adBaseInfo.industryFirstLevelId = json.optInt(StringDecoder.decodeString(new byte[]{},200));
        // optBoolean treats a missing key as false, and org.json also accepts the strings "true"
        // and "false" here.
        adBaseInfo.extraClickReward = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{},94));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{},96));
    }

    /**
     * Writes the model into jsonObject, or into a new object when it is null, and returns that
     * same instance so callers can chain or merge several models into one JSONObject.
     */
    private static JSONObject buildAdBaseInfoJson(AdInfo.AdBaseInfo info, JSONObject jsonObject) {
        JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
        // Fields holding 0, false, null or "" are skipped, which keeps the output small; reading
        // it back still gives 0, false or "" because those are the opt-getter defaults, so the
        // round trip keeps the value.
        if (info.creativeId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},136), info.creativeId);
        }
        if (info.adSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},213), info.adSourceType);
        }
        // Strings need both checks: null would otherwise reach putValue, and "" carries no
        // information beyond the parse default.
        if (info.liveStreamId != null && !info.liveStreamId.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},123), info.liveStreamId);
        }
        if (info.roiType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},24), info.roiType);
        }
        if (info.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},125), info.liveDisplayWatchingCount);
        }
        if (info.universeLiveType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},242), info.universeLiveType);
        }
        if (info.viewCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},200), info.viewCount);
        }
        if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},70), info.sdkExtraData);
        }
        if (info.adDescription != null && !info.adDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},115), info.adDescription);
        }
        if (info.installAppLabel != null && !info.installAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},197), info.installAppLabel);
        }
        if (info.openAppLabel != null && !info.openAppLabel.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},162), info.openAppLabel);
        }
        if (info.adMarkIcon != null && !info.adMarkIcon.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},17), info.adMarkIcon);
        }
        if (info.adGrayMarkIcon != null && !info.adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},41), info.adGrayMarkIcon);
        }
        if (info.adSourceDescription != null && !info.adSourceDescription.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},155), info.adSourceDescription);
        }
        if (info.adOperationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},36), info.adOperationType);
        }
        if (info.adActionDescription != null && !info.adActionDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},85), info.adActionDescription);
        }
        if (info.adActionBarColor != null && !info.adActionBarColor.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},138), info.adActionBarColor);
        }
        if (info.adShowDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},223), info.adShowDuration);
        }
        if (info.appName != null && !info.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},72), info.appName);
        }
        if (info.realAppName != null && !info.realAppName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},174), info.realAppName);
        }
        if (info.appIconUrl != null && !info.appIconUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},80), info.appIconUrl);
        }
        if (info.appPackageName != null && !info.appPackageName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},127), info.appPackageName);
        }
        if (info.appScore != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},65), info.appScore);
        }
        if (info.appDownloadCountDesc != null && !info.appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},227), info.appDownloadCountDesc);
        }
        if (info.appCategory != null && !info.appCategory.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},182), info.appCategory);
        }
        if (info.appVersion != null && !info.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},240), info.appVersion);
        }
        if (info.corporationName != null && !info.corporationName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},190), info.corporationName);
        }
        if (info.packageSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},51), info.packageSize);
        }
        // The image list and image size are written unconditionally, so an empty list or a default
        // size object still produces a key.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},253), info.appImageUrl);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{},93), info.appImageSize);
        if (info.appDescription != null && !info.appDescription.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},158), info.appDescription);
        }
        if (info.enableSkipAd != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},204), info.enableSkipAd);
        }
        // The four cache settings are written even when zero, because on reading a missing key
        // yields the parsed fallback rather than 0, so skipping a zero here would read back as
        // that fallback instead.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},154), info.adCacheSwitch);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},61), info.adCacheSecond);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},242), info.adCacheStrategy);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},109), info.adCacheSize);
        if (info.adRolloutSize != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},222), info.adRolloutSize);
        }
        if (info.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},41), info.skipSecond);
        }
        if (info.ecpm != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},204), info.ecpm);
        }
        if (info.videoPlayedNS != null && !info.videoPlayedNS.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},228), info.videoPlayedNS);
        }
        if (info.videoPlayedNSConfig != null && !info.videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},216), info.videoPlayedNSConfig);
        }
        if (info.productName != null && !info.productName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},179), info.productName);
        }
        // The AB parameters are serialised to a string rather than nested as an object, matching
        // the string-then-parse path in parseAdBaseInfo; this relies on mABParams being non-null,
        // which parsing guarantees.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},70), info.mABParams.toJson().toString());
        if (info.showUrl != null && !info.showUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},54), info.showUrl);
        }
        if (info.clickUrl != null && !info.clickUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},40), info.clickUrl);
        }
        if (info.convUrl != null && !info.convUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},154), info.convUrl);
        }
        if (info.adAttributeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},62), info.adAttributeType);
        }
        // The H5 config is written with putModel regardless of its contents, like the image size
        // above.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{},194), info.apiExpParam);
        if (info.taskType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},34), info.taskType);
        }
        if (info.campaignType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},29), info.campaignType);
        }
        if (info.itemType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},166), info.itemType);
        }
        if (info.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},226), info.industryFirstLevelId);
        }
        // Booleans are written only when true; a false value is left out and reads back as false
        // through optBoolean.
        if (info.extraClickReward) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},108), info.extraClickReward);
        }
        if (info.enableClientProofreadTime) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},85), info.enableClientProofreadTime);
        }
        // The returned object is the caller's own instance when one was passed, so existing keys
        // in it not touched above are kept.
        return json;
    }

    /**
     * Interface entry point for reading; the cast means any JsonModel other than AdInfo.AdBaseInfo
     * fails with a ClassCastException before parsing starts.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseAdBaseInfo((AdInfo.AdBaseInfo) object, json);
    }

    /**
     * Interface entry point for writing; it makes the same cast as parseJson and returns whatever
     * buildAdBaseInfoJson produced, either the passed object or a new one.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildAdBaseInfoJson((AdInfo.AdBaseInfo) object, jsonObject);
    }

}
