/*
 * Maps the url, title and params strings of a WebPageParams to and from a JSONObject. parseJson
 * reads each string, turning a missing key or JSON null into "". toJson writes only the strings
 * that are neither null nor empty, so a round trip returns "" for such values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.model.WebPageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebPageParamsJsonParser implements JsonConverter {

    /**
     * A null JSONObject leaves the model untouched. Otherwise all three fields are replaced, even
     * when their keys are absent.
     */
    private static void readFields(WebPageParams webPageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString on a missing key gives "", and the check below covers the "null" text produced
        // for JSON null, so url ends up non-null.
        webPageParams.url = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(webPageParams.url)) {
            webPageParams.url = "";
        }
        webPageParams.title = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(webPageParams.title)) {
            webPageParams.title = "";
        }
        webPageParams.params = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(webPageParams.params)) {
            webPageParams.params = "";
        }
    }

    /**
     * Creates a new JSONObject only when none is passed in. Otherwise it adds keys to the caller's
     * object and returns that same instance.
     */
    private static JSONObject writeFields(WebPageParams webPageParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Skipping null and "" means a title-only page produces JSON with a single key.
        if (webPageParams.url != null && !webPageParams.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 64), webPageParams.url);
        }
        if (webPageParams.title != null && !webPageParams.title.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 133), webPageParams.title);
        }
        if (webPageParams.params != null && !webPageParams.params.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 202), webPageParams.params);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a WebPageParams.
        readFields((WebPageParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebPageParams) jsonModel, jsonObject);
    }
}
