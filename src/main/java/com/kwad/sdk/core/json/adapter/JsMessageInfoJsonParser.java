/*
 * Reads and writes the single message string of a JsMessageHandler.JsMessageInfo from and to a
 * JSONObject. parseJson and toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsMessageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class JsMessageInfoJsonParser implements JsonConverter {
    private static void readFields(JsMessageHandler.JsMessageInfo jsMessageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsMessageInfo.message = jsonObject.optString(NativeStringDecoder.decodeString(new byte[0], 160));
        // optString returns a JSON null as the text "null", which is turned into "" so callers see
        // a single empty value.
        if (JSONObject.NULL.toString().equals(jsMessageInfo.message)) {
            jsMessageInfo.message = "";
        }
    }

    private static JSONObject writeFields(JsMessageHandler.JsMessageInfo jsMessageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String message = jsMessageInfo.message;
        // Null and empty messages are skipped, so an empty model serialises to an empty object or
        // leaves the passed object unchanged.
        if (!(message == null || message.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 209), jsMessageInfo.message);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsMessageHandler.JsMessageInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsMessageHandler.JsMessageInfo) jsonModel, jsonObject);
    }
}
