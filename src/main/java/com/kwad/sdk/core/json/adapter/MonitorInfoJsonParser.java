/*
 * Parses and writes the MonitorConfig nested inside a CrashReport. The nested object's own fields
 * are handled by MonitorConfig.parseJson on input and by JsonUtils.putJsonModel on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashReport;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonConverter {
    private static void readFields(CrashReport crashReport, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh MonitorConfig replaces any earlier one before parsing. The nested JSON passed to
        // it is null when the key is missing or holds something other than an object.
        crashReport.monitorConfig = new MonitorConfig();
        crashReport.monitorConfig.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 103)));
    }

    private static JSONObject writeFields(CrashReport crashReport, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The config is handed to putJsonModel without a null check. The target object is created
        // here if the caller passed null, and is returned so it can be reused.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[0], 165), crashReport.monitorConfig);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashReport) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashReport) jsonModel, jsonObject);
    }
}
