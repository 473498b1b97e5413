/*
 * Converts TachikomaInfo's two integers and one string to and from JSON. parseJson and toJson cast
 * the model and delegate. parseInfo overwrites all three fields from an object. buildJson emits
 * only the fields that are non-zero or non-empty, so defaults are dropped on write and restored as
 * 0 or empty on read.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter2 implements JsonConverter {
    private static void parseInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing key, and a numeric value such as 3.7 is truncated to 3.
        tachikomaInfo.primaryValue = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 153));
        tachikomaInfo.secondaryValue = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 162));
        tachikomaInfo.textValue = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
        // A JSON null read through optString becomes the text "null", which is cleared to empty.
        if (JSONObject.NULL.toString().equals(tachikomaInfo.textValue)) {
            tachikomaInfo.textValue = "";
        }
    }

    /**
     * Reuses the caller's object when it is non-null and returns it.
     */
    private static JSONObject buildJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaInfo.primaryValue != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 204), tachikomaInfo.primaryValue);
        }
        if (tachikomaInfo.secondaryValue != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 175), tachikomaInfo.secondaryValue);
        }
        // Null and empty text are both skipped, so neither produces a key.
        if (tachikomaInfo.textValue != null && !tachikomaInfo.textValue.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 94), tachikomaInfo.textValue);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaInfo) jsonModel, jSONObject);
    }
}
