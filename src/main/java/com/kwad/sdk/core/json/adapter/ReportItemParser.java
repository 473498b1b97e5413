/*
 * Converts the single string value of a ReportItem to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to the two private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ReportItemParser implements JsonConverter {
    private static void fillFromJson(com.kwad.sdk.core.report.ReportItem obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.value = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 120));
        // optString gives "" for a missing key and "null" for a JSON null; this step collapses the
        // second case into the first.
        if (JSONObject.NULL.toString().equals(obj.value)) {
            obj.value = "";
        }
    }

    private static JSONObject fillToJson(com.kwad.sdk.core.report.ReportItem obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String value = obj.value;
        // The value is written only when it is non-empty. The returned object is the caller's json
        // when one was passed, otherwise a new one.
        if (value != null && !value.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 26), obj.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((com.kwad.sdk.core.report.ReportItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((com.kwad.sdk.core.report.ReportItem) jsonModel, json);
    }
}
