/*
 * Converts an AdInfo.AdConversionInfo model to and from an org.json JSONObject, through the
 * JsonConverter methods parseJson and toJson. Each JSON key is computed at the call site by one of
 * two decoder helpers instead of being a literal. Parsing reads every field with an opt* getter,
 * so absent or mistyped keys fall back to defaults, and string fields holding the text "null"
 * become empty. Building writes most fields only when they differ from their default, while a few
 * are always passed on.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.m.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description AdInfo.AdConversionInfo的解析适配converter
 */
public final class AdConversionJsonConverter implements JsonConverter {

    /**
     * 解析目标值
     *
     * @param jsonObject jsonObject
     */
    private static void parseConversionInfo(AdInfo.AdConversionInfo jsonModel,
                                            JSONObject jsonObject) {
        // A null object leaves the model untouched, so every field keeps whatever value it had
        // before the call.
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string for a missing key; for a key mapped to JSON null,
        // org.json's optString returns the text "null".
        jsonModel.h5Url = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x3f)
        );
        // JSONObject.NULL.toString() is "null", so both JSON null and a literal "null" string end
        // up as an empty string; the same check follows each string field below.
        if (JSONObject.NULL.toString().equals(jsonModel.h5Url)) {
            jsonModel.h5Url = "";
        }

        // optInt yields 0 when the key is absent or not numeric, and 0 is also the value buildJson
        // leaves out.
        jsonModel.h5Type = jsonObject.optInt(
                StringDecoder.decodeString(new byte[]{}, 0xfa)
        );

        // Same missing-key and "null" handling as h5Url.
        jsonModel.deeplinkUrl = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x4f)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.deeplinkUrl)) {
            jsonModel.deeplinkUrl = "";
        }

        // A new list replaces any earlier one, so a missing or non-array value gives an empty list
        // rather than null, and repeated parses do not pile up items.
        jsonModel.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfJsonArray =
                jsonObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 0x3f));

        if (deeplinkConfJsonArray != null) {
            for (int i = 0; i < deeplinkConfJsonArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo =
                        new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an element that is not an object, yet an item is
                // still created and added, so the list length always matches the array length.
                deeplinkItemInfo.parseJson(deeplinkConfJsonArray.optJSONObject(i));
                jsonModel.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        // Like the other strings, deeplinkExtra is never left holding "null" after this block.
        jsonModel.deeplinkExtra = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xe6)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.deeplinkExtra)) {
            jsonModel.deeplinkExtra = "";
        }

        jsonModel.adExt = jsonObject.optString(
                StringDecoder.decodeString(new byte[]{}, 0x86)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.adExt)) {
            jsonModel.adExt = "";
        }

        // optBoolean defaults to false when the key is absent; buildJson writes these flags only
        // when true.
        jsonModel.appSecondConfirmationSwitch = jsonObject.optBoolean(
                StringDecoder.decodeString(new byte[]{}, 0xff)
        );

        jsonModel.h5SecondConfirmationSwitch = jsonObject.optBoolean(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xe4)
        );

        jsonModel.appDownloadUrl = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x83)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.appDownloadUrl)) {
            jsonModel.appDownloadUrl = "";
        }

        jsonModel.marketUrl = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xc6)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.marketUrl)) {
            jsonModel.marketUrl = "";
        }

        // Missing or non-numeric input reads as 0, which buildJson omits.
        jsonModel.supportThirdDownload = jsonObject.optInt(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x76)
        );

        // The fallback Integer is built from a decoded string before optInt runs, on every call; a
        // non-numeric decoded value would throw NumberFormatException even when the key is
        // present.
        jsonModel.retryH5TimeStep = jsonObject.optInt(
                StringDecoder.decodeString(new byte[]{}, 0x68),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 0xe6)));

        jsonModel.playableUrl = jsonObject.optString(
                StringDecoder.decodeString(new byte[]{}, 0xca));
        if (JSONObject.NULL.toString().equals(jsonModel.playableUrl)) {
            jsonModel.playableUrl = "";
        }

        // The nested model is created even when the key is absent, so playableStyleInfo is
        // non-null after parsing and its own parseJson then receives null.
        jsonModel.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        jsonModel.playableStyleInfo.parseJson(
                jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 0xc5)));

        // The token follows the same empty-on-"null" rule as the other strings.
        jsonModel.liveServiceToken = jsonObject.optString(
                StringDecoder.decodeString(new byte[]{}, 0x84)
        );
        if (JSONObject.NULL.toString().equals(jsonModel.liveServiceToken)) {
            jsonModel.liveServiceToken = "";
        }
        // optLong defaults to 0 for a missing key, which buildJson treats as unset.
        jsonModel.liveVisitorId = jsonObject.optLong(
                StringDecoder.decodeString(new byte[]{}, 0xfd)
        );

        // Created unconditionally for the same reason as playableStyleInfo.
        jsonModel.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        jsonModel.smallAppJumpInfo.parseJson(
                jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 0x27)));

        // Defaults to 0 when absent; 0 is omitted on build.
        jsonModel.webUriSourceType = jsonObject.optInt(
                StringDecoder.decodeString(new byte[]{}, 0x81));

        jsonModel.callbackUrl = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xe0));
        if (JSONObject.NULL.toString().equals(jsonModel.callbackUrl)) {
            jsonModel.callbackUrl = "";
        }

        jsonModel.callbackUrlInfo = jsonObject.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x4a));
        if (JSONObject.NULL.toString().equals(jsonModel.callbackUrlInfo)) {
            jsonModel.callbackUrlInfo = "";
        }

        // These three flags default to false and are written back only when true.
        jsonModel.blockCallbackIfSpam = jsonObject.optBoolean(
                StringDecoder.decodeString(new byte[]{}, 0x5f));

        jsonModel.needDeeplinkReplaceAdapta = jsonObject.optBoolean(
                StringDecoder.decodeString(new byte[]{}, 0xa3));

        jsonModel.interceptH5JumpAppMkt = jsonObject.optBoolean(
                StringDecoder.decodeString(new byte[]{}, 0x68));

        // Same pattern as retryH5TimeStep: the decoded string is parsed to an Integer and unboxed
        // into optInt's int fallback.
        jsonModel.interceptH5JumpTimeOut = jsonObject.optInt(
                StringDecoder.decodeString(new byte[]{}, 0xd7),
                new Integer(StringDecoder.decodeString(new byte[]{}, 0x54)));

        // The timeout fallback is again parsed from a decoded string each time this runs.
        jsonModel.h5DeeplinkLimitedTimeMs = jsonObject.optInt(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xfb),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 0x7c)));

        // Same fallback construction as the two timeouts above.
        jsonModel.playableDeeplinkLimitedTimeMs = jsonObject.optInt(
                StringDecoder.decodeString(new byte[]{}, 0x76),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 0xc6)));
        jsonModel.isSupportKeepPlaying = jsonObject.optBoolean(
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x7c));
        // The fallback is a Long parsed from a decoded string and unboxed into optLong's long
        // default.
        jsonModel.keepPlayingBackOffTime = jsonObject.optLong(
                StringDecoder.decodeString(new byte[]{}, 0xa8),
                new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 0xa0)));
    }

    /**
     * 进行Json的build
     *
     * @param jsonModel 需要 被 build 的 model
     * @param jsonObject jsonObject
     * @return 返回 build 完的 json 信息
     */
    private static JSONObject buildJson(AdInfo.AdConversionInfo jsonModel,
                                        JSONObject jsonObject) {
        // A null target gets a new object, so callers may pass null and use the return value;
        // otherwise keys are added to the caller's object in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Strings are written only when non-null and non-empty, so an empty value, including one
        // turned from "null" while parsing, leaves the key out.
        if (jsonModel.h5Url != null && !jsonModel.h5Url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0x31), jsonModel.h5Url);
        }
        // Integer and long fields equal to 0 are skipped, matching the opt* defaults used when
        // parsing.
        if (jsonModel.h5Type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0xf), jsonModel.h5Type);
        }

        if (jsonModel.deeplinkUrl != null && !jsonModel.deeplinkUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0xf3), jsonModel.deeplinkUrl);
        }
        // The list goes to putValue with no null or empty check, unlike the strings; how a null
        // list is stored is up to JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x90), jsonModel.deeplinkConf);
        if (jsonModel.deeplinkExtra != null && !jsonModel.deeplinkExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x47), jsonModel.deeplinkExtra);
        }

        if (jsonModel.adExt != null && !jsonModel.adExt.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0xe2), jsonModel.adExt);
        }
        // Boolean flags are emitted only when true, so false and absent look the same in the
        // output.
        if (jsonModel.appSecondConfirmationSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0xc8),
                    jsonModel.appSecondConfirmationSwitch);
        }
        if (jsonModel.h5SecondConfirmationSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x46),
                    jsonModel.h5SecondConfirmationSwitch);
        }
        if (jsonModel.appDownloadUrl != null && !jsonModel.appDownloadUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0xc5), jsonModel.appDownloadUrl);
        }
        if (jsonModel.marketUrl != null && !jsonModel.marketUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x8), jsonModel.marketUrl);
        }
        // 0 is skipped here as for h5Type.
        if (jsonModel.supportThirdDownload != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0x68), jsonModel.supportThirdDownload);
        }
        // Written even when 0, unlike the other ints, because its parse default is not 0.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                StringDecoder.decodeString(new byte[]{}, 0x7e), jsonModel.retryH5TimeStep);
        if (jsonModel.playableUrl != null && !jsonModel.playableUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x52), jsonModel.playableUrl);
        }
        // putJsonModel gets the nested model directly; it is non-null after parseJson, but a model
        // filled by other code could hold null here.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject,
                StringDecoder.decodeString(new byte[]{}, 0x8f), jsonModel.playableStyleInfo);
        if (jsonModel.liveServiceToken != null && !jsonModel.liveServiceToken.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x7), jsonModel.liveServiceToken);
        }
        if (jsonModel.liveVisitorId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0xeb), jsonModel.liveVisitorId);
        }
        // Passed the same way as playableStyleInfo, without a null check.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject,
                StringDecoder.decodeString(new byte[]{}, 0xce), jsonModel.smallAppJumpInfo);
        if (jsonModel.webUriSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0xa6), jsonModel.webUriSourceType);
        }
        if (jsonModel.callbackUrl != null && !jsonModel.callbackUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x48), jsonModel.callbackUrl);
        }
        if (jsonModel.callbackUrlInfo != null && !jsonModel.callbackUrlInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x9e), jsonModel.callbackUrlInfo);
        }
        if (jsonModel.blockCallbackIfSpam) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0x2b), jsonModel.blockCallbackIfSpam);
        }
        if (jsonModel.needDeeplinkReplaceAdapta) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0xe), jsonModel.needDeeplinkReplaceAdapta);
        }
        if (jsonModel.interceptH5JumpAppMkt) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0x4), jsonModel.interceptH5JumpAppMkt);
        }
        // This timeout, the two limits below and keepPlayingBackOffTime are always written, like
        // retryH5TimeStep.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                StringDecoder.decodeString(new byte[]{}, 0xec), jsonModel.interceptH5JumpTimeOut);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 0xd2), jsonModel.h5DeeplinkLimitedTimeMs);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 0x6), jsonModel.playableDeeplinkLimitedTimeMs);
        // Written only when true, like the other flags.
        if (jsonModel.isSupportKeepPlaying) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 0x9f), jsonModel.isSupportKeepPlaying);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                StringDecoder.decodeString(new byte[]{}, 0x87), jsonModel.keepPlayingBackOffTime);
        // Returns the same instance that was filled, whether passed in or newly created.
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast makes any model other than AdInfo.AdConversionInfo fail with
        // ClassCastException; the passed model is filled in place.
        parseConversionInfo((AdInfo.AdConversionInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // Uses the same cast; the result is the object buildJson filled, which is the caller's
        // object when one was given.
        return buildJson((AdInfo.AdConversionInfo) model, jsonObject);
    }
}
