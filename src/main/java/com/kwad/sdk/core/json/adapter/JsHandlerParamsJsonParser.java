/*
 * Reads and writes the single content string of a SaveParams using a key decoded at run time.
 * parseJson leaves the model untouched when json is null. toJson adds content to the caller's
 * object, or to a new one, only when content is non-empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.common.LocalSaveHandler.SaveParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser implements JsonConverter {
    private static void parseJsHandlerParams(SaveParams params, JSONObject json) {
        if (json != null) {
            params.content = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 60));
            // A JSON null comes back from optString as "null", so it is stored as "" instead.
            if (JSONObject.NULL.toString().equals(params.content)) {
                params.content = "";
            }

        }
    }

    private static JSONObject buildJsHandlerParamsJson(SaveParams params, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        String content = params.content;
        if (content != null && !content.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 193), params.content);
        }

        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJsHandlerParams((SaveParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJsHandlerParamsJson((SaveParams) model, json);
    }
}
