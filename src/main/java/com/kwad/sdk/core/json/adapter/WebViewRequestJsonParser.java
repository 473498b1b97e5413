/*
 * Reads and writes the url, method and params strings of a WebView JS-bridge request. Parsing
 * normalizes each field to a non-null string, mapping both a missing key and an explicit JSON null
 * to empty. Building emits a key only for a non-null, non-empty value, so empty and null fields
 * produce no key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewJsBridgeModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebViewRequestJsonParser implements JsonConverter {
    private static void parseFields(WebViewJsBridgeModel.WebViewRequest model, JSONObject json) {
		if (json == null) {
            return;
        }
        model.url = json.optString(StringDecoder.decodeString(new byte[]{}, 216));
        // optString renders a JSON null as the word "null"; comparing with
        // JSONObject.NULL.toString() catches that and also a literal "null" text, both becoming
        // empty.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.method = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(model.method)) {
            model.method = "";
        }
        // params is kept as a raw string; a nested object or array under this key comes back from
        // optString as its JSON text.
        model.params = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(model.params)) {
            model.params = "";
        }
    }

    private static JSONObject buildJson(WebViewJsBridgeModel.WebViewRequest model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        // Null and empty are both skipped, so a field parsed from a missing key writes no key
        // back.
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 152), model.url);
        }
        if (model.method != null && !model.method.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 137), model.method);
        }
        if (model.params != null && !model.params.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 225), model.params);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((WebViewJsBridgeModel.WebViewRequest) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((WebViewJsBridgeModel.WebViewRequest) object, jsonObject);
    }
}
