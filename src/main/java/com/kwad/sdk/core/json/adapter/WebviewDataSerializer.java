/*
 * Maps a WebViewParams, made of an int type, a url string and a nested WebViewExtra, to and from a
 * JSONObject. The nested extra is handled by its own parseJson when reading and by
 * JsonUtils.putJsonModel when writing.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.model.WebViewParams;
import com.kwad.sdk.core.webview.data.model.WebViewExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebviewDataSerializer implements JsonConverter {
    /**
     * With a null object nothing changes. Otherwise type defaults to 0 and url to "" when missing,
     * and a JSON-null url is also turned into "".
     */
    private static void parseWebviewData(WebViewParams webviewData, JSONObject json) {
        if (json == null) {
            return;
        }
        webviewData.type = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 162));
        webviewData.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(webviewData.url)) {
            webviewData.url = "";
        }
        // A new WebViewExtra replaces any earlier one on every parse with a non-null object, even
        // when the nested key is absent. In that case optJSONObject hands it null.
        webviewData.extra = new WebViewExtra();
        webviewData.extra.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 4)));
    }

    private static JSONObject buildWebviewData(WebViewParams webviewData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 and an empty url count as unset and are left out. The extra is passed to
        // putJsonModel whatever its state.
        if (webviewData.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 167), webviewData.type);
        }
        String url = webviewData.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 223), webviewData.url);
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 200), webviewData.extra);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebviewData((WebViewParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebviewData((WebViewParams) jsonModel, json);
    }
}
