/*
 * Converts an AdInfo.AdSplashInfo splash settings model to and from org.json objects for the
 * JsonConverter interface. The public overrides cast the generic model and hand off to a private
 * static reader and writer, which share no state. Reading copies each scalar from its key and
 * delegates the nested cut-rule object to CutRuleInfo.parseJson; writing goes the other way
 * through JsonUtils and leaves out most zero, false or empty values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdSplashInfoJsonParser implements JsonConverter {
    /**
     * Fills resultType in place; a null jsonObject leaves every field as it was. Each key comes
     * from a decoder call at run time.
     */
    private static void parseAdSplashInfo(AdInfo.AdSplashInfo resultType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The two-argument optInt returns the decoded fallback when the key is absent or not
        // numeric. The fallback string is parsed by new Integer on every call, before optInt runs,
        // so a non-numeric decoded value throws NumberFormatException even when the key is
        // present.
        resultType.logoPosition = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 51), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 87)).intValue());
        resultType.mute = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 36)).intValue());
        resultType.skipType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 99));
        resultType.skipTips = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 156));
        // optString yields "" for a missing key but the text "null" for a JSON null, so this maps
        // the "null" case back to empty, which toJson then omits.
        if (JSONObject.NULL.toString().equals(resultType.skipTips)) {
            resultType.skipTips = "";
        }
        resultType.speakerMuteIconUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(resultType.speakerMuteIconUrl)) {
            resultType.speakerMuteIconUrl = "";
        }
        resultType.speakerIconUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(resultType.speakerIconUrl)) {
            resultType.speakerIconUrl = "";
        }
        resultType.imageDisplaySecond = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 214), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 190)).intValue());
        resultType.videoDisplaySecond = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 248), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 7)).intValue());
        resultType.countdownShow = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 128));
        resultType.fullScreenClickSwitch = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253));
        resultType.skipButtonPosition = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 106));
        resultType.splashShowClickButtonSwitch = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 195), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 102)).intValue());
        resultType.skipSecond = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 201));
        resultType.impressionStatisticalChangeSwitch = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 85));
        resultType.impressionLimitSize = jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 92));
        // A fresh CutRuleInfo replaces any earlier one before it is filled, so a stale nested rule
        // never survives a re-parse. It is created even when the nested object is missing, in
        // which case optJSONObject passes null.
        AdInfo.CutRuleInfo cutRuleObj = new AdInfo.CutRuleInfo();
        resultType.cutRuleInfo = cutRuleObj;
        cutRuleObj.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 196)));
    }

    /**
     * Writes into the supplied object, or into a new one when it is null, and returns that same
     * instance.
     */
    private static JSONObject toJson(AdInfo.AdSplashInfo resultType, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // logoPosition, mute, both display-second fields and splashShowClickButtonSwitch are
        // written even when zero. These are the fields the reader loads with an explicit fallback,
        // so leaving out a zero could change the value read back.
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 19), resultType.logoPosition);
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 155), resultType.mute);
        // Fields read without a fallback are skipped at their default. For example, skipType 0
        // writes no key, and optInt restores 0 on reading. Null and empty strings are both
        // skipped, and false booleans are not written.
        if (resultType.skipType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 123), resultType.skipType);
        }
        if (resultType.skipTips != null && !resultType.skipTips.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 241), resultType.skipTips);
        }
        if (resultType.speakerMuteIconUrl != null && !resultType.speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 235), resultType.speakerMuteIconUrl);
        }
        if (resultType.speakerIconUrl != null && !resultType.speakerIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 126), resultType.speakerIconUrl);
        }
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 61), resultType.imageDisplaySecond);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 21), resultType.videoDisplaySecond);
        if (resultType.countdownShow != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 191), resultType.countdownShow);
        }
        if (resultType.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 41), resultType.fullScreenClickSwitch);
        }
        if (resultType.skipButtonPosition != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 207), resultType.skipButtonPosition);
        }
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 50), resultType.splashShowClickButtonSwitch);
        if (resultType.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 186), resultType.skipSecond);
        }
        if (resultType.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 216), resultType.impressionStatisticalChangeSwitch);
        }
        if (resultType.impressionLimitSize != 0.0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 83), resultType.impressionLimitSize);
        }
        JsonUtils.putJsonModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 1), resultType.cutRuleInfo);
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException if the model is not an AdInfo.AdSplashInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdSplashInfo) jsonModel, jsonObject);
    }
}
