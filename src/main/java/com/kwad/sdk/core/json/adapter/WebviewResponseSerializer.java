/*
 * Maps a ResourceInfo between the model and a JSONObject. The fields are an int status, three
 * strings (content encoding, MIME type and charset) and a nested ResourceExtra. Parsing overwrites
 * every field, maps missing or JSON-null strings to "", and builds a new ResourceExtra from the
 * nested object. Building writes only a non-zero status and non-empty strings, then hands the
 * extra to JsonUtils.putJsonModel. Both interface methods cast the model to ResourceInfo.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.resource.model.ResourceInfo;
import com.kwad.sdk.core.webview.resource.model.ResourceExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebviewResponseSerializer implements JsonConverter {
    private static void parseWebviewResponse(ResourceInfo webviewResponse, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric status, so a response without one ends with
        // status 0, which toJson then omits.
        webviewResponse.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 31));
        webviewResponse.contentEncoding = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 204));
        // optString returns "null" for a JSON null. Each string field is compared against
        // JSONObject.NULL.toString() so that "" is stored instead.
        if (JSONObject.NULL.toString().equals(webviewResponse.contentEncoding)) {
            webviewResponse.contentEncoding = "";
        }
        webviewResponse.mimeType = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(webviewResponse.mimeType)) {
            webviewResponse.mimeType = "";
        }
        webviewResponse.charset = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(webviewResponse.charset)) {
            webviewResponse.charset = "";
        }
        // The extra is recreated on each parse with a non-null object, so nothing from a previous
        // parse survives. A missing or non-object nested value reaches ResourceExtra.parseJson as
        // null.
        webviewResponse.extra = new ResourceExtra();
        webviewResponse.extra.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 251)));
    }

    private static JSONObject buildWebviewResponse(ResourceInfo webviewResponse, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webviewResponse.status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 187), webviewResponse.status);
        }
        // A null or empty string skips its key. For example, an empty mimeType with charset
        // "utf-8" sends only the charset to JsonUtils.putValue.
        String contentEncoding = webviewResponse.contentEncoding;
        if (contentEncoding != null && !contentEncoding.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 115), webviewResponse.contentEncoding);
        }
        String mimeType = webviewResponse.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 79), webviewResponse.mimeType);
        }
        String charset = webviewResponse.charset;
        if (charset != null && !charset.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 80), webviewResponse.charset);
        }
        // Unlike the fields above, the extra is passed on without any check, leaving its null
        // handling to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 90), webviewResponse.extra);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebviewResponse((ResourceInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebviewResponse((ResourceInfo) jsonModel, json);
    }
}
