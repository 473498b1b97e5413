/*
 * Converts the two integer fields of a bottom-banner model to and from a JSONObject. Reading uses
 * optInt, so a missing or non-numeric key gives 0, and writing skips any field equal to 0.
 * parseJson and toJson only cast and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BottomBannerInfoConverter implements JsonConverter {

    private static void readFromJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        // With a null object both fields keep their current values.
        if (jSONObject == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 81));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 96));
    }

    private static JSONObject writeToJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int bannerSizeType = bottomBannerInfo.bannerSizeType;
        // Zero is treated as unset, e.g. bannerSizeType 0 writes no key, and optInt's 0 default
        // restores it on read.
        if (bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 255), bannerSizeType);
        }
        int bannerAdType = bottomBannerInfo.bannerAdType;
        if (bannerAdType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 89), bannerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }
}
