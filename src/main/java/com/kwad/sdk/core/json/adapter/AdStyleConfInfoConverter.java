/*
 * Maps an ad style configuration model to and from a JSONObject. parseJson and toJson cast the
 * model and hand it to one of two private helpers: one reads each field with the org.json opt
 * getters, and one writes the fields back. Every key name comes from a decoder call made at run
 * time, so the read and write sides call the decoders separately. The two nested models are read
 * and written through their own parseJson and JsonModel handling. A model of the wrong type passed
 * to either public method throws ClassCastException at the cast.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdStyleConfInfoConverter implements JsonConverter {

    /**
     * A null json returns early and leaves obj as it was. Otherwise every field is overwritten,
     * and absent keys yield the opt defaults: 0 for int, 0L for long and false for boolean.
     */
    private static void fillStyleConfInfo(AdInfo.AdStyleConfInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback value is a decoded string parsed through the Integer constructor on every
        // call. A string that is not a number throws NumberFormatException before any later field
        // is read.
        obj.fullScreenSkipShowTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 49), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 207)).intValue());
        obj.rewardSkipConfirmSwitch = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 82), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 110)).intValue());
        obj.closeDelaySeconds = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 152));
        obj.playableCloseSeconds = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 36));
        obj.rewardVideoInteractSwitch = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 147));
        // A fresh nested object replaces any earlier one even when the key is missing. What it
        // does with a null JSONObject is decided by its own parseJson.
        obj.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        obj.adShowVideoH5Info.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 4)));
        obj.adPushSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 172));
        obj.adPushShowAfterTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 86));
        obj.adPushIntervalTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 245), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 56)).intValue());
        obj.nativeAdInfo = new AdInfo.NativeAdInfo();
        obj.nativeAdInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 25)));
        obj.useNativeForOuterLiveAd = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 209));
        obj.adPushDownloadJumpType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 231));
        obj.actionBarType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 87));
        obj.endCardType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 116));
        obj.confirmCardType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 84));
        obj.innerAdType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 113));
    }

    /**
     * When the caller passes a JSONObject, fields are written into it, so keys already there
     * survive unless one of these puts overwrites them. Otherwise a new object is created and
     * returned.
     */
    private static JSONObject buildStyleConfJson(AdInfo.AdStyleConfInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This field and the next have their own fallbacks on the read side, so they are always
        // written. If a value of 0 were left out, reading it back would give the decoded fallback
        // instead of 0.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 127), obj.fullScreenSkipShowTime);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 94), obj.rewardSkipConfirmSwitch);
        // Optional fields are written only when they differ from 0 or false. The read side
        // restores exactly those defaults for missing keys, so leaving them out does not change
        // the value after a round trip.
        if (obj.closeDelaySeconds != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 21), obj.closeDelaySeconds);
        }
        if (obj.playableCloseSeconds != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 221), obj.playableCloseSeconds);
        }
        if (obj.rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 5), obj.rewardVideoInteractSwitch);
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 16), obj.adShowVideoH5Info);
        if (obj.adPushSwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 23), obj.adPushSwitch);
        }
        if (obj.adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 101), obj.adPushShowAfterTime);
        }
        // This is always written for the same reason as the first two fields: on parse it has a
        // non-default fallback, unlike its neighbours.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 167), obj.adPushIntervalTime);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 132), obj.nativeAdInfo);
        if (obj.useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 182), obj.useNativeForOuterLiveAd);
        }
        if (obj.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 224), obj.adPushDownloadJumpType);
        }
        if (obj.actionBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 110), obj.actionBarType);
        }
        if (obj.endCardType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 13), obj.endCardType);
        }
        if (obj.confirmCardType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 157), obj.confirmCardType);
        }
        if (obj.innerAdType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 56), obj.innerAdType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillStyleConfInfo((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildStyleConfJson((AdInfo.AdStyleConfInfo) jsonModel, json);
    }
}
