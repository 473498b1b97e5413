/*
 * Converts the enabled flag of DataInfo to and from JSON, casting the JsonModel and delegating to
 * private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaConfigJsonParser implements JsonConverter {
    private static void readFields(DataInfo dataInfo, JSONObject jsonObject) {
        // A null object skips parsing and leaves enabled unchanged.
        if (jsonObject == null) {
            return;
        }
        dataInfo.enabled = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 114));
    }

    private static JSONObject writeFields(DataInfo dataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // false matches the optBoolean default and is left out, so a disabled model yields an
        // empty object or leaves the caller's object as it was.
        if (dataInfo.enabled) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 82), dataInfo.enabled);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DataInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DataInfo) jsonModel, jsonObject);
    }
}
