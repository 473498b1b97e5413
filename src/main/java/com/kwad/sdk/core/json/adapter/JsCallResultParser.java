/*
 * Converts a JsHandlerResultHolder.JsCallResult to and from a JSONObject for the JsonConverter
 * interface, covering two int codes, a long value and a boolean flag. parseJson and toJson only
 * cast the model and delegate to private static helpers, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsHandlerResultHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsCallResultParser implements JsonConverter {
    /**
     * A null json is ignored; otherwise all four fields are replaced, and missing keys read as 0,
     * 0L or false.
     */
    private static void parseFields(JsHandlerResultHolder.JsCallResult result, JSONObject json) {
        if (json == null) return;

        result.errorCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 185));

        result.extraCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 22));

        result.extraValue = json.optLong(StringDecoder.decodeString(new byte[]{}, 167));

        result.extraFlag = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 119));
    }

    private static JSONObject buildJson(JsHandlerResultHolder.JsCallResult result, JSONObject json) {
        if (json == null) json = new JSONObject();

        // Each field is written only when it differs from its default. For example, errorCode 0
        // with extraFlag false adds no entry for either field.
        if(result.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 245), result.errorCode);
        }

        if(result.extraCode != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 65), result.extraCode);
        }

        if(result.extraValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 175), result.extraValue);
        }

        // Only true is written, since false is what optBoolean returns for a missing key.
        if(result.extraFlag) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120), result.extraFlag);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((JsHandlerResultHolder.JsCallResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((JsHandlerResultHolder.JsCallResult) model, json);
    }
}
