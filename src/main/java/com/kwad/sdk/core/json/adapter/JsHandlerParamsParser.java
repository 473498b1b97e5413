/*
 * Converts JsHandlerResultHolder.JsHandlerParams, three string fields named action, data and
 * callback, to and from a JSONObject. Reading maps missing or JSON-null values to "", and writing
 * adds only the fields that are non-empty. parseJson and toJson cast the JsonModel and delegate to
 * the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsHandlerResultHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonConverter {

    /**
     * A null json leaves all three fields as they were; otherwise each is overwritten, becoming ""
     * when its key is missing.
     */
    private static void parseJsHandlerParams(JsHandlerResultHolder.JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString renders a JSON null as the text "null", and each of the three checks turns
        // that into "". A real string "null" is cleared too.
        jsHandlerParams.action = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.action)) {
            jsHandlerParams.action = "";
        }
        jsHandlerParams.data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.data)) {
            jsHandlerParams.data = "";
        }
        jsHandlerParams.callback = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.callback)) {
            jsHandlerParams.callback = "";
        }
    }

    /**
     * Fills the passed object or a new one. Each field is written only when it is non-null and
     * non-empty, so a model with all three empty adds no keys.
     */
    private static JSONObject buildJsHandlerParamsJson(JsHandlerResultHolder.JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String action = jsHandlerParams.action;
        if (action != null && !action.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 185), jsHandlerParams.action);
        }
        String data = jsHandlerParams.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 100), jsHandlerParams.data);
        }
        String callback = jsHandlerParams.callback;
        if (callback != null && !callback.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 174), jsHandlerParams.callback);
        }
        return json;
    }

    /**
     * The cast requires a JsHandlerParams instance; any other JsonModel throws ClassCastException
     * before parsing starts.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsHandlerParams((JsHandlerResultHolder.JsHandlerParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJsHandlerParamsJson((JsHandlerResultHolder.JsHandlerParams) jsonModel, json);
    }
}
