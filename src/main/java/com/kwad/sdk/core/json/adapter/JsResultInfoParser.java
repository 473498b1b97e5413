/*
 * Maps a JsResultHandler.ResultInfo, a status int and an error message, to and from JSON.
 * parseFields reads both with opt getters, defaulting to 0 and "". writeFields omits a zero status
 * and an empty or null message, so a result with status 0 and no message serializes as an empty
 * object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsResultInfoParser implements JsonConverter {
    
    private static void parseFields(com.kwad.components.core.webview.jshandler.JsResultHandler.ResultInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing status reads as 0, the same value writeFields treats as absent.
        obj.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},126));
        obj.errorMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{},238));
        if (JSONObject.NULL.toString().equals(obj.errorMsg)) {
            obj.errorMsg = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.JsResultHandler.ResultInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},97), obj.status);
        }
        // Null and "" are both skipped, so a message that parsing turned from JSON null into "" is
        // not written back.
        if (obj.errorMsg != null && !obj.errorMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},211), obj.errorMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.components.core.webview.jshandler.JsResultHandler.ResultInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.JsResultHandler.ResultInfo) jsonModel, jSONObject);
    }
}
