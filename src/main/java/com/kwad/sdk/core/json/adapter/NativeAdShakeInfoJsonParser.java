/*
 * Turns the acceleration int and the enable flag of an AdInfo.NativeAdShakeInfo into JSON and
 * back. parseJson and toJson cast the model and call private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonConverter {
    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        // With a null object nothing is read, and both fields keep their current values.
        if (jsonObject == null) {
            return;
        }
        // Missing keys give 0 and false. A numeric string such as "15" still parses to 15.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 15));
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[0], 210));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are skipped on output. For example, acceleration 0 with enableShake true
        // writes only the flag entry, and acceleration 20 with enableShake false writes only the
        // int.
        int acceleration = nativeAdShakeInfo.acceleration;
        if (acceleration != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 53), acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 61), nativeAdShakeInfo.enableShake);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }
}
