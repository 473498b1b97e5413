/*
 * Converts an AdStatusInfo model, which holds cache use, load and download timing, and download
 * type, size and status, to and from org.json objects for JsonConverter. parseJson and toJson cast
 * the generic model and call a private static reader and writer, which keep no state of their own.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdStatusInfoJsonParser implements JsonConverter {
    /**
     * Missing keys read as false or 0 through the single-argument opt calls. A null jsonObject
     * returns without touching resultType.
     */
    private static void parseAdStatusInfo(AdStatusInfo resultType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        resultType.loadFromCache = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 214));
        // optLong keeps the full 64-bit value, so times and sizes are not cut down to int range.
        resultType.loadDataTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 77));
        resultType.downloadFinishTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 224));
        resultType.downloadType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 10));
        resultType.downloadSize = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 116));
        resultType.downloadStatus = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 3));
    }

    /**
     * Each field is written only when it differs from false or 0, so a model holding only defaults
     * adds no keys here. Each omitted field reads back as that same default.
     */
    private static JSONObject toJson(AdStatusInfo resultType, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (resultType.loadFromCache) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 169), resultType.loadFromCache);
        }
        if (resultType.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 243), resultType.loadDataTime);
        }
        if (resultType.downloadFinishTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 136), resultType.downloadFinishTime);
        }
        if (resultType.downloadType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 95), resultType.downloadType);
        }
        if (resultType.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 117), resultType.downloadSize);
        }
        if (resultType.downloadStatus != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 3), resultType.downloadStatus);
        }
        return jsonObject;
    }

    /**
     * Both overrides cast without checking, so any other JsonModel type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdStatusInfo((AdStatusInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStatusInfo) jsonModel, jsonObject);
    }
}
