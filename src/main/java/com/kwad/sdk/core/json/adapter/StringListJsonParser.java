/*
 * Reads and writes a ReportConfig's blockedKeywords string list as a JSON array. parseJson and
 * toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.event2.CommercialReporter.ReportConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonParser implements JsonConverter {
    private static void parseFields(ReportConfig reportConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before reading, so earlier entries are dropped, and it ends up
        // empty rather than null when the array is absent. A null JSON skips this and keeps the
        // old list.
        reportConfig.blockedKeywords = new ArrayList<>();
        JSONArray jSONArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 176));
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                // Each element is cast to String, so a number or a nested object in the array
                // throws ClassCastException.
                reportConfig.blockedKeywords.add((String) jSONArray.opt(i));
            }
        }
    }

    private static JSONObject toJson(ReportConfig reportConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is put with no null or empty check.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 164), reportConfig.blockedKeywords);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ReportConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReportConfig) jsonModel, json);
    }
}
