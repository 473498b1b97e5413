package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaIntInfoJsonParser implements JsonConverter {
    private static void readFields(TachikomaIntInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // Unlike the other parsers here, the fallback for a missing key is not 0 but an integer
        // parsed from a decoded string; new Integer throws NumberFormatException if that string is
        // not a decimal integer.
        info.value = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 6), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 221)).intValue());
    }

    private static JSONObject writeFields(TachikomaIntInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // value is written even when 0, because readFields would not fall back to 0 for a missing
        // key.
        JsonUtils.putValue(json,
                NativeStringDecoder.decodeString(new byte[]{}, 65), info.value);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((TachikomaIntInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((TachikomaIntInfo) jsonModel, jsonObject);
    }
}
