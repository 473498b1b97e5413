/*
 * Reads and writes the nested shake settings of AdInfo.NativeAdInfo. The inner object goes to
 * AdInfo.NativeAdShakeInfo's own parseJson on input and to JsonUtils.putJsonModel on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonConverter {
    private static void readFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The shake model is recreated on every parse with a non-null object, so earlier values
        // are dropped. Its parseJson receives null when the nested key is missing.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 30)));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written with no null check on shakeInfo. The result is the passed object, or a new one
        // if null was passed.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[0], 34), nativeAdInfo.shakeInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }
}
