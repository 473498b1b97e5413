/*
 * Reads and writes the single enableShake flag of StatusInfo.NativeAdStyleControl through private
 * static helpers. parseJson and toJson cast the JsonModel first, so any other model type raises
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonConverter {
    private static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key, and it also accepts the strings "true" and
        // "false" in any letter case.
        nativeAdStyleControl.enableShake = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[0], 143));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written, so false and absent cannot be told apart once serialised.
        // The target object is created if null is passed, and it is returned.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 56), nativeAdStyleControl.enableShake);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }
}
