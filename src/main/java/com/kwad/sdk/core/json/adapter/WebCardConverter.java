/*
 * Converts a web card model, an embedded ad template plus two strings, to and from a JSONObject.
 * parseJson and toJson cast the model and call the private helpers. The template is parsed into a
 * fresh AdTemplate and written with putJsonModel. Both strings follow one rule: JSON null is read
 * as an empty string, and an empty or null string is left out when writing.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.model.WebCardInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebCardConverter implements JsonConverter {

    private static void fillWebCardInfo(WebCardInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one on every parse, even when the key is absent.
        obj.adTemplate = new AdTemplate();
        obj.adTemplate.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 66)));
        obj.webUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 202));
        // optString yields the text of JSONObject.NULL when the key holds JSON null, and this
        // check maps that case to an empty string.
        if (JSONObject.NULL.toString().equals(obj.webUrl)) {
            obj.webUrl = "";
        }
        obj.extra = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(obj.extra)) {
            obj.extra = "";
        }
    }

    private static JSONObject buildWebCardJson(WebCardInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 191), obj.adTemplate);
        // An empty or null URL is not written. Reading it back gives an empty string, the
        // optString default.
        if (obj.webUrl != null && !obj.webUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 135), obj.webUrl);
        }
        if (obj.extra != null && !obj.extra.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 89), obj.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillWebCardInfo((WebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebCardJson((WebCardInfo) jsonModel, json);
    }
}
