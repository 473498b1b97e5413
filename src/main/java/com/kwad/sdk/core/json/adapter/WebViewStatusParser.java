/*
 * Converts a StatusHandler.WebViewStatus, made up of the int fields status and progress, to and
 * from a JSONObject. parseJson and toJson cast the model and delegate to the private helpers.
 * Reading and writing both treat 0 as the unset value for each field.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebViewStatusParser implements JsonConverter {
    private static void fillFromJson(com.kwad.components.core.webview.handler.StatusHandler.WebViewStatus obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves both fields as they were. Otherwise each field is overwritten, with 0
        // for a missing or non-numeric value.
        obj.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247));
        obj.progress = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 187));
    }

    private static JSONObject fillToJson(com.kwad.components.core.webview.handler.StatusHandler.WebViewStatus obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when non-zero. For example, status 2 with progress 0 adds
        // just the status key, and parsing that result gives progress 0 again.
        if (obj.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 146), obj.status);
        }
        if (obj.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 237), obj.progress);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((com.kwad.components.core.webview.handler.StatusHandler.WebViewStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((com.kwad.components.core.webview.handler.StatusHandler.WebViewStatus) jsonModel, json);
    }
}
