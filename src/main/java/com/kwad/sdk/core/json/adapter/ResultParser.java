/*
 * Converts an AdLogReporter.Result, an int code plus a text msg, to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to the private helpers. Reading defaults to 0
 * and "", and writing skips exactly those values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ResultParser implements JsonConverter {
    private static void fillFromJson(AdLogReporter.Result obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields are overwritten once json is non-null. A missing code reads as 0, and a
        // missing msg reads as "".
        obj.code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254));
        obj.msg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(obj.msg)) {
            obj.msg = "";
        }
    }

    private static JSONObject fillToJson(AdLogReporter.Result obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is not written, so a result with code 0 and msg "" serialises to no keys at
        // all.
        if (obj.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 57), obj.code);
        }
        String msg = obj.msg;
        if (msg != null && !msg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 161), obj.msg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdLogReporter.Result) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdLogReporter.Result) jsonModel, json);
    }
}
