/*
 * Converts ResultBridge.Result2, which holds a status, an error code and an error message, to and
 * from JSON. Reading fills defaults for missing keys and turns a JSON null message into an empty
 * string. Writing emits only non-default values. The casts in parseJson and toJson throw
 * ClassCastException for any model that is not a Result2.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.bridge.ResultBridge;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonConverter {
    private static void fillFromJson(ResultBridge.Result2 result, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // status and errorCode fall back to 0 when their keys are missing or not numeric. A
            // null object leaves all three fields unchanged.
            result.status = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
            result.errorCode = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 136));
            result.errorMsg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 201));
            // optString yields the text "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(result.errorMsg)) {
                result.errorMsg = "";
            }
    }

    private static JSONObject buildJson(ResultBridge.Result2 result, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status or errorCode of 0 is omitted. A result with status 1, errorCode 0 and errorMsg
        // "" writes only the status entry.
        if (result.status != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 219), result.status);
        }
        if (result.errorCode != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 126), result.errorCode);
        }
        // Null and empty messages are skipped alike, matching the empty string that parsing stores
        // for a missing or null message.
        if (result.errorMsg != null && !result.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 145), result.errorMsg);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ResultBridge.Result2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((ResultBridge.Result2) jsonModel, jsonObject);
    }

}
