/*
 * Converts an AdVideoPreCacheConfig, which holds a cache size and a continue-loading flag, to and
 * from JSON. parseJson and toJson cast the model and pass it to private helpers that use keys
 * produced by decoder calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PreCacheConfigJsonConverter implements JsonConverter {
    private static void readPreCacheFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // the default cache size comes from an encoded numeric string
        adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 116), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 6)).intValue());
        adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 4));
    }

    private static JSONObject writePreCacheFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The size is always written, including 0, but the flag is written only when true. A false
        // flag is therefore absent, and optBoolean reads it back as false.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 68), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 78), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPreCacheFields((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePreCacheFields((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }
}
