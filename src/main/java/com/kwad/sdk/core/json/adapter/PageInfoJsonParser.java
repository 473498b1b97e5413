/*
 * Converts a monitor rule, the MonitorRule nested in MonitorConfig, to and from JSON; the rule
 * holds a name string and a value string. The interface methods cast the model and delegate to
 * stateless private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.monitor.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonConverter {
    private static void parseFromJson(MonitorConfig.MonitorRule monitorRule, JSONObject json) {
        // With no object to read, both fields keep their earlier values.
        if (json == null) {
            return;
        }
        monitorRule.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 190));
        // A JSON null reads as the text "null" through optString and is folded to "", the same
        // result a missing key gives.
        if (JSONObject.NULL.toString().equals(monitorRule.name)) {
            monitorRule.name = "";
        }
        monitorRule.value = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(monitorRule.value)) {
            monitorRule.value = "";
        }
    }

    private static JSONObject toJson(MonitorConfig.MonitorRule monitorRule, JSONObject json) {
        // Keys are added to the supplied object if there is one, otherwise to a new one, and
        // either way that object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String name = monitorRule.name;
        // A null or empty name or value is left out, so a rule with both fields empty becomes {}
        // when no object is supplied.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 201), monitorRule.name);
        }
        String value = monitorRule.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 250), monitorRule.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((MonitorConfig.MonitorRule) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((MonitorConfig.MonitorRule) jsonModel, json);
    }
}
