/*
 * Moves three text fields and one int of a WebViewParams between the model and JSON. parseFields
 * reads with opt getters, mapping JSON null strings to "" and missing ints to 0. writeFields emits
 * each text field only when it is non-null and non-empty, and the int only when it is nonzero. A
 * toJson call after parseJson therefore reproduces only the keys that carried real values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonConverter {
    
    /**
     * Returns without touching obj when json is null, so earlier field values survive.
     */
    private static void parseFields(com.kwad.sdk.core.webview.model.WebViewParams obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.primaryText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},254));
        if (JSONObject.NULL.toString().equals(obj.primaryText)) {
            obj.primaryText = "";
        }
        obj.secondaryText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},186));
        if (JSONObject.NULL.toString().equals(obj.secondaryText)) {
            obj.secondaryText = "";
        }
        // A missing key gives 0.
        obj.numberValue = json.optInt(NativeStringDecoder.decodeString(new byte[]{},30));
        obj.extraText = json.optString(NativeStringDecoder.decodeString(new byte[]{},180));
        if (JSONObject.NULL.toString().equals(obj.extraText)) {
            obj.extraText = "";
        }
    }

    /**
     * Reuses a passed json so the caller can merge these fields into an existing object; the
     * return value is that same instance, or a new one when json was null.
     */
    private static JSONObject writeFields(com.kwad.sdk.core.webview.model.WebViewParams obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.primaryText != null && !obj.primaryText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},76), obj.primaryText);
        }
        if (obj.secondaryText != null && !obj.secondaryText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},223), obj.secondaryText);
        }
        // Zero is not written, so on a later read it can't be told apart from a missing key.
        if (obj.numberValue != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},120), obj.numberValue);
        }
        if (obj.extraText != null && !obj.extraText.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},154), obj.extraText);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.sdk.core.webview.model.WebViewParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.webview.model.WebViewParams) jsonModel, jSONObject);
    }
}
