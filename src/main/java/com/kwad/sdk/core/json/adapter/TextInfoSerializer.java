/*
 * Converts a model with four text fields to and from a JSONObject, one key per field. Each field
 * goes through the same steps: optString on reading, with a JSON null mapped to an empty string,
 * and on writing a skip for null or empty values. parseJson and toJson cast the model and
 * delegate, so passing another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TextInfoSerializer implements JsonConverter {
    private static void parseTextFields(com.kwad.sdk.core.webview.cache.model.TextInfo textInfo, JSONObject json) {
        // Null input is ignored, and all four fields keep their earlier values.
        if (json == null) {
            return;
        }
        // A missing key gives an empty string.
        textInfo.text1 = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 224));
        // optString renders a JSON null as the text null, which is replaced by empty here and in
        // the three blocks below.
        if (JSONObject.NULL.toString().equals(textInfo.text1)) {
            textInfo.text1 = "";
        }
        textInfo.text2 = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(textInfo.text2)) {
            textInfo.text2 = "";
        }
        textInfo.text3 = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(textInfo.text3)) {
            textInfo.text3 = "";
        }
        textInfo.text4 = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(textInfo.text4)) {
            textInfo.text4 = "";
        }
    }

    private static JSONObject buildTextJson(com.kwad.sdk.core.webview.cache.model.TextInfo textInfo, JSONObject json) {
        // Returns the caller's object filled in, or a new one when null is passed.
        if (json == null) {
            json = new JSONObject();
        }
        // Each text is written only if it is non-null and non-empty, so a field set to empty is
        // absent from the output.
        if (textInfo.text1 != null && !textInfo.text1.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 221), textInfo.text1);
        }
        if (textInfo.text2 != null && !textInfo.text2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 190), textInfo.text2);
        }
        if (textInfo.text3 != null && !textInfo.text3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 71), textInfo.text3);
        }
        if (textInfo.text4 != null && !textInfo.text4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 234), textInfo.text4);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel textInfo, JSONObject json) {
        parseTextFields((com.kwad.sdk.core.webview.cache.model.TextInfo) textInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel textInfo, JSONObject json) {
        return buildTextJson((com.kwad.sdk.core.webview.cache.model.TextInfo) textInfo, json);
    }
}
