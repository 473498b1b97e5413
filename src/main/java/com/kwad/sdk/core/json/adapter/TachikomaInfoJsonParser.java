package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonConverter {
    private static void readFields(TachikomaInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric entry sets status to 0.
        info.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 157));
    }

    private static JSONObject writeFields(TachikomaInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 is not written, since readFields falls back to 0 anyway.
        if (info.status != 0) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 33), info.status);
        }
        // Returns the caller's object when one was given, otherwise the new one.
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((TachikomaInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((TachikomaInfo) jsonModel, jsonObject);
    }
}
