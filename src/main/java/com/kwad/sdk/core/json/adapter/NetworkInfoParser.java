/*
 * Converts a NetworkRequestInfo between object and JSON form for JsonConverter, covering three
 * text fields (url, host, extraInfo) and two int codes (httpCode, extraCode). parseJson fills the
 * model from a JSONObject and toJson writes it back; each casts the model and delegates to a
 * private static helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonConverter {
    /**
     * Does nothing for a null json; otherwise all five fields are overwritten, so earlier values
     * are lost even when their keys are absent.
     */
    private static void parseFields(NetworkRequestInfo info, JSONObject json) {
        if (json == null) return;

        info.url = json.optString(StringDecoder.decodeString(new byte[]{}, 96));
        // The text "null" that optString yields for a JSON null becomes "", as it does for host
        // and extraInfo below.
        if(JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }

        info.host = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 43));
        if(JSONObject.NULL.toString().equals(info.host)) {
            info.host = "";
        }

        info.httpCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 92));
        info.extraInfo = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 208));
        if(JSONObject.NULL.toString().equals(info.extraInfo)) {
            info.extraInfo = "";
        }

        info.extraCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 162));
    }

    /**
     * Fills and returns the given object, or a new one when json is null.
     */
    private static JSONObject buildJson(NetworkRequestInfo info, JSONObject json) {
        if (json == null) json = new JSONObject();

        if(info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 179), info.url);
        }

        if(info.host != null && !info.host.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 245), info.host);
        }

        // An httpCode of 0 is not written, so a request without a status code adds no key, while
        // any non-zero code such as 404 is added.
        if(info.httpCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 27), info.httpCode);
        }

        if(info.extraInfo != null && !info.extraInfo.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 111), info.extraInfo);
        }

        if(info.extraCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 84), info.extraCode);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((NetworkRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((NetworkRequestInfo) model, json);
    }
}
