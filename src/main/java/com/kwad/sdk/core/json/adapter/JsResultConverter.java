/*
 * Converts a JavaScript call result to and from a JSONObject. The result holds a success flag, a
 * message, a numeric code and nested web-view parameters. The nested parameters go through
 * WebViewParams' own parseJson on reading and JsonUtils.putModel on writing, so this converter
 * itself handles only the flat fields. Keys come from decoding calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsResultConverter implements JsonConverter {
    private static void readJsResult(JsResultHandler.JsResult jsResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsResult.success = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 252));
        // The string "null" that optString returns for an explicit JSON null is cleared to empty,
        // matching the other string fields in this package.
        jsResult.message = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(jsResult.message)) {
            jsResult.message = "";
        }
        jsResult.code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253));
        // A new WebViewParams is created on every read of a non-null object, even when the nested
        // entry is absent, so params is never left holding a previous result's values.
        jsResult.params = new WebViewParams();
        jsResult.params.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 205)));
    }

    private static JSONObject writeJsResult(JsResultHandler.JsResult jsResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False, empty and zero values are omitted. A failed result with code 0 and no message
        // therefore writes none of these three entries.
        if (jsResult.success) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 170), jsResult.success);
        }
        if (jsResult.message != null && !jsResult.message.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 242), jsResult.message);
        }
        if (jsResult.code != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 253), jsResult.code);
        }
        // params is passed to putModel without a null check, so any null handling depends on that
        // utility.
        JsonUtils.putModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 88), jsResult.params);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJsResult((JsResultHandler.JsResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJsResult((JsResultHandler.JsResult) jsonModel, jsonObject);
    }
}
